package app.gift.viewmodel

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.fragment.TopicFullFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 3-G5: a gift claimed from a game card on a topic page shows its code. */
@RunWith(RobolectricTestRunner::class)
class TopicGiftClaimTest : BackendTest() {
    @Test
    fun claimedGiftShowsItsCode() {
        Ui.signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(frame)
        host.supportFragmentManager.beginTransaction().add(frame.id, TopicFullFragment.newInstance("301")).commitNow()
        val get = { host.window.decorView.findViewById<View>(R.id.tv_get) }
        assertTrue(Ui.texts(host).toString(), Ui.idleUntil { get() != null })
        get()!!.performClick()
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Ui.texts(it) }?.any { it.startsWith("SV-") } == true })
    }
}

package app.gift.viewmodel

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.fragment.TopicFullFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A gift claimed from a game card on a topic page shows its code; a voucher taken there says so on its row. */
@RunWith(RobolectricTestRunner::class)
class TopicGiftClaimTest : BackendTest() {
    /** The topic page of topic 301 (Star Voyage's card), for a signed-in user. */
    private fun topic(): AppCompatActivity {
        Ui.signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(frame)
        host.supportFragmentManager.beginTransaction().add(frame.id, TopicFullFragment.newInstance("301")).commitNow()
        return host
    }

    @Test
    fun claimedGiftShowsItsCode() {
        val host = topic()
        val get = { host.window.decorView.findViewById<View>(R.id.tv_get) }
        assertTrue(Ui.texts(host).toString(), Ui.idleUntil { get() != null })
        get()!!.performClick()
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Ui.texts(it) }?.any { it.startsWith("SV-") } == true })
    }

    @Test
    fun takenVoucherRowSaysSo() {
        val host = topic()
        assertTrue(Ui.idleUntil { Taps.find(host.window.decorView, "代金券") != null })
        Taps.tap(host, "代金券")
        Ui.idleUntil(10) { false }
        Taps.tap(host, "领取")
        assertTrue(Ui.idleUntil { Taps.toast() == "领取成功，请至游戏内使用" })
        assertTrue(Ui.texts(host).toString(), Ui.idleUntil { Ui.texts(host).containsAll(listOf("Star Voyage 10 off 50", "已领取")) }) // the card still lists the vouchers
    }
}

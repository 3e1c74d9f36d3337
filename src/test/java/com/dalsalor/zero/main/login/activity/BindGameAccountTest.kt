/*
 * Follows one login through two activities. Clicking login on the login screen is expected to
 * start BindGameAccountActivity instead of signing in. That started intent is then used to build
 * the bind screen, whose list must hold two rows. Clicking the first row signs the user in as
 * 10003, and the finish button closes the page. The order matters, because the second activity is
 * built from the exact intent that the first one started.
 */
package com.dalsalor.zero.main.login.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A login answered with 1005 opens the game-account list; picking one links it, signs in and shows the bound page. */
@RunWith(RobolectricTestRunner::class)
class BindGameAccountTest : BackendTest() {
    @Test
    fun pickedGameAccountIsLinkedAndSignsIn() {
        // Starting signed out makes the later empty-id check reflect this login, not an earlier
        // session.
        Ui.signOut()
        val login = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.account)!!.setText("linker")
        login.findViewById<EditText>(R.id.password)!!.setText("link5678")
        login.findViewById<View>(R.id.login)!!.performClick()
        // peekNextStartedActivity only looks; the nextStartedActivity read below then takes that
        // same intent.
        val next = Ui.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(next)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(BindGameAccountActivity::class.java.name, intent.component!!.className)
        // No user id yet: the account is only signed in after a game account is picked.
        assertTrue(LoginHelper.getUserId().isNullOrEmpty())

        val bind = Robolectric.buildActivity(BindGameAccountActivity::class.java, intent).setup().get()
        val list = bind.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until both rows are laid out before the button is measured or a row is clicked.
        assertTrue(Ui.idleUntil { list.childCount == 2 })
        assertTrue(bind.findViewById<View>(R.id.btn_no_bind)!!.height > 0) // 暂不绑定 shows below the list
        list.getChildAt(0).performClick()
        assertTrue(Ui.idleUntil { bind.findViewById<View>(R.id.btn_finish) != null })
        assertEquals("10003", LoginHelper.getUserId())
        assertNotNull(UserManager.getInstance().getUserData()) // signed in before the bound page shows
        bind.findViewById<View>(R.id.btn_finish)!!.performClick()
        assertTrue(bind.isFinishing)
    }
}

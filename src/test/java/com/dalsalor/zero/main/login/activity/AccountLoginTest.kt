/*
 * Tests AccountLoginActivity against the running backend. The login helper fills in user name and
 * password, clicks login, and then drives the main looper until the screen finishes or about four
 * seconds pass. The outcome is read from isFinishing and from LoginHelper's stored user id. A
 * separate test follows the help dialog to the forgotten-password screen.
 */
package com.dalsalor.zero.main.login.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.testing.BackendRunning
import app.util.LoginHelper
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account login screen signs in with user name and password, stores the user and closes; a wrong password keeps it open. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest : BackendRunning() {
    private fun login(password: String): AccountLoginActivity {
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account)!!.setText("tester")
        activity.findViewById<EditText>(R.id.password)!!.setText(password)
        activity.findViewById<View>(R.id.login)!!.performClick()
        // Up to 160 rounds of idle plus a 25 ms sleep, about 4 s, for the backend's reply to come
        // back to the main thread. The loop stops early once the screen finishes.
        for (i in 0 until 160) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        return activity
    }

    @Test
    fun rightPasswordSignsInAndCloses() {
        val activity = login("test1234")
        assertTrue(activity.isFinishing)
        // 10001 is the id stored for tester.
        assertEquals("10001", LoginHelper.getUserId())
    }

    @Test
    fun wrongPasswordStaysOpenSignedOut() {
        val activity = login("wrong-one")
        assertFalse(activity.isFinishing)
        assertTrue(LoginHelper.getUserId().isNullOrEmpty())
    }

    @Test
    fun needHelpOpensForgottenPassword() {
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.need_help)!!.performClick()
        // The help button shows a dialog, and its forgot entry starts the password recovery
        // screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_forgot)!!.performClick()
        assertEquals(GoGetPwdInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

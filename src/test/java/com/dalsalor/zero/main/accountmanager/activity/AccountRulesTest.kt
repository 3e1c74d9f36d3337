/*
 * Checks three refusals, each starting signed out and then signing in. An over-long nickname keeps
 * its dialog open and leaves the profile's nickname as it was. The remind screen's next button
 * does nothing while the notice is unticked. A wrong code in the cancellation confirm keeps the
 * screen open and the user signed in.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.user.activity.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the profile and security jobs rest on: nickname length, the cancellation notice, the cancellation code. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : BackendTest() {
    /**
     * Signing out first keeps a user left in the app's singletons by an earlier test from
     * affecting this one.
     */
    @Before
    fun startSignedOut() = Ui.signOut()

    @Test
    fun nicknameOverEightCharactersIsNotSent() {
        Ui.signIn()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.cl_nick_name)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        // NineChars is nine characters, one more than the test's name allows.
        dialog.findViewById<EditText>(R.id.nick_name_input)!!.setText("NineChars")
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertTrue(dialog.isShowing)
        // The condition never holds, so this just idles 20 rounds, giving any wrongly sent request
        // time to change the shown nickname.
        Ui.idleUntil(20) { false }
        assertEquals("Tester", profile.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
    }

    @Test
    fun cancellationNeedsTheNoticeAccepted() {
        Ui.signIn()
        val remind = Robolectric.buildActivity(LogoutAccountRemindActivity::class.java).setup().get()
        remind.findViewById<View>(R.id.tv_next)!!.performClick()
        assertNull(shadowOf(remind).nextStartedActivity)
        assertFalse(remind.isFinishing)
    }

    @Test
    fun wrongCancellationCodeKeepsTheAccount() {
        Ui.signIn()
        val cancel = Robolectric.buildActivity(LogoutAccountActivity::class.java).setup().get()
        cancel.findViewById<EditText>(R.id.code)!!.setText("000000")
        cancel.findViewById<View>(R.id.btn_logout)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_next)!!.performClick()
        // The wait gives a wrongly accepted code time to close the screen; only the checks below
        // decide the test.
        Ui.idleUntil(40) { cancel.isFinishing }
        assertFalse(cancel.isFinishing)
        assertTrue(LoginHelper.isLoggedIn())
    }
}

/*
 * change signs in, opens SetNewPWDActivity with the nopwd extra, fills the old, new and confirm
 * fields, and submits. The tests judge the result by whether the screen finishes. A wrong old
 * password must leave it open through a bounded wait, and a right one must let the new password
 * sign in as user 10001.
 */
package com.dalsalor.zero.main.user.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login password is changed with the old one and the new one then signs in; a wrong old password changes nothing. */
@RunWith(RobolectricTestRunner::class)
class SetNewPWDTest : BackendTest() {
    private fun change(account: String, old: String, new: String): SetNewPWDActivity {
        // tester gets test1234, and any other account is signed in with secret99.
        Ui.signIn(account, if (account == "tester") "test1234" else "secret99")
        val intent = Intent(RuntimeEnvironment.getApplication(), SetNewPWDActivity::class.java).putExtra(SetNewPWDActivity.nopwd, true)
        val activity = Robolectric.buildActivity(SetNewPWDActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.old_password_input)!!.setText(old)
        activity.findViewById<EditText>(R.id.new_password_input)!!.setText(new)
        // Confirm gets the same value as new, so only the old password can make the change fail.
        activity.findViewById<EditText>(R.id.confirm_password_input)!!.setText(new)
        activity.findViewById<View>(R.id.confirm_button)!!.performClick()
        return activity
    }

    @Test
    fun wrongOldPasswordChangesNothing() {
        val activity = change("player2", "not-it-1", "other777")
        // The bounded wait's result is dropped; the next line asserts that it ran out with the
        // screen still open.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newPasswordSignsIn() {
        val activity = change("tester", "test1234", "renewed88")
        assertTrue(Ui.idleUntil { activity.isFinishing })
        // Signs out so the next sign-in really checks the new password.
        Ui.signOut()
        Ui.signIn("tester", "renewed88")
        // 10001 is the id expected for tester, showing that the sign-in with the new password
        // worked.
        assertEquals("10001", LoginHelper.getUserId())
    }
}

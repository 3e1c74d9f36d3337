/*
 * Runs the password reset screen end to end. It asks the Backend for a code for the phone and
 * reads that code back. It then fills in the code, the user name and a new password, and waits for
 * the screen to finish. Finally it signs in with the new password to show that the reset took
 * hold.
 */
package com.dalsalor.zero.main.login.activity

import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** A forgotten login password is reset with the SMS code sent to the bound phone; the new password then signs in. */
@RunWith(RobolectricTestRunner::class)
class GoGetPwdInputTest : BackendTest() {
    @Test
    fun smsCodeResetsThePassword() {
        val activity = Robolectric.buildActivity(GoGetPwdInputActivity::class.java).setup().get()
        // Counting before the click lets the wait below see a new SMS rather than one sent by an
        // earlier step.
        val sent = Backend.sentSms().size
        activity.findViewById<EditText>(R.id.phone)!!.setText("13800000001")
        activity.findViewById<View>(R.id.get_code)!!.performClick()
        assertTrue(Ui.idleUntil { Backend.sentSms().size > sent })
        val code = Backend.lastSmsCode("13800000001")
        assertNotNull(code)
        activity.findViewById<EditText>(R.id.code)!!.setText(code)
        activity.findViewById<EditText>(R.id.username)!!.setText("tester")
        activity.findViewById<EditText>(R.id.password)!!.setText("fresh4321")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue(Ui.idleUntil { activity.isFinishing })

        // Getting id 10001 for tester with the new password shows that this same account's
        // password was changed.
        Ui.signIn("tester", "fresh4321")
        assertEquals("10001", LoginHelper.getUserId())
    }
}

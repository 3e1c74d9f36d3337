/*
 * Checks four refusals, each on its own activity: phone login without the protocol ticked,
 * registering a name that is taken, a reset with a wrong code, and the SDK login started without a
 * game id. The negative cases have no event to wait for. They idle for a bounded limit and then
 * assert that nothing changed.
 */
package com.dalsalor.zero.main.login.activity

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
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The rules the login jobs rest on: the protocol before an SMS code, a taken user name, a wrong reset code, a game login without a game. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest : BackendTest() {
    @Test
    fun noSmsCodeUntilTheProtocolIsAccepted() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val sent = Backend.sentSms().size
        activity.findViewById<EditText>(R.id.phone_edit)!!.setText("13800000001")
        activity.findViewById<View>(R.id.get_code_button)!!.performClick()
        // The condition never holds, so this call only lets queued work run up to the limit before
        // the SMS count is compared.
        Ui.idleUntil(20) { false }
        assertEquals(sent, Backend.sentSms().size)
        // The code field must stay hidden too; PhoneLoginTest shows it once a code is actually
        // sent.
        assertFalse(activity.findViewById<View>(R.id.phone_code_view)!!.isShown)
    }

    @Test
    fun takenUserNameIsNotRegistered() {
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account)!!.setText("tester")
        activity.findViewById<EditText>(R.id.password)!!.setText("pass5678")
        activity.findViewById<View>(R.id.register)!!.performClick()
        // The Boolean is ignored here; the wait only gives the register request time, and the
        // asserts below check that the screen stayed open and nobody is signed in.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
        assertFalse(LoginHelper.isLoggedIn())
    }

    @Test
    fun wrongResetCodeKeepsThePassword() {
        val activity = Robolectric.buildActivity(GoGetPwdInputActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone)!!.setText("13800000001")
        // No code was requested for this phone, so the typed code cannot match one the Backend
        // sent.
        activity.findViewById<EditText>(R.id.code)!!.setText("000000")
        activity.findViewById<EditText>(R.id.username)!!.setText("tester")
        activity.findViewById<EditText>(R.id.password)!!.setText("fresh4321")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
        // Signing in with the old password is the real check that the failed reset left it in
        // place.
        Ui.signIn("tester", "test1234")
    }

    @Test
    fun gameLoginWithoutAGameFails() {
        Ui.signIn()
        // Granted before the activity is built, so it starts with these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
        // Unlike SdkLoginTest, the intent carries no GAME_ID extra, which is the case under test.
        val intent = Intent(RuntimeEnvironment.getApplication(), SdkLoginActivity::class.java)
        val activity = Robolectric.buildActivity(SdkLoginActivity::class.java, intent).setup().get()
        // Accepts the consent dialog, as SdkLoginTest does, so that the activity goes on past it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.agree_button)!!.performClick()
        assertTrue(Ui.idleUntil { activity.isFinishing })
        // CODE 1 marks the failure, where SdkLoginTest gets 0; the default -1 makes a missing
        // extra fail the assert.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra(SdkLoginActivity.CODE, -1))
    }
}

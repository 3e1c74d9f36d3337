/*
 * Changes the bound phone across two screens. AuthCurrentPhoneActivity checks a code sent to the
 * old number and starts BindPhoneActivity; that intent is built into a real screen, which binds
 * the new number with its own code. codeFor reads each code from the stub backend's SMS log. An
 * AccountSecurityActivity opened at the start must show the new number afterwards without being
 * rebuilt.
 */
package com.dalsalor.zero.main.user.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.enums.SMSCode
import com.dalsalor.zero.main.accountmanager.activity.AccountSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The bound phone is changed: a code to the current phone opens the bind screen, and a code to the new phone binds it. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest : BackendTest() {
    companion object {
        /**
         * OLD is the number the first code is read for, and NEW the one bound at the end and then
         * expected on the hub.
         */
        private const val OLD = "13800000001"
        private const val NEW = "13900000009"
    }

    /** Taps send on [screen] and waits for the SMS the backend sends to [mobile]. */
    private fun codeFor(screen: android.app.Activity, mobile: String): String {
        // The count is taken before the click, so only an SMS sent by this click ends the wait.
        val sent = Backend.sentSms().size
        screen.findViewById<View>(R.id.send_code_button)!!.performClick()
        assertTrue(Ui.idleUntil { Backend.sentSms().size > sent })
        // Takes the latest code sent to mobile; if none was sent to that number, the non-null
        // assertion throws.
        return Backend.lastSmsCode(mobile)!!
    }

    @Test
    fun changesTheBoundPhone() {
        Ui.signIn()
        // Built before the change and left open, to check at the end that it updates by itself.
        val hub = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        val authIntent = Intent(RuntimeEnvironment.getApplication(), AuthCurrentPhoneActivity::class.java)
            .putExtra("type", SMSCode.MODIFY_PHONE)
        val auth = Robolectric.buildActivity(AuthCurrentPhoneActivity::class.java, authIntent).setup().get()
        auth.findViewById<EditText>(R.id.code_input)!!.setText(codeFor(auth, OLD))
        auth.findViewById<View>(R.id.verify_button)!!.performClick()
        // The auth screen finishing is the sign that the old-phone code was accepted.
        assertTrue(Ui.idleUntil { auth.isFinishing })
        // Robolectric records the start without running it, so the intent is taken here and built
        // by hand below.
        val bindIntent = shadowOf(auth).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, bindIntent.component!!.className)

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, bindIntent).setup().get()
        // The bind screen must show the change-phone title carried by the intent it was started
        // with.
        assertTrue(Ui.texts(bind).contains("更换绑定手机"))
        bind.findViewById<EditText>(R.id.phone_input)!!.setText(NEW)
        // The phone is typed before the send tap, so the code goes to NEW.
        bind.findViewById<EditText>(R.id.code_input)!!.setText(codeFor(bind, NEW))
        bind.findViewById<View>(R.id.bind_button)!!.performClick()
        assertTrue(Ui.idleUntil { bind.isFinishing })

        assertTrue(Ui.idleUntil { hub.findViewById<TextView>(R.id.tv_phone)!!.text.toString() == NEW }) // the open page follows the change
    }
}

package com.dalsalor.zero.main.login.activity

import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The SMS login screen sends a code to the phone and signs in with it; a wrong code keeps it open. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest : BackendTest() {
    companion object {
        private const val PHONE = "13800000001"
    }

    /** Types the phone, accepts the protocol, asks for a code and waits for the code field; gives the screen and the code sent. */
    private fun requestCode(): Pair<PhoneLoginActivity, String> {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_edit)!!.setText(PHONE)
        activity.findViewById<View>(R.id.protocol_check)!!.performClick()
        activity.findViewById<View>(R.id.get_code_button)!!.performClick()
        val codeView = activity.findViewById<View>(R.id.phone_code_view)!!
        assertTrue(Ui.idleUntil { codeView.visibility == View.VISIBLE })
        val code = Backend.lastSmsCode(PHONE)
        assertNotNull(code)
        return activity to code
    }

    @Test
    fun smsCodeSignsInAndCloses() {
        val (activity, code) = requestCode()
        activity.findViewById<EditText>(R.id.phone_code_view)!!.setText(code)
        assertTrue(Ui.idleUntil { activity.isFinishing })
        assertEquals("10001", LoginHelper.getUserId())
        assertEquals(PHONE, LoginHelper.getUserData()!!.mobile)
    }

    @Test
    fun wrongSmsCodeStaysOpen() {
        val (activity, code) = requestCode()
        val wrong = if (code == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.phone_code_view)!!.setText(wrong)
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }
}

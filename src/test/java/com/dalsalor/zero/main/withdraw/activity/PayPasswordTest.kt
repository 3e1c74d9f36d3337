/*
 * Tests the pay-password screens under Robolectric against a Backend started on a free port and
 * signed into before each test, then signed out and stopped after it. setPassword is the shared
 * step: it builds the set screen from the intent an earlier screen started (or from none), types
 * the same digits on both fragments and requires the screen to finish. checkOld submits a password
 * on the modify screen and leaves the waiting to its caller. Waits use peekNextStartedActivity so
 * that setPassword can still take that intent afterwards.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The pay password is changed after checking the old one, or reset with an SMS code to the bound phone. */
@RunWith(RobolectricTestRunner::class)
class PayPasswordTest {
    companion object {
        /** Sets the signed-in user's pay password through the set-password screen unless one is set. */
        fun setOnce(password: String) {
            // A null getUserData() also makes the comparison true, so the password is set then
            // too. The call builds a bare PayPasswordTest whose @Before never runs, so a server
            // and a signed-in user must already be in place.
            if (app.util.LoginHelper.getUserData()?.hasSetPayPassword() != true) PayPasswordTest().setPassword(password)
        }
    }

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port; url() reads back the port actually bound, so
        // the property gets the real address.
        backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
        Ui.signIn()
    }

    @After
    fun stop() {
        Ui.signOut()
        backend.stop()
    }

    inline fun <reified F : Fragment> SetPayPasswordActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    /** Types [password] twice on the set-password screen started by [from] (or opened fresh) and waits for it to close. */
    fun setPassword(password: String, from: Activity? = null) {
        val intent = from?.let { shadowOf(it).nextStartedActivity }
        if (intent != null) assertEquals(SetPayPasswordActivity::class.java.name, intent.component!!.className)
        val set = Robolectric.buildActivity(SetPayPasswordActivity::class.java, intent).setup().get()
        Ui.idleUntil(4) { false }
        set.page<SetPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        set.page<SetPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        Ui.idleUntil(4) { false }
        set.page<ConfirmPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        set.page<ConfirmPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        // check rather than an assertion: a screen that never finishes throws
        // IllegalStateException, which also holds when this runs through setOnce from another test
        // class.
        check(Ui.idleUntil { set.isFinishing })
    }

    private fun checkOld(password: String): ModifyPayPasswordActivity {
        val modify = Robolectric.buildActivity(ModifyPayPasswordActivity::class.java).setup().get()
        modify.findViewById<EditText>(R.id.et_input)!!.setText(password)
        modify.findViewById<View>(R.id.tv_next_step)!!.performClick()
        return modify
    }

    @Test
    fun changeAfterTheOldPassword() {
        setPassword("135790")
        val modify = checkOld("135790")
        assertTrue(Ui.idleUntil { shadowOf(modify).peekNextStartedActivity() != null })
        setPassword("246802", modify)
        // The outer condition builds and submits a fresh modify screen each time it is evaluated,
        // and holds once one of them opens the next step with the new password.
        assertTrue(Ui.idleUntil { checkOld("246802").let { Ui.idleUntil { shadowOf(it).peekNextStartedActivity() != null } } })
    }

    @Test
    fun resetWithTheSmsCode() {
        setPassword("135790") // an old one is set, so the new one is taken only with the SMS check's token
        val auth = Robolectric.buildActivity(PayPasswordAuthPhoneActivity::class.java).setup().get()
        assertEquals("获取验证码", auth.findViewById<TextView>(R.id.send)!!.text.toString())
        // The SMS list is static, shared by every server and kept since the class was loaded, so
        // the test counts it before the click instead of expecting it empty.
        val sent = Backend.sentSms().size
        auth.findViewById<View>(R.id.send)!!.performClick()
        assertTrue(Ui.idleUntil { Backend.sentSms().size > sent })
        // The Backend's checkPayPasswordMsg accepts this code only for the signed-in user's bound
        // mobile, only within the configured minutes and only once.
        auth.findViewById<EditText>(R.id.code)!!.setText(Backend.lastSmsCode("13800000001"))
        auth.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(Ui.idleUntil { shadowOf(auth).peekNextStartedActivity() != null })
        setPassword("112233", auth)
        val modify = checkOld("112233")
        assertTrue(Ui.idleUntil { shadowOf(modify).peekNextStartedActivity() != null })
    }

    @Test
    fun wrongOldPasswordOrSmsCodeOpensNothing() {
        setPassword("135790")
        val modify = checkOld("000000")
        Ui.idleUntil(40) { false }
        assertEquals(null, shadowOf(modify).nextStartedActivity)

        val auth = Robolectric.buildActivity(PayPasswordAuthPhoneActivity::class.java).setup().get()
        auth.findViewById<View>(R.id.send)!!.performClick()
        auth.findViewById<EditText>(R.id.code)!!.setText("000000")
        auth.findViewById<View>(R.id.ok)!!.performClick()
        Ui.idleUntil(40) { false }
        // Only a start of the set-password screen fails here; with no started screen at all the
        // safe calls give null and the check passes.
        assertFalse(shadowOf(auth).nextStartedActivity?.component?.className == SetPayPasswordActivity::class.java.name)
    }
}

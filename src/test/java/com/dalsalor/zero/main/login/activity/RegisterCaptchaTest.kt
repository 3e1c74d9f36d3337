/*
 * Makes the server ask for a captcha by registering three names through the HTTP API under one
 * fixed ANDROID_ID. It then clicks register until a VerificationWebDialog shows. pageAnswers finds
 * the dialog's web view and calls the bridge method that the captcha page's script calls, passing
 * a JSON result. A full result lets registration finish. A give-up result closes the dialog, and
 * ret 0 with an empty randstr ends in the captcha failed toast with no one registered.
 */
package com.dalsalor.zero.main.login.activity

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.dialog.VerificationWebDialog
import com.dalsalor.zero.main.web.view.BaseWebView
import com.dalsalor.zero.main.web.view.ProxyJSInterface
import com.dalsalor.zero.main.web.WebPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On a device that has registered often, registering first passes the captcha, checked by the server for the user name. */
@RunWith(RobolectricTestRunner::class)
class RegisterCaptchaTest : BackendTest() {
    /** Three accounts already registered from this device, so the server asks for the captcha; the register screen, filled in and sent. */
    private fun register(name: String): Pair<AccountRegisterActivity, VerificationWebDialog> {
        // A fixed ANDROID_ID ties the three earlier registrations and this one to one device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a6-device")
        // Each call blocks on its reply, so all three registrations are done before the screen
        // opens and the server already counts them.
        for (k in 1..3) BTApp.getInstances().httpServer.registerByUsername(BasePresenter.setPostParams_encode(
            hashMapOf<String, Any>("username" to "earlier$k", "password" to "pass5678"))).blockingFirst()
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account)!!.setText(name)
        activity.findViewById<EditText>(R.id.password)!!.setText("pass5678")
        activity.findViewById<View>(R.id.register)!!.performClick()
        // The dialog only shows if the server asked for the captcha, so waiting for it also
        // confirms the setup above worked.
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog() is VerificationWebDialog })
        return activity to ShadowDialog.getLatestDialog() as VerificationWebDialog
    }

    /** The captcha page reports its result through the bridge, as its script does. */
    private fun pageAnswers(dialog: VerificationWebDialog, result: String) {
        // Depth-first search of the view tree that returns the first BaseWebView found, or null if
        // there is none.
        fun web(v: View): BaseWebView? = v as? BaseWebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // Reads the object registered on the web view under _dsbridge from the Robolectric shadow,
        // so no page script has to run.
        val bridge = shadowOf(web(dialog.window!!.decorView)!!).getJavascriptInterface("_dsbridge") as ProxyJSInterface
        // The result becomes the data field of the argument, e.g.
        // {"data":{"ret":0,"ticket":"t-123","randstr":"@rk9"}}.
        bridge.call("0Yuan.VerifyMachineSuccess", """{"data":$result}""")
    }

    @Test
    fun registerPassesTheCaptchaFirst() {
        val (activity, dialog) = register("captcha88")
        // ret 0 with both ticket and randstr filled is the answer that lets registration go
        // through.
        pageAnswers(dialog, """{"ret":0,"ticket":"t-123","randstr":"@rk9"}""")
        assertTrue(Ui.idleUntil { activity.isFinishing })
        assertFalse(dialog.isShowing)
        assertEquals("captcha88", LoginHelper.getUserData()!!.username)
    }

    @Test
    fun aFailedOrEmptyCaptchaRegistersNobody() {
        val (activity, dialog) = register("captcha99")
        pageAnswers(dialog, """{"ret":2,"ticket":"","randstr":""}""") // the user gave up: the dialog closes, nothing is sent
        // Waiting for this dialog to close before clicking again keeps the next dialog apart from
        // it.
        assertTrue(Ui.idleUntil { !dialog.isShowing })
        activity.findViewById<View>(R.id.register)!!.performClick()
        // It must be a different, showing instance, because getLatestDialog can still return the
        // closed first one.
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog().let { it is VerificationWebDialog && it !== dialog && it.isShowing } })
        // ret 0 with an empty randstr must still end in failure: the toast shows, the screen stays
        // open and there is no user data.
        pageAnswers(ShadowDialog.getLatestDialog() as VerificationWebDialog, """{"ret":0,"ticket":"t-123","randstr":""}""")
        assertTrue(Ui.idleUntil { WebPage.toast() == "captcha failed" })
        assertFalse(activity.isFinishing)
        assertNull(LoginHelper.getUserData())
    }
}

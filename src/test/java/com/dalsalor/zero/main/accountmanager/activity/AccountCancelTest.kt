/*
 * Walks the cancellation as a user would, each screen built from the intent its predecessor
 * started: apply, tick the agreement, send and enter the SMS code, confirm in the dialog. The
 * cancel screen must then finish into the result activity with the user signed out, and a fresh
 * sign-in with the same credentials must leave them signed out.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.login.activity.AccountLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** Applying, agreeing and confirming with the SMS code cancels the account: the result page shows, the user is signed out and cannot sign in again. */
@RunWith(RobolectricTestRunner::class)
class AccountCancelTest : BackendTest() {
    @Test
    fun confirmedCancellationRemovesTheAccount() {
        Ui.signIn("player2", "secret99")
        val apply = Robolectric.buildActivity(ApplyLogoutAccountActivity::class.java).setup().get()
        apply.findViewById<View>(R.id.tv_apply)!!.performClick()
        // The remind screen is built from the intent the apply screen started, so it gets whatever
        // extras that screen put in.
        val remind = Robolectric.buildActivity(LogoutAccountRemindActivity::class.java, shadowOf(apply).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { remind.findViewById<View>(R.id.iv_check)!!.height > 0 }) // the agreement's tick shows
        remind.findViewById<View>(R.id.iv_check)!!.performClick()
        remind.findViewById<View>(R.id.tv_next)!!.performClick()
        val cancel = Robolectric.buildActivity(LogoutAccountActivity::class.java, shadowOf(remind).nextStartedActivity).setup().get()
        // The count is read before the tap, so the wait below only passes once a new message has
        // been sent.
        val sent = Backend.sentSms().size
        cancel.findViewById<View>(R.id.tv_send_code)!!.performClick()
        assertTrue(Ui.idleUntil { Backend.sentSms().size > sent })
        // The code is the one the backend last sent to this user's phone number.
        cancel.findViewById<EditText>(R.id.code)!!.setText(Backend.lastSmsCode("13800000002"))
        cancel.findViewById<View>(R.id.btn_logout)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_next)!!.performClick()
        assertTrue(Ui.idleUntil { cancel.isFinishing })
        assertEquals(AccountCancelResultActivity::class.java.name, shadowOf(cancel).nextStartedActivity.component!!.className)
        assertFalse(LoginHelper.isLoggedIn())

        val login = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.account)!!.setText("player2")
        login.findViewById<EditText>(R.id.password)!!.setText("secret99")
        login.findViewById<View>(R.id.login)!!.performClick()
        // The wait's result is ignored: it only gives the refused sign-in up to 40 rounds to
        // finish before the check below.
        Ui.idleUntil(40) { login.isFinishing }
        assertFalse(LoginHelper.isLoggedIn())
    }
}

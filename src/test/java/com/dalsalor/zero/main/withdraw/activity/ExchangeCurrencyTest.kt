/*
 * openExchange signs in and, when the user has no pay password, sets one through both
 * SetPayPasswordActivity fragments. It then opens the exchange page by tapping the balance page's
 * exchange entry once the balance is shown. exchange types an amount and taps the button, after
 * which the pay password goes into the latest dialog. Dialog identity is compared with assertSame
 * and assertNotSame to tell whether an amount opened the password dialog at all.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Balance is converted into coins with the pay password; an amount over the balance or a wrong pay password converts nothing. */
@RunWith(RobolectricTestRunner::class)
class ExchangeCurrencyTest : BackendTest() {
    /**
     * Returns the root view of the first attached fragment of type F; it throws if there is none
     * or its view is not created yet.
     */
    private inline fun <reified F : Fragment> SetPayPasswordActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    /** Signs in, sets the pay password 135790 (once per backend) and opens the exchange page the way the balance page does. */
    private fun openExchange(): ExchangeCurrencyActivity {
        Ui.signIn()
        // The flag comes from the stored user data, so signIn must run first.
        if (LoginHelper.getUserData()?.hasSetPayPassword() != true) {
            val set = Robolectric.buildActivity(SetPayPasswordActivity::class.java).setup().get()
            // The condition is always false, so these calls only give the fragment switch time
            // before the next lookup; their results are ignored.
            Ui.idleUntil(4) { false }
            set.page<SetPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText("135790")
            set.page<SetPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
            Ui.idleUntil(4) { false }
            set.page<ConfirmPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText("135790")
            set.page<ConfirmPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
            // check stops the test here if setting the password never completes, instead of a
            // later step failing.
            check(Ui.idleUntil { set.isFinishing })
        }
        val balancePage = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // Waits for the balance text before tapping the entry, as a user would see it.
        check(Ui.idleUntil { balancePage.findViewById<TextView>(R.id.tv_balance)!!.text.isNotEmpty() })
        balancePage.findViewById<View>(R.id.lly_exchange)!!.performClick()
        val intent = shadowOf(balancePage).nextStartedActivity
        assertEquals(ExchangeCurrencyActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ExchangeCurrencyActivity::class.java, intent).setup().get()
    }

    private fun exchange(activity: ExchangeCurrencyActivity, amount: String) {
        activity.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
        activity.findViewById<View>(R.id.tv_withdraw)!!.performClick()
        Ui.idleUntil(4) { false }
    }

    @Test
    fun convertsBalanceIntoCoins() {
        val activity = openExchange()
        exchange(activity, "20")
        // No confirm button is clicked, so entering the six digits alone must submit.
        ShadowDialog.getLatestDialog()!!.findViewById<EditText>(R.id.et_input)!!.setText("135790")
        assertTrue(Ui.idleUntil { activity.isFinishing })
        assertEquals(ExchangeResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The user info is fetched again, and the coin total is compared once the new data
        // arrives.
        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.getUserData()?.ttbAmount == 325L })
    }

    @Test
    fun overBalanceOrWrongPasswordConvertsNothing() {
        val activity = openExchange()
        // The newest dialog before any exchange, possibly null, shows whether a new one opens.
        val before = ShadowDialog.getLatestDialog()
        exchange(activity, "30")
        // An amount of 30 must open no password dialog.
        assertSame(before, ShadowDialog.getLatestDialog())

        exchange(activity, "5")
        val passwordDialog = ShadowDialog.getLatestDialog()!!
        assertNotSame(before, passwordDialog)
        passwordDialog.findViewById<EditText>(R.id.et_input)!!.setText("000000")
        // With the wrong password, the page must stay open through a wait capped at 40, and the
        // dialog must still be showing.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
        assertTrue(passwordDialog.isShowing)
    }
}

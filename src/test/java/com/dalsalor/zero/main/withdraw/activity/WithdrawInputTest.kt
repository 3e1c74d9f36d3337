/*
 * Opens the withdraw screen from the intent WithdrawInputActivity.start queues on a bare host
 * activity, after signing in and setting the pay password 135790 once. One test confirms a
 * withdrawal of 12 with that password and finds it, as -12.00 and with the remark the Backend
 * builds, in the balance records and their detail. The other tries an amount over the 25.5 balance
 * and then an empty account, and expects no password dialog.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Cash is withdrawn with the pay password and the withdrawal shows in the balance records and their detail. */
@RunWith(RobolectricTestRunner::class)
class WithdrawInputTest : BackendTest() {
    /** The withdraw screen as the balance page opens it for an account that has a pay password (set here as 135790). */
    private fun withdraw(amount: String, account: String): WithdrawInputActivity {
        Ui.signIn()
        PayPasswordTest.setOnce("135790")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WithdrawInputActivity.start(host, ProfitWithdrawBean(balance = 25.5, payPassword = 1))
        // nextStartedActivity takes the intent start() queued on the host, so the screen is built
        // with the bean's extras.
        val activity = Robolectric.buildActivity(WithdrawInputActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
        activity.findViewById<EditText>(R.id.et_account)!!.setText(account)
        activity.findViewById<View>(R.id.tv_withdraw)!!.performClick()
        Ui.idleUntil(4) { false }
        return activity
    }

    @Test
    fun withdrawalIsListedInBalanceRecords() {
        val activity = withdraw("12", "pay@example.com")
        // Only the text is set here; the wait for finishing below is what shows that the entry was
        // taken.
        ShadowDialog.getLatestDialog()!!.findViewById<EditText>(R.id.et_input)!!.setText("135790")
        assertTrue(Ui.idleUntil { activity.isFinishing })

        val records = Robolectric.buildActivity(WithdrawDetailActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { "-12.00" in Ui.texts(records) })
        // The Backend's record page lists a user's balance records newest first, so child 0 is
        // expected to be this withdrawal; its remark is "to " followed by the account.
        records.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(BalanceDetailActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        assertEquals("to pay@example.com", detail.findViewById<TextView>(R.id.tv_remark)!!.text.toString())
    }

    @Test
    fun overBalanceOrNoAccountAsksNoPassword() {
        val before = ShadowDialog.getLatestDialog()
        withdraw("30", "pay@example.com")
        withdraw("5", "")
        // Comparing with the dialog seen before both attempts keeps a dialog left over from
        // earlier work from counting.
        assertFalse(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_input) != null)
    }
}

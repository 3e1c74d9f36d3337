/*
 * Signs in, opens WithdrawActivity and waits for the balance to read 25.50, then taps withdraw and
 * expects the verification screen to have been started with type 1.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The balance page shows the balance; withdrawing with an unverified account sends the user to real-name verification first. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest : BackendTest() {
    @Test
    fun unverifiedWithdrawOpensVerification() {
        Ui.signIn()
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_balance)!!
        assertTrue(Ui.idleUntil { balance.text.toString() == "25.50" })
        val withdraw = activity.findViewById<TextView>(R.id.tv_withdraw)!!
        assertTrue(withdraw.isEnabled)
        withdraw.performClick()
        // This is read right after the click with no idling, so the start has to happen within the
        // click itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VerifyIDActivity::class.java.name, started.component!!.className)
        // getIntExtra's default of 0 differs from the expected 1, so a missing extra fails too.
        assertEquals(1, started.getIntExtra("type", 0))
    }
}

/*
 * Signs in and reads the coin page's balance, then opens the history screen from the intent the
 * transaction-detail row started. The spending entry shows first and the top-up entry after
 * tapping the recharge tab. The consume fragment's own view must still hold only the spending
 * texts.
 */
package com.dalsalor.zero.main.coin.activity

import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The coin page shows the signed-in user's coin balance and, from it, the coin history. */
@RunWith(RobolectricTestRunner::class)
class MyCoinTest : BackendTest() {
    @Test
    fun showsTheUsersCoins() {
        Ui.signIn()
        val activity = Robolectric.buildActivity(MyCoinActivity::class.java).setup().get()
        assertEquals("125", activity.findViewById<TextView>(R.id.tv_coin_amount)!!.text.toString())
    }

    @Test
    fun historyListsSpendingAndTopUps() {
        Ui.signIn()
        val coins = Robolectric.buildActivity(MyCoinActivity::class.java).setup().get()
        coins.findViewById<android.view.View>(R.id.cl_transaction_detail)!!.performClick()
        // The history screen is built from the intent the detail row started, so it gets the
        // extras the coin page passed.
        val history = Robolectric.buildActivity(ConsumeDetailActivity::class.java, org.robolectric.Shadows.shadowOf(coins).nextStartedActivity).setup().get()
        assertEquals(listOf("消费", "充值"), listOf(R.id.tv_consume, R.id.tv_recharge).map { history.findViewById<TextView>(it)!!.text.toString() })
        org.junit.Assert.assertTrue(app.testing.Ui.idleUntil { Ui.texts(history).containsAll(listOf("Spent in Star Voyage", "-20")) })
        history.findViewById<android.view.View>(R.id.tv_recharge)!!.performClick()
        org.junit.Assert.assertTrue(app.testing.Ui.idleUntil { Ui.texts(history).containsAll(listOf("Top-up", "+100")) })
        // The consume fragment is found by its is_consume argument, not by its position in the
        // manager.
        val consume = history.supportFragmentManager.fragments.first { it.arguments?.getBoolean("is_consume") == true }
        // Filtering to the four known texts drops other labels, so the check proves that no top-up
        // entry ended up in the consume list.
        assertEquals(listOf("Spent in Star Voyage", "-20"), Ui.texts(consume.requireView()).filter { it in listOf("Spent in Star Voyage", "-20", "Top-up", "+100") })
    }
}

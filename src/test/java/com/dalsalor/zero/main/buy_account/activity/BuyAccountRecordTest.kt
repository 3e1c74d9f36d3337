/*
 * Reaches the one-yuan purchase records through the centre's two tabs. The first test makes an
 * order through the API, marks it paid in the backend, and expects a successful record with game,
 * account and price, plus a second-password dialog showing its value. The second starts as another
 * user with an empty list and expects a new order to appear once the failed pay page is opened.
 */
package com.dalsalor.zero.main.buy_account.activity

import android.view.View
import android.widget.EditText
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** My one-yuan purchases show a paid order as done, with the bought account's second password. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountRecordTest : TradeTest() {
    @Test
    fun paidPurchaseShowsItsSecondPassword() {
        Ui.signIn()
        val order = api.recoveryAccountBuyOrder(post("saleTradeNo" to "7001", "saleMoney" to "1")).blockingFirst().data.buyTradeNo
        // The order is marked paid directly in the backend, skipping the pay screens, so the
        // record shows the done state.
        assertTrue(Backend.markOrderPaid(order))
        val centre = centre()
        tap(centre, "一元购号")
        tap(centre, "一元购记录")
        val records = next(centre, BuyAccountRecordActivity::class.java)
        assertTrue(shows(records, "交易成功"))
        assertTrue(shows(records, "#Star Voyage#") && shows(records, "old_sv") && shows(records, "¥1"))
        tap(records, "二级密码")
        assertEquals("5521", dialog().findViewById<EditText>(R.id.password_input)!!.text.toString())
    }

    @Test
    fun anOrderMadeAfterAnEmptyListShowsWhenThePayPageReturns() {
        Ui.signIn("player2", "secret99")
        val centre = centre()
        tap(centre, "一元购号")
        tap(centre, "一元购记录")
        val records = next(centre, BuyAccountRecordActivity::class.java)
        assertTrue(shows(records, "暂无内容"))
        // The order is made behind the open records screen, so only a reload can bring it into the
        // list.
        api.recoveryAccountBuyOrder(post("saleTradeNo" to "7002", "saleMoney" to "6")).blockingFirst()
        open(BuyAccountPayFailedActivity::class.java) // it asks the records to reload
        assertTrue(Ui.idleUntil { Ui.texts(records.findViewById<View>(R.id.record_list)!!).any { "Kingdom Tactics" in it } })
    }
}

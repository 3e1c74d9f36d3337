/*
 * Works through the buyer's order list on the record screen, reached from the trade centre's 我的交易.
 * One case creates an order over the API and expects three things: the row, its countdown text,
 * and the pay screen opened for that same trade number. The other case empties the list, then adds
 * an order and posts the refresh event, and the open list must show it without being reopened.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.view.View
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import com.dalsalor.zero.main.transaction.activity.TransactionRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.simple.eventbus.EventBus

/** My bought trades list an order waiting for payment with its countdown; "去支付" opens its payment. */
@RunWith(RobolectricTestRunner::class)
class TransactionBuyTest : TradeTest() {
    @Test
    fun waitingOrderIsListedAndPaidFromTheList() {
        Ui.signIn()
        // Sale S6002 at 66; its buyTradeNo is compared with what the pay screen receives at the
        // end.
        val order = api.accountBuyOrder(post("saleTradeNo" to "S6002", "saleMoney" to "66")).blockingFirst().data.buyTradeNo
        val centre = centre()
        tap(centre, "我的交易")
        val record = next(centre, TransactionRecordActivity::class.java)
        assertTrue(shows(record, "Iron Gate castle lord"))
        // Matched by prefix only, since the remaining time after it changes as it counts down.
        assertTrue(Ui.idleUntil { Ui.texts(record).any { it.startsWith("待付款，剩余") } })
        tap(record, "去支付")
        // The pay screen must be opened for the order made in this test, not just any order.
        assertEquals(order, next(record, TransactionPayActivity::class.java).buyTradeNo)
    }

    @Test
    fun orderAfterAnEmptyListIsShownOnRefresh() {
        Ui.signIn()
        // the other case may have left an order: cancelled and then deleted, the list starts empty
        for (o in api.getUserBuyAccountSale(get("pageNo" to 1, "pageSize" to 10)).blockingFirst().data.result)
            // Runs for each order on page 1 with size 10; an empty page makes the loop do nothing.
            repeat(2) { api.cancelAccountBuyOrder(post("accountBuyId" to o.accountBuyId)).blockingFirst() }
        val centre = centre()
        tap(centre, "我的交易")
        val record = next(centre, TransactionRecordActivity::class.java)
        // A GONE recycler view is how the empty list is detected here.
        assertTrue(Ui.idleUntil { record.findViewById<View>(R.id.recycler_view)?.visibility == View.GONE })
        // Code 0 must come back, so the refresh below has an order to find.
        assertEquals(0, api.accountBuyOrder(post("saleTradeNo" to "S6001", "saleMoney" to "128")).blockingFirst().code)
        // simple EventBus delivers this post only to subscribers of this tag; the payload is an
        // empty Any().
        EventBus.getDefault().post(Any(), "refresh_transaction_wait_pay")
        assertTrue(shows(record, "VIP2 fleet account"))
    }
}

package com.dalsalor.zero.main.transaction.fragment

import app.testing.Ui
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import com.dalsalor.zero.main.transaction.activity.TransactionRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 2-T5: my bought trades list an order waiting for payment with its countdown; "去支付" opens its payment. */
@RunWith(RobolectricTestRunner::class)
class TransactionBuyTest : TradeTest() {
    @Test
    fun waitingOrderIsListedAndPaidFromTheList() {
        Ui.signIn()
        val order = api.accountBuyOrder(post("saleTradeNo" to "S6002", "saleMoney" to "66")).blockingFirst().data.buyTradeNo
        val centre = centre()
        tap(centre, "我的交易")
        val record = next(centre, TransactionRecordActivity::class.java)
        assertTrue(shows(record, "Iron Gate castle lord"))
        assertTrue(Ui.idleUntil { Ui.texts(record).any { it.startsWith("待付款，剩余") } })
        tap(record, "去支付")
        assertEquals(order, next(record, TransactionPayActivity::class.java).buyTradeNo)
    }
}

package com.dalsalor.zero.main.buy_account.dialog

import app.testing.Ui
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of one-yuan buying: the page must send the account and its price, and the protocol must be agreed before an order is made. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountRulesTest : TradeTest() {
    @Test
    fun unagreedProtocolOrMissingPriceCreatesNoOrder() {
        Ui.signIn()
        val orders = backend.orderIds()
        val (_, page) = webPage("https://mobile.shop.example/small/recycle/detail?id=7001")
        assertTrue("缺少参数" in page("""{"type":"yi_yuan_buy_account","data":{"saleTradeNo":"7001"}}"""))
        page("""{"type":"yi_yuan_buy_account","data":{"saleTradeNo":"7001","saleMoney":"1"}}""")
        tapInDialog("同意")
        assertEquals("请先阅读并同意协议", toast())
        assertEquals(orders, backend.orderIds())
    }
}

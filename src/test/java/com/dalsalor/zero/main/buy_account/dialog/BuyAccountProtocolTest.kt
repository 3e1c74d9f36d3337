/*
 * The recycled shop page posts a yi_yuan_buy_account message with trade and price. The protocol
 * dialog must show its no-return text and a laid-out tick box. Ticking it and agreeing opens the
 * pay screen, whose id extra the backend reports as an unpaid order.
 */
package com.dalsalor.zero.main.buy_account.dialog

import android.view.View
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.buy_account.activity.BuyAccountPayActivity
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recycled account's page asks to buy; agreeing to the protocol creates an unpaid order and opens its payment. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountProtocolTest : TradeTest() {
    @Test
    fun agreedProtocolCreatesAnUnpaidOrder() {
        Ui.signIn()
        val (web, page) = webPage("https://mobile.shop.example/small/recycle/detail?id=7001")
        page("""{"type":"yi_yuan_buy_account","data":{"saleTradeNo":"7001","saleMoney":"1"},"callHandler":"bought"}""")
        assertTrue(Ui.idleUntil { Ui.texts(dialog().window!!.decorView).any { "cannot be returned" in it } })
        // A height above zero means the tick box is laid out and can take the click.
        assertTrue(Ui.idleUntil { dialog().findViewById<View>(R.id.iv_checked)!!.height > 0 })
        dialog().findViewById<View>(R.id.iv_checked)!!.performClick()
        tapInDialog("同意")
        val pay = next(web, BuyAccountPayActivity::class.java)
        assertEquals("unpaid", backend.orderStatus(pay.intent.getStringExtra("id")))
    }
}

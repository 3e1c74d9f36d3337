/*
 * Signs in, then has the trade page post a buy_account message with trade number and price. The
 * test waits for the notice dialog's text and a laid-out tick box, ticks it and confirms, then
 * follows the next started activity to the payment screen, whose trade number the backend must
 * still report as unpaid.
 */
package com.dalsalor.zero.dialog

import android.view.View
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The listing page's "buy" shows the buyer notice; ticking it and confirming creates an unpaid order and opens its payment. */
@RunWith(RobolectricTestRunner::class)
class BuyerNoticeTest : TradeTest() {
    @Test
    fun acceptedNoticeCreatesAnUnpaidOrder() {
        Ui.signIn()
        val (web, page) = webPage("https://trade.portal.example/accountTradeSale/detail/6002")
        page("""{"type":"buy_account","data":{"saleTradeNo":"S6002","saleMoney":"66"},"callHandler":"bought"}""")
        assertTrue(Ui.idleUntil { find(dialog().window!!.decorView, "Bought accounts cannot be returned\n\nChange the password after the purchase") != null })
        // A height above zero means the tick box is laid out and can take the click.
        assertTrue(Ui.idleUntil { dialog().findViewById<View>(R.id.iv_accepted)!!.height > 0 })
        dialog().findViewById<View>(R.id.iv_accepted)!!.performClick()
        tapInDialog("确定")
        val pay = next(web, TransactionPayActivity::class.java)
        assertEquals("unpaid", backend.orderStatus(pay.buyTradeNo))
    }
}

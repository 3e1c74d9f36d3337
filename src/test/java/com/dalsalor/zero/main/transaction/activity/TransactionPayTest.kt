/*
 * Creates a buy order over the API and opens the payment screen for its trade number. It switches
 * the pay method and pays, then checks that the started intent points at the backend's h5pay page
 * for that order. After the backend marks the order paid, a pause and resume of the screen must
 * lead to the success page.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Intent
import android.view.View
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Paying a trade order opens the backend's H5 cashier; back from it, once the backend has the order paid, the success page opens. */
@RunWith(RobolectricTestRunner::class)
class TransactionPayTest : TradeTest() {
    @Test
    fun paidOrderOpensTheSuccessPage() {
        Ui.signIn()
        // Marks the package com.tencent.mm as installed before the screen opens, so the 微信支付 path
        // below runs with it present.
        install("com.tencent.mm")
        val order = api.accountBuyOrder(post("saleTradeNo" to "S6001", "saleMoney" to "128")).blockingFirst().data.buyTradeNo
        // The order's buyTradeNo is passed under the extra "id"; the title and price asserted next
        // come from that order.
        val screen = Robolectric.buildActivity(TransactionPayActivity::class.java, Intent(app, TransactionPayActivity::class.java).putExtra("id", order)).setup()
        val pay = screen.get()
        assertTrue(shows(pay, "VIP2 fleet account") && shows(pay, "¥128"))
        tap(pay, "支付宝支付")
        // A chosen method shows as the selected state of its check view, not of the tapped row.
        assertTrue(pay.findViewById<View>(R.id.alipay_check)!!.isSelected)
        tap(pay, "微信支付")
        pay.findViewById<View>(R.id.pay_button)!!.performClick()
        var cashier: Intent? = null
        // Polled because the start comes after idle work; the first intent seen is kept in cashier
        // for the URL check.
        assertTrue(Ui.idleUntil { shadowOf(pay).nextStartedActivity?.also { cashier = it } != null })
        // The data URI must be the backend's base URL plus h5pay and the trade number created
        // above.
        assertEquals(backend.url() + "h5pay/" + order, cashier!!.dataString)
        assertTrue(Backend.markOrderPaid(order))
        // Pausing and resuming plays the return from the cashier; only after this resume, with the
        // order already paid, must the success page open.
        screen.pause().resume()
        next(pay, TransactionPaySuccessActivity::class.java)
    }
}

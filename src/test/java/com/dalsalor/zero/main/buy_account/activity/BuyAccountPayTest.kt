/*
 * Creates a one-yuan order through the API and opens its payment screen with the order id as
 * extra, then checks the game name and both pay options. Tapping buy must start a view of the
 * backend's h5pay URL for that order. Pausing and resuming the screen stands for coming back from
 * the cashier, after which the failed page opens and the order stays unpaid.
 */
package com.dalsalor.zero.main.buy_account.activity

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

/** Paying a one-yuan order opens the backend's H5 cashier; back from it with the order still unpaid, the failed page opens. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountPayTest : TradeTest() {
    @Test
    fun unpaidOrderOpensTheFailedPage() {
        Ui.signIn()
        install("com.tencent.mm")
        val order = api.recoveryAccountBuyOrder(post("saleTradeNo" to "7002", "saleMoney" to "6")).blockingFirst().data.buyTradeNo
        val screen = Robolectric.buildActivity(BuyAccountPayActivity::class.java, Intent(app, BuyAccountPayActivity::class.java).putExtra("id", order)).setup()
        val pay = screen.get()
        assertTrue(shows(pay, "#Kingdom Tactics#") || shows(pay, "Kingdom Tactics"))
        assertTrue(Ui.texts(pay.findViewById<View>(R.id.buy_card_view)!!).any { "Kingdom Tactics" in it })
        assertTrue(shows(pay, "微信支付") && shows(pay, "支付宝支付"))
        tap(pay, "立即购买")
        // The safe call keeps the wait polling while nothing has started yet.
        assertTrue(Ui.idleUntil { shadowOf(pay).nextStartedActivity?.dataString == backend.url() + "h5pay/" + order })
        screen.pause().resume()
        next(pay, BuyAccountPayFailedActivity::class.java)
        assertEquals("unpaid", backend.orderStatus(order))
    }
}

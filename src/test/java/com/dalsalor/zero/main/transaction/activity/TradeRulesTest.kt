/*
 * Checks the refusals of account trading with TradeTest's helpers. Each test opens a screen, taps
 * by visible text, and expects one outcome: a login page, a verify page, a toast with the dialog
 * still open, or no new order on the backend.
 */
package com.dalsalor.zero.main.transaction.activity

import android.widget.EditText
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of account trading: selling needs a login and a verified name, a price under 6 is refused, the buyer notice must be ticked, the page must send the listing. */
@RunWith(RobolectricTestRunner::class)
class TradeRulesTest : TradeTest() {
    @Test
    fun sellingSignedOutOpensTheLogin() {
        val centre = centre()
        tap(centre, "我要卖号")
        // next fails unless the screen started from the centre is PhoneAuthActivity.
        next(centre, PhoneAuthActivity::class.java)
    }

    @Test
    fun unverifiedSellerIsSentToVerify() {
        Ui.signIn()
        val centre = centre()
        tap(centre, "我要卖号")
        val games = next(centre, TransactionGameActivity::class.java)
        tap(games, "Kingdom Tactics")
        val accounts = next(games, TransactionAccountActivity::class.java)
        tap(accounts, "tester_kt")
        // The signed-in user has no verified name, so choosing the account brings up a dialog
        // whose "去认证" button must start VerifyIDActivity.
        tapInDialog("去认证")
        next(accounts, VerifyIDActivity::class.java)
    }

    @Test
    fun priceUnderSixIsRefused() {
        // Signs in as player2, whose sale records include a listing whose price can be changed.
        Ui.signIn("player2", "secret99")
        val record = open(TransactionRecordActivity::class.java)
        tap(record, "出售")
        tap(record, "改价")
        dialog().findViewById<EditText>(R.id.et_price)!!.setText("5")
        tapInDialog("确定")
        assertEquals("价格不能低于6元", toast())
        // The toast text comes from ToastUtils; the dialog still showing means the price of 5 was
        // not accepted.
        assertTrue(dialog().isShowing)
    }

    @Test
    fun unacceptedNoticeOrMissingListingCreatesNoOrder() {
        Ui.signIn()
        // The backend's order ids before the calls; equal ids at the end mean neither call created
        // an order.
        val orders = backend.orderIds()
        val (_, page) = webPage("https://trade.portal.example/accountTradeSale/detail/6001")
        // Without saleMoney, the answer that comes back through the page's script bridge must
        // contain "缺少参数".
        assertTrue("缺少参数" in page("""{"type":"buy_account","data":{"saleTradeNo":"S6001"}}"""))
        page("""{"type":"buy_account","data":{"saleTradeNo":"S6001","saleMoney":"128"}}""")
        // With the full listing, confirming without ticking the buyer notice must give the toast
        // below.
        tapInDialog("确定")
        assertEquals("请先阅读并同意买家须知", toast())
        assertEquals(orders, backend.orderIds())
    }
}

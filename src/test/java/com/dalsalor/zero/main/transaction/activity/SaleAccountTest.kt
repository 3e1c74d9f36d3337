/*
 * Walks a signed-in user through selling a sub-account with TradeTest's helpers. The name is
 * verified through the API, and the user info is fetched again until LoginHelper.isAuth() holds.
 * Each screen is then reached with next() from the one before it. At the end the test reads the
 * user's listings from the server and checks the new listing's status.
 */
package com.dalsalor.zero.main.transaction.activity

import android.view.View
import android.widget.EditText
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A verified user sells a sub-account: game, sub-account, sale rules, form; the listing goes under review. */
@RunWith(RobolectricTestRunner::class)
class SaleAccountTest : TradeTest() {
    @Test
    fun soldSubAccountGoesUnderReview() {
        Ui.signIn()
        api.realNameAuth(post("realName" to "Li Lei", "cardNo" to "11010119900101123X")).blockingFirst()
        UserManager.getInstance().fetchUserInfo()
        // The verification was sent straight to the server, so the test waits for the refetched
        // user info before opening the centre.
        assertTrue(Ui.idleUntil { LoginHelper.isAuth() })
        val centre = centre()
        tap(centre, "我要卖号")
        val games = next(centre, TransactionGameActivity::class.java)
        tap(games, "Star Voyage")
        val accounts = next(games, TransactionAccountActivity::class.java)
        tap(accounts, "tester_sv")
        // Waits until the dialog's check icon has a nonzero height; a dialog without that view
        // counts as height 0.
        assertTrue(Ui.idleUntil { (dialog().findViewById<View>(R.id.iv_check)?.height ?: 0) > 0 })
        dialog().findViewById<View>(R.id.iv_check)!!.performClick()
        tapInDialog("确定")
        val sale = next(accounts, SaleAccountActivity::class.java)
        // Each form field is filled by its id. The price of 30 is above the minimum that
        // TradeRulesTest shows being refused at 5.
        mapOf(R.id.et_role to "Admiral", R.id.et_zone to "S1", R.id.et_price to "30", R.id.et_title to "Star fleet admiral", R.id.et_reason to "Many ships")
            .forEach { (id, text) -> sale.findViewById<EditText>(id)!!.setText(text) }
        sale.findViewById<View>(R.id.tv_sale)!!.performClick()
        next(sale, SaleSubmitSuccessActivity::class.java)
        val mine = api.getUserSellAccountSale(get("pageNo" to 1, "pageSize" to 10)).blockingFirst().data.result
        // single fails unless exactly one listing has this title, and that listing's status must
        // be 0.
        assertEquals(0, mine.single { it.saleTradeTitle == "Star fleet admiral" }.status)
    }
}

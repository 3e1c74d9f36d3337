/*
 * Favourites a listing through the API before any screen opens, then goes from the trade centre's
 * 我的收藏 to the favourites screen. There it checks the row and the detail URL the row starts,
 * cancels the favourite, and checks two things: the screen shows its empty text and the backend's
 * favourites page comes back empty.
 */
package com.dalsalor.zero.main.transaction.activity

import app.testing.Ui
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.web.WebActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A listing favourited on its page shows in my favourites and opens its detail; cancelling removes it there and on the backend. */
@RunWith(RobolectricTestRunner::class)
class TransactionCollectionTest : TradeTest() {
    @Test
    fun favouriteIsListedAndCancelled() {
        Ui.signIn()
        // Done before the centre is built, so the favourite is already on the backend when the
        // favourites screen first loads.
        api.collectAccountSale(post("accountSaleId" to "6001")).blockingFirst()
        val centre = centre()
        tap(centre, "我的收藏")
        val favourites = next(centre, TransactionCollectionActivity::class.java)
        assertTrue(shows(favourites, "VIP2 fleet account"))
        tap(favourites, "VIP2 fleet account")
        // The detail link must end with the listing id 6001 favourited above; a missing intent or
        // extra becomes an empty string and fails the check.
        assertTrue(shadowOf(favourites).nextStartedActivity?.getStringExtra(WebActivity.URL).orEmpty().endsWith("/accountTradeSale/detail/6001"))
        tap(favourites, "取消收藏")
        // The row goes away after the cancel returns, so the test polls for it rather than
        // checking once.
        assertTrue(Ui.idleUntil { find(favourites.window.decorView, "VIP2 fleet account") == null })
        assertTrue(shows(favourites, "暂无收藏的商品"))
        // Page 1 with size 10 is read straight from the backend, so the cancel must have reached
        // the server and not only the screen.
        assertTrue(api.getCollectAccountSale(get("pageNo" to 1, "pageSize" to 10)).blockingFirst().data.result.isEmpty())
    }
}

/*
 * Opens the one-yuan tab without signing in and checks that the first price section lists only its
 * own game, with the latest-listings header and no retry text. Once the close, arrow and
 * not-remind views are laid out, choosing the second section swaps the games, and a search for an
 * unknown game shows the empty text.
 */
package com.dalsalor.zero.main.buy_account.fragment

import android.view.View
import android.widget.EditText
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The one-yuan tab lists recycled accounts of the first price section; another section shows its own. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountFragmentTest : TradeTest() {
    @Test
    fun priceSectionsFilterTheListings() {
        val centre = centre()
        tap(centre, "一元购号")
        // A lambda, so each call finds the fragment's current view rather than one captured before
        // the tab settles.
        val page = { centre.supportFragmentManager.fragments.first { it is BuyAccountFragment }.requireView() }
        assertTrue(Ui.idleUntil { find(page(), "Up to 5") != null && find(page(), "#Star Voyage#") != null })
        assertTrue(find(page(), "#Kingdom Tactics#") == null)
        assertTrue(find(page(), "最新上架") != null && find(page(), "重试") == null)
        // The safe call counts a view not found yet as height zero, so the wait keeps polling.
        assertTrue(Ui.idleUntil { listOf(page().findViewById<View>(R.id.iv_close), page().findViewById(R.id.iv_arrow), dialog().findViewById(R.id.iv_not_remind)).all { (it?.height ?: 0) > 0 } })
        tap(page, "5 to 20")
        assertTrue(Ui.idleUntil { find(page(), "#Star Voyage#") == null && find(page(), "#Kingdom Tactics#") != null })
        page().findViewById<EditText>(R.id.et_account_search)!!.setText("No such game")
        assertTrue(Ui.idleUntil { find(page(), "暂无交易商品") != null })
    }
}

package com.dalsalor.zero.main.buy_account.fragment

import app.testing.Ui
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 2-B1: the one-yuan tab lists recycled accounts of the first price section; another section shows its own. */
@RunWith(RobolectricTestRunner::class)
class BuyAccountFragmentTest : TradeTest() {
    @Test
    fun priceSectionsFilterTheListings() {
        val centre = centre()
        tap(centre, "一元购号")
        val page = { centre.supportFragmentManager.fragments.first { it is BuyAccountFragment }.requireView() }
        assertTrue(Ui.idleUntil { find(page(), "Up to 5") != null && find(page(), "#Star Voyage#") != null })
        assertTrue(find(page(), "#Kingdom Tactics#") == null)
        tap(page, "5 to 20")
        assertTrue(Ui.idleUntil { find(page(), "#Star Voyage#") == null && find(page(), "#Kingdom Tactics#") != null })
    }
}

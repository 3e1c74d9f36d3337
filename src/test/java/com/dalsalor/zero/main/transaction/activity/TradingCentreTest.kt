package com.dalsalor.zero.main.transaction.activity

import app.home.player.FragmentCache
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 2-T0: the home tab's "Trading" icon opens the trading centre with its three tabs and the trading explanation action. */
@RunWith(RobolectricTestRunner::class)
class TradingCentreTest : TradeTest() {
    @Test
    fun homeIconOpensTheTradingCentre() {
        FragmentCache.getInstance().clear()
        val main = open(MainActivity::class.java)
        tap(main, "Trading")
        val centre = next(main, TransactionMainActivity::class.java)
        for (tab in listOf("账号交易", "小号回收", "一元购号", "交易说明")) assertTrue(tab, shows(centre, tab))
    }
}

/*
 * Opens the trading centre with TradeTest's helpers, first from MainActivity's home tab and then
 * directly. The second test replaces the value of DemandManager's shared switch holder with a bean
 * that sets only oneYuanSaleStatus. It puts the fetched value back in finally, so later tests see
 * the server's switches.
 */
package com.dalsalor.zero.main.transaction.activity

import app.home.player.FragmentCache
import com.dalsalor.zero.main.home.activity.MainActivity
import app.testing.Ui
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.manager.DemandManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's "Trading" icon opens the trading centre with its three tabs and the trading explanation action. */
@RunWith(RobolectricTestRunner::class)
class TradingCentreTest : TradeTest() {
    @Test
    fun homeIconOpensTheTradingCentre() {
        // Clears the cached tabs so MainActivity builds its home tab anew.
        FragmentCache.getInstance().clear()
        val main = open(MainActivity::class.java)
        tap(main, "Trading")
        val centre = next(main, TransactionMainActivity::class.java)
        // Each of the four texts must be visible in the centre; the text doubles as the failure
        // message.
        for (tab in listOf("账号交易", "小号回收", "一元购号", "交易说明")) assertTrue(tab, shows(centre, tab))
    }

    @Test
    fun oneYuanTabWithoutRecyclingKeepsItsNameAndRecord() {
        val switches = DemandManager.instance.demandSwitch
        DemandManager.instance.fetchIfNeeded()
        // The fetched switches must arrive first, so the finally block has a real value to
        // restore.
        assertTrue(Ui.idleUntil { switches.value != null })
        val all = switches.value
        // Only oneYuanSaleStatus is set here; every other field keeps DemandSwitchBean's default.
        switches.value = DemandSwitchBean(oneYuanSaleStatus = true)
        try {
            val centre = open(TransactionMainActivity::class.java)
            tap(centre, "一元购号")
            // The tab must still show "一元购记录" after being tapped by its name.
            assertTrue(shows(centre, "一元购记录"))
        } finally {
            switches.value = all
        }
    }
}

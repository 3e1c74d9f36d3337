/*
 * Signs in as a seller and opens the 出售 tab of the trade record screen. It moves one listing
 * through a price change, off shelf and delete, each confirmed in a dialog, and after the delete
 * the seller's other listing must still show. The second case signs in as the default user, whose
 * listing is held by an unpaid order and must still read 出售中.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.widget.EditText
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.transaction.activity.TransactionRecordActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller changes a listing's price, takes it off shelf, then deletes it; a listing held by an unpaid order shows on sale. */
@RunWith(RobolectricTestRunner::class)
class TransactionSellTest : TradeTest() {
    @Test
    fun sellerChangesPriceTakesOffAndDeletes() {
        // Signs in as player2; the second case uses the default account instead.
        Ui.signIn("player2", "secret99")
        val centre = centre()
        tap(centre, "我的交易")
        val record = next(centre, TransactionRecordActivity::class.java)
        tap(record, "出售")
        assertTrue(shows(record, "Iron Gate castle lord") && shows(record, "出售中"))
        // While the listing is on sale its row must offer no 删除; the delete tap further down comes
        // only after 下架.
        assertTrue(find(record.window.decorView, "删除") == null)
        tap(record, "改价")
        // The dialog's et_price gets 88 before 确定, and the row must then show that price.
        dialog().findViewById<EditText>(R.id.et_price)!!.setText("88")
        tapInDialog("确定")
        assertTrue(shows(record, "88"))
        tap(record, "下架")
        tapInDialog("确定")
        assertTrue(shows(record, "已下架"))
        tap(record, "删除")
        tapInDialog("确定")
        // The deleted row leaves after the call returns, so its absence is polled for.
        assertTrue(Ui.idleUntil { find(record.window.decorView, "Iron Gate castle lord") == null })
        // Only the one listing is deleted; the seller's other listing stays.
        assertTrue(shows(record, "VIP2 fleet account"))
    }

    @Test
    fun reservedListingShowsOnSaleToItsSeller() {
        Ui.signIn()
        val centre = centre()
        tap(centre, "我的交易")
        val record = next(centre, TransactionRecordActivity::class.java)
        tap(record, "出售")
        assertTrue(shows(record, "Frigate captain account") && shows(record, "出售中"))
    }
}

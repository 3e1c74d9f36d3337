/*
 * Uses TradeTest's helpers to open the recycling tab and see that the records are empty. It then
 * submits a recovery through the API, reopens the records, checks the row and redeems it. The
 * final status is read back from the API, not from the screen.
 */
package com.dalsalor.zero.main.recycle.activity

import android.widget.TextView
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import java.time.Year
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The titled recycle records say when empty; a recycled sub-account shows there and is bought back from there. */
@RunWith(RobolectricTestRunner::class)
class RecycleRecordTest : TradeTest() {
    @Test
    fun recycledAccountIsRedeemed() {
        Ui.signIn()
        val centre = centre()
        tap(centre, "小号回收")
        tap(centre, "回收记录")
        assertTrue(shows(next(centre, RecycleRecordActivity::class.java), "暂无回收记录"))
        // Submitting through the API creates the record without going through the on-screen
        // recycle flow.
        api.submitRecoveryAccount(post("gameId" to 1002, "gameUserId" to "90002")).blockingFirst()
        tap(centre, "回收记录")
        val records = next(centre, RecycleRecordActivity::class.java)
        assertTrue(shows(records, "回收记录"))
        assertTrue(shows(records, "Kingdom Tactics") && shows(records, "实际充值：45.5元"))
        // Only the year prefix is checked, so the test does not depend on the record's exact time.
        assertTrue(records.findViewById<TextView>(R.id.tv_time)!!.text.startsWith(Year.now().toString()))
        tap(records, "赎回")
        tapInDialog("确定")
        assertTrue(shows(records, "已赎回"))
        val status = api.getRecoveryGameUserRecords(get("pageNo" to 1, "pageSize" to 20)).blockingFirst().data.result.single().status
        // Status 1 is what the single record must hold after the redeem was confirmed.
        assertEquals(1, status)
    }
}

/*
 * Runs the recycling flow on one centre screen across a sign-in. Signed out, the screen shows the
 * sign-in prompt. The test then signs in, verifies the real name through the API and refreshes the
 * user before tapping a game. The sub-account is recycled through a confirm dialog, and the payout
 * is checked both on screen and in the API records.
 */
package com.dalsalor.zero.main.recycle.activity

import android.view.View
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

/** Signed out, the recycling tab asks to sign in; from it a verified user picks a game and a sub-account, confirms, and the platform pays its coins. */
@RunWith(RobolectricTestRunner::class)
class RecycleSubAccountTest : TradeTest() {
    @Test
    fun recycledSubAccountPaysItsCoins() {
        val centre = centre()
        tap(centre, "小号回收")
        assertTrue(shows(centre, "登录后查看可回收的小号"))
        Ui.signIn()
        api.realNameAuth(post("realName" to "Li Lei", "cardNo" to "11010119900101123X")).blockingFirst()
        // The refresh is what lets LoginHelper.isAuth turn true; the wait below holds the game tap
        // until it does, since RecycleRulesTest shows an unverified user is sent to verify.
        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.isAuth() })
        tap(centre, "Star Voyage")
        // No login button on the same screen shows that it picked up the sign-in without being
        // rebuilt.
        assertTrue(find(centre.window.decorView, "登录") == null)
        assertTrue(Ui.idleUntil { centre.findViewById<View>(R.id.iv_recycle_rule)!!.height > 0 })
        val recycle = next(centre, RecycleSubAccountActivity::class.java)
        assertTrue(shows(recycle, "可获得120平台币"))
        tap(recycle, "tester_sv")
        tapInDialog("确定")
        assertTrue(Ui.idleUntil { toast() == "回收成功" && find(recycle.window.decorView, "tester_sv") == null })
        assertTrue(shows(recycle, "暂无可回收的小号"))
        val records = api.getRecoveryGameUserRecords(get("pageNo" to 1, "pageSize" to 20)).blockingFirst().data.result
        // The 120 coins shown on screen must match recoveryTtb of the only record.
        assertEquals("120", records.single().recoveryTtb)
    }
}

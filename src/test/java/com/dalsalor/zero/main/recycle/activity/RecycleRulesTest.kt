package com.dalsalor.zero.main.recycle.activity

import app.testing.Ui
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.transaction.TradeTest
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of recycling: signed out the tab offers the login; an unverified user is sent to verify before picking a game's sub-accounts. */
@RunWith(RobolectricTestRunner::class)
class RecycleRulesTest : TradeTest() {
    @Test
    fun signedOutTabOpensTheLogin() {
        val centre = centre()
        tap(centre, "小号回收")
        tap(centre, "登录")
        next(centre, PhoneAuthActivity::class.java)
    }

    @Test
    fun unverifiedUserIsSentToVerify() {
        Ui.signIn()
        val centre = centre()
        tap(centre, "小号回收")
        tap(centre, "Star Voyage")
        tapInDialog("去认证")
        next(centre, VerifyIDActivity::class.java)
    }
}

/*
 * Opens the My tab through MainScreen and checks it against the test backend: the signed-in user's
 * data, the entries that start screens, and the two pages of the card pager. assertOpens runs a
 * tap and compares the class of the next started screen, consuming that intent, so the loops check
 * one entry at a time in map order. Most tests sign in first; the last stays signed out to see the
 * login prompts.
 */
package com.dalsalor.zero.main.home.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.main.accountmanager.activity.ActivityAccountComplaints
import com.dalsalor.zero.main.coin.activity.MyCoinActivity
import com.dalsalor.zero.main.download.DownloadActivity
import com.dalsalor.zero.main.gift.activity.MyGiftListActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.setting.activity.SettingsActivity
import com.dalsalor.zero.main.user.activity.MyGameActivity
import com.dalsalor.zero.main.user.activity.MyVoucherActivity
import com.dalsalor.zero.main.user.activity.SubscribeInvestActivity
import com.dalsalor.zero.main.user.activity.UserInfoActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.main.welfare.activity.ApplyWelfareListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/** The my tab shows the signed-in user, its entries open their screens, the VIP card and the money-saving card open theirs. */
@RunWith(RobolectricTestRunner::class)
class PersonalFragmentTest : BackendTest() {
    @After
    fun close() = MainScreen.close()

    /**
     * Starts the main screen, taps the My tab and idles 40 passes so the tab loads before callers
     * read its views directly.
     */
    private fun myTab(): MainActivity = MainScreen.start().also { MainScreen.tap(it, "我的"); Ui.idleUntil(40) { false } }

    /**
     * MainScreen.startedName reads and consumes the next started intent, so every tap must start
     * exactly one screen for the following checks to line up.
     */
    private fun assertOpens(main: MainActivity, screen: KClass<*>, tap: () -> Unit) {
        tap()
        assertEquals(screen.java.name, MainScreen.startedName(main))
    }

    /** The card pager's page [index]: 0 the VIP card, 1 the money-saving card. */
    private fun card(main: MainActivity, index: Int): View = main.findViewById<ViewPager>(R.id.vp_card)!!.getChildAt(index)

    @Test
    fun showsTheSignedInUser() {
        Ui.signIn()
        // Receives a gift through the app's HTTP server before the tab opens; blockingFirst waits
        // for the reply, so the tab loads data that already includes it.
        BTApp.getInstances().httpServer.receiveGiftV2(BasePresenter.setPostParams(hashMapOf<String, Any>("giftId" to 501))).blockingFirst()
        val main = myTab()
        // Waits for values from the signed-in user's data to appear anywhere on the screen.
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("Tester", "125")) })
        assertTrue(Ui.idleUntil { Ui.texts(main).contains("成长值：5") }) // a gift's experience
    }

    @Test
    fun entriesOpenTheirScreens() {
        Ui.signIn()
        val main = myTab()
        val byId = mapOf(R.id.iv_personal_profile to UserInfoActivity::class, R.id.iv_personal_settings to SettingsActivity::class,
            R.id.iv_personal_message to MessageActivity::class, R.id.iv_personal_download to DownloadActivity::class)
        // Entries reached by view id are clicked directly, with no idling after the click.
        for ((id, screen) in byId) assertOpens(main, screen) { main.findViewById<View>(id)!!.performClick() }
        val byText = mapOf("金币" to MyCoinActivity::class, "代金券" to MyVoucherActivity::class, "礼包" to MyGiftListActivity::class,
            "返利申请" to ApplyWelfareListActivity::class, "我的游戏" to MyGameActivity::class, "转游中心" to WebActivity::class,
            "账号申诉" to ActivityAccountComplaints::class)
        // Entries reached by their label go through MainScreen.tap, which clicks the nearest
        // clickable parent and idles afterwards.
        for ((text, screen) in byText) assertOpens(main, screen) { MainScreen.tap(main, text) }
    }

    @Test
    fun vipCardOpensTheVipPage() {
        Ui.signIn()
        val main = myTab()
        // Page 0 of the card pager is the VIP card; its tv_more view opens the web page.
        val vip = card(main, 0).findViewById<View>(R.id.tv_more)!!
        vip.performClick()
        val page = MainScreen.started(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://portal.example/vip/interests", page.getStringExtra("url"))
    }

    @Test
    fun moneySavingCardWithoutAValidCardOpensItsPurchase() {
        Ui.signIn()
        val main = myTab()
        // Signed in but without a valid card, the money-saving card's body opens the purchase
        // screen.
        assertOpens(main, SubscribeInvestActivity::class) { card(main, 1).findViewById<View>(R.id.layout_card)!!.performClick() }
    }

    @Test
    fun signedOutTheProfileAndTheVipCardAskForLogin() {
        val main = myTab()
        // Signed out, the VIP card shows this login prompt text.
        assertTrue(Ui.texts(main).contains("尊享优质服务  登录查看等级"))
        assertOpens(main, PhoneAuthActivity::class) { main.findViewById<View>(R.id.iv_personal_profile)!!.performClick() }
        assertOpens(main, PhoneAuthActivity::class) { card(main, 0).findViewById<View>(R.id.tv_more)!!.performClick() }
    }
}

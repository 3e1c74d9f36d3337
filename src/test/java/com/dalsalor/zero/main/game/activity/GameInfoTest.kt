/*
 * Tests GameInfoActivity, the game detail screen, through a companion open() that other test
 * classes also use to reach the evaluation tab. open builds the screen with GAME_ID plus any
 * extras the caller adds, tries once more if the data never loads, and then waits for the download
 * button's label. tab() switches the ViewPager and page() maps an index to a fragment: 0 info, 1
 * comment, 2 VIP, 3 transaction. The tests read one shared seeded backend, so the like tests undo
 * their like to keep counts as other tests find them.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.download.manager.DownloadCenter
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.dialog.GameTeamDialog
import com.dalsalor.zero.main.jpush.enums.PushClickAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game detail screen, its button, header tiles and tabs. */
@RunWith(RobolectricTestRunner::class)
class GameInfoTest : BackendTest() {
    companion object {
        /**
         * extra runs on the intent after GAME_ID is put, so a caller can add a push action such as
         * PUSH_ACTION.
         */
        fun open(gameId: Int, extra: Intent.() -> Unit = {}): GameInfoActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), GameInfoActivity::class.java).putExtra(GameInfoActivity.GAME_ID, gameId).apply(extra)
            var a = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
            // now and then OkHttp 3.14.9 keeps retrying a connection whose socket closed before its first use, so the page stays loading; a user opens it again
            if (!Ui.idleUntil { a.gameInfo != null }) a = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
            // Waits a second time on the rebuilt screen; check throws with the game id if the
            // detail still never loads.
            check(Ui.idleUntil { a.gameInfo != null }) { "detail of $gameId did not load" }
            // The result is ignored: this only waits for the button to move off an empty or
            // default label, and open returns whether or not it does.
            Ui.idleUntil { button(a).text.toString().let { it.isNotEmpty() && it != "下载" } }
            return a
        }

        fun button(a: GameInfoActivity): TextView = a.findViewById(R.id.download_button)!!
    }

    private fun tab(a: GameInfoActivity, index: Int): View {
        a.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = index
        // An always-false condition simply lets the page change settle before the page view is
        // read.
        Ui.idleUntil(10) { false }
        return page(a, index)
    }

    /**
     * List order must match pager order. The !! throws if the fragment was never created, and
     * requireView throws if it has no view yet.
     */
    private fun page(a: GameInfoActivity, index: Int): View = listOf(a.infoFragment, a.commentFragment, a.vipFragment, a.transactionFragment)[index]!!.requireView()

    @Test
    fun detailShowsTheGameAndItsTabs() {
        val a = open(1001)
        val texts = Ui.texts(a)
        assertTrue(texts.containsAll(listOf("An open-space role playing game with fleets and guilds.", "版本号：3.2.0", "详情", "评价", "VIP价格")))
        // Title and header bind after gameInfo arrives, so they are waited on rather than read at
        // once.
        assertTrue(Ui.idleUntil { a.binding.layoutTitle.tvTitle.text.toString() == "Star Voyage" && Ui.texts(a.binding.layoutHeader.root).containsAll(listOf("Star Voyage", "8.6", "RPG | Space", "Space")) })
        assertEquals(listOf("相关专题", "查看全部评价"), listOf(R.id.rela_subject_title, R.id.all_comment_entry).map { a.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun downloadButtonShowsTheSizeAndStartsTheDownload() {
        val a = open(1001)
        // The label carries the package size; the seed gives 512KB for game 1001.
        assertTrue(Ui.idleUntil { button(a).text.toString() == "下载（512KB）" })
        button(a).performClick()
        // A missing download record counts as status 0, so only a started download passes.
        assertTrue(Ui.idleUntil { (DownloadCenter.getInstance().findByGameId(1001)?.status ?: 0) != 0 })
    }

    @Test
    fun bookingAnUpcomingGameMarksItBooked() {
        Ui.signIn()
        // Game 1003 is the upcoming one whose button offers booking.
        val a = open(1003)
        assertTrue(Ui.idleUntil { button(a).text.toString() == "预约" })
        button(a).performClick()
        assertTrue(Ui.idleUntil { button(a).text.toString() == "已预约" })
        // A freshly built screen also reads booked, so the booking was stored by the backend and
        // not only drawn on the button.
        val again = open(1003)
        assertTrue(Ui.idleUntil { button(again).text.toString() == "已预约" })
    }

    @Test
    fun headerTilesOpenRebatesVouchersGiftsAndServers() {
        val a = open(1001)
        // Each tile's click is paired with the activity it started, giving a list in tile order.
        val opened = listOf(R.id.cl_rebate, R.id.cl_short_coupon, R.id.cl_short_gift, R.id.cl_open_server).map {
            a.findViewById<View>(it)!!.performClick()
            Taps.next(a)!!.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("WelfareListActivity", "VoucherListActivity", "GiftListActivity", "OpenServerActivity"), opened)
        val kingdom = open(1002) // one rebate activity (903)
        assertTrue(Ui.idleUntil { kingdom.findViewById<TextView>(R.id.cl_rebate)?.text?.toString() == "返利 1" })
        // with the header collapsed, a finger on the title bar's download icon reaches the icon, not the pinned tab strip
        a.binding.appBarLayout.setExpanded(false, false)
        Ui.idleUntil(10) { false }
        val icon = a.findViewById<View>(R.id.iv_download)!!
        // Finds the icon's top-left corner in window coordinates; adding half its width and height
        // gives its centre.
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The touch goes through decorView so normal dispatch picks the receiving view;
            // performClick would skip the overlap this checks.
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0))
        }
        assertEquals("DownloadActivity", Taps.next(a)?.component?.shortClassName?.substringAfterLast('.'))
    }

    @Test
    fun detailTabTellsItsLifecycleObserversWhenItsViewGoes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameInfoActivity::class.java).putExtra(GameInfoActivity.GAME_ID, 1001)
        // Built directly instead of through open() so the controller stays at hand to destroy the
        // screen.
        val screen = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup()
        check(Ui.idleUntil { screen.get().infoFragment?.view != null })
        var told = 0
        screen.get().infoFragment!!.lifeObservable.addObserver { _, _ -> told++ }
        screen.pause().stop().destroy()
        // Destroying the screen must notify the observer exactly once.
        assertEquals(1, told)
    }

    @Test
    fun aLongDescriptionOffersToExpand() {
        val a = open(1001)
        val info = tab(a, 0)
        // gameInfo is changed in place to a five-line description and bound directly, without a
        // reload.
        a.infoFragment!!.bindDescription(a.gameInfo!!.apply { desc = (1..5).joinToString("\n") { "Chapter $it of the voyage" } })
        assertTrue(Ui.idleUntil { info.findViewById<View>(R.id.desc_expand)!!.visibility == View.VISIBLE })
    }

    @Test
    fun theTeamChoiceListsTheGamesTeams() {
        val a = open(1001)
        var picked = -1
        // The callback receives the picked index, so "Fleet Two" gives 1.
        val dialog = GameTeamDialog(a, "Star Voyage teams", listOf(EnterTeamBean(roomName = "Fleet One"), EnterTeamBean(roomName = "Fleet Two"))) { picked = it }
        dialog.show()
        Ui.idleUntil(10) { false }
        assertTrue(Ui.texts(dialog.window!!.decorView).containsAll(listOf("Star Voyage teams", "Fleet One", "Fleet Two")))
        Taps.tap(dialog.window!!.decorView, "Fleet Two")
        assertEquals(1, picked)
    }

    @Test
    fun detailTabOpensARelatedGame() {
        val a = open(1001)
        // The related game shown on the info tab is game 1002.
        Taps.tap(tab(a, 0), "Kingdom Tactics")
        assertEquals(1002, Taps.next(a)!!.getIntExtra(GameInfoActivity.GAME_ID, 0))
    }

    @Test
    fun relatedTopicOpensTheTopicScreen() {
        val a = open(1001)
        // The topic row shows a relative age: digits, one of three unit words, and a fixed suffix.
        assertTrue(Ui.texts(tab(a, 0)).any { it.matches(Regex("\\d+(天|个月|年)前")) })
        Taps.tap(tab(a, 0), "Space games of the month")
        val next = Taps.next(a)!!
        assertEquals(GameTopicActivity::class.java.name, next.component!!.className)
        // The topic id travels as the String "301", not an Int.
        assertEquals("301", next.getStringExtra("id"))
    }

    @Test
    fun evaluationTabListsCommentsAndLikesOne() {
        Ui.signIn()
        val a = open(1001)
        tab(a, 1)
        assertTrue(Ui.idleUntil { Taps.find(page(a, 1), "Great ships, fair VIP levels.") != null })
        page(a, 1).findViewById<TextView>(R.id.tv_agree_num)!!.performClick()
        // One like on the first listed comment takes its count to 3.
        assertTrue(Ui.idleUntil { page(a, 1).findViewById<TextView>(R.id.tv_agree_num)!!.text.toString() == "3" })
        Taps.tap(page(a, 1), "攻略") // no strategy is written for the game
        assertTrue(Ui.idleUntil { "暂无数据" in Ui.texts(page(a, 1)) })
    }

    @Test
    fun detailTabsTopCommentOpensItsThreadAndTakesALike() {
        Ui.signIn()
        val a = open(1001)
        Taps.tap(tab(a, 0), "Great ships, fair VIP levels.")
        assertEquals(7001, Taps.next(a)?.getIntExtra("message_id", 0))
        val count = page(a, 0).findViewById<TextView>(R.id.tv_agree_num)!!
        val before = count.text.toString()
        assertTrue(before.isNotEmpty())
        page(a, 0).findViewById<View>(R.id.iv_agree)!!.performClick()
        // Compared with the earlier text and not a fixed number, since only a change is expected.
        assertTrue(Ui.idleUntil { count.text.toString() != before })
        // A second like takes it back, so the comment's likes stay as the evaluation tab's test finds them.
        page(a, 0).findViewById<View>(R.id.iv_agree)!!.performClick()
        assertTrue(Ui.idleUntil { count.text.toString() == before })
    }

    @Test
    fun theDetailTabSurvivesARecreateAfterALike() {
        Ui.signIn()
        // The controller is kept so the screen can be recreated later.
        val c = Robolectric.buildActivity(GameInfoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GameInfoActivity::class.java).putExtra(GameInfoActivity.GAME_ID, 1001)).setup()
        check(Ui.idleUntil { c.get().gameInfo != null })
        val count = tab(c.get(), 0).findViewById<TextView>(R.id.tv_agree_num)!!
        val before = count.text.toString()
        // a like and its undo, so the comment's likes stay as the other tests find them
        for (i in 1..2) {
            page(c.get(), 0).findViewById<View>(R.id.iv_agree)!!.performClick()
            // After the first tap the count must differ from before, and after the second it must
            // equal it again; check throws otherwise.
            check(Ui.idleUntil { (count.text.toString() == before) == (i == 2) })
        }
        // recreate tears the screen down and rebuilds it; it must load gameInfo and show the top
        // comment again.
        c.recreate()
        assertTrue(Ui.idleUntil { c.get().gameInfo != null && "Great ships, fair VIP levels." in Ui.texts(c.get()) })
    }

    @Test
    fun anEvaluationRowOpensItsThread() {
        val a = open(1001)
        tab(a, 1)
        assertTrue(Ui.idleUntil { Taps.find(page(a, 1), "Great ships, fair VIP levels.") != null })
        Taps.tap(page(a, 1), "Great ships, fair VIP levels.")
        assertEquals(7001, Taps.next(a)?.getIntExtra("message_id", 0))
    }

    @Test
    fun vipTabListsLevelsAndPrices() {
        val texts = Ui.texts(tab(open(1001), 2))
        // Blank texts are dropped, leaving each VIP level followed by its two prices.
        assertEquals(listOf("VIP1", "¥27", "¥30", "VIP2", "¥80", "¥100"), texts.filter { it.isNotBlank() })
    }

    @Test
    fun aVipPushOpensTheVipTabAndTheTradeTabOpensAnAccountForSale() {
        // The VIP push action makes the screen open on pager index 2.
        val a = open(1001) { putExtra(GameInfoActivity.PUSH_ACTION, PushClickAction.GAME_DETAIL_TAB_VIP.value) }
        assertTrue(Ui.idleUntil { a.findViewById<ViewPager>(R.id.view_pager)!!.currentItem == 2 })
        assertTrue(Ui.texts(a).contains("账号交易"))
        val trade = tab(a, 3)
        assertTrue(Ui.idleUntil { Taps.find(trade, "VIP2 fleet account") != null })
        Taps.tap(trade, "VIP2 fleet account")
        // The trade row passes a url extra ending in the account's detail path for 6001.
        assertTrue(Taps.next(a)!!.getStringExtra("url")!!.endsWith("/accountTradeSale/detail/6001"))
    }

    @Test
    fun teamTileOpensTheGamesGroupChat() {
        Ui.signIn()
        val a = open(1001)
        // The team tile is waited for, since it may be added after loading.
        assertTrue(Ui.idleUntil { a.findViewById<View>(R.id.cl_team) != null })
        a.findViewById<View>(R.id.cl_team)!!.performClick()
        assertEquals("ChatActivity", Taps.next(a)!!.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun taskFloatOpensTheGamesTaskPage() {
        val a = open(1002)
        assertTrue(Ui.idleUntil { a.floatBall != null })
        // Reads FloatingView's private floatView field by reflection; renaming that field breaks
        // this test.
        val ball = app.util.FloatingView::class.java.getDeclaredField("floatView").apply { isAccessible = true }.get(a.floatBall) as View
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A down then an up at the same point counts as a tap on the ball.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("WebActivity", Taps.next(a)!!.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun pushActionOpensTheGiftList() {
        val a = open(1001) { putExtra(GameInfoActivity.PUSH_ACTION, PushClickAction.GAME_DETAIL_TAB_GIFT.value) }
        // The gift push starts GiftListActivity by itself, with no tap.
        assertEquals("GiftListActivity", Taps.next(a)!!.component!!.shortClassName.substringAfterLast('.'))
    }
}

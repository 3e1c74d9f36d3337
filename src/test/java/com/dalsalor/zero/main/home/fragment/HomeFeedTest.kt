/*
 * Drives the home page feed through the shared main screen. Each test opens it with
 * MainScreen.start, finds rows on the RecyclerView by scrolling with scrollTo, and checks the
 * intents that taps start or the state of the first video player in the feed. The two video tests
 * set the active network on the shadowed ConnectivityManager before the main screen starts, so
 * only the network type differs between them. MainScreen.close runs after each test, so one main
 * screen does not outlive its test.
 */
package com.dalsalor.zero.main.home.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** Link-type taps, the game card's video playing in the feed (on Wi-Fi only), the players' recommend wall, on the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeFeedTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    /**
     * The feed list by its id; the !! makes a layout without home_rv fail the test at once rather
     * than later.
     */
    private fun feed(main: MainActivity) = main.findViewById<RecyclerView>(R.id.home_rv)!!

    /** Scrolls the home page list until [found] is on it. */
    private fun <T> scrollTo(list: RecyclerView, found: () -> T?): T? {
        var out: T? = null
        // Each idle pass checks found first and stops once it gives a value; only when it is null
        // does the run block scroll 150 px and return false, so idling goes on. If idleUntil gives
        // up, null comes back.
        Ui.idleUntil { found()?.also { out = it } != null || run { list.scrollBy(0, 150); false } }
        return out
    }

    /**
     * Collects players depth-first in child order; a DkPlayerView is matched before the ViewGroup
     * branch, so players nested inside one are not collected.
     */
    private fun players(v: View): List<DkPlayerView> = when (v) {
        is DkPlayerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { players(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bannersAndIconsOpenWhatTheirLinkTypeNames() {
        val main = MainScreen.start()
        val list = feed(main)
        assertTrue(Ui.idleUntil { MainScreen.find(list, "Star Voyage") != null })
        MainScreen.tap(list, "Star Voyage") // the banner, link type 2: its game
        val game = MainScreen.started(main)!!
        assertEquals(GameInfoActivity::class.java.name, game.component!!.className)
        // The default of 0 makes a missing extra fail the check just as a wrong id would.
        assertEquals(1001, game.getIntExtra("gameId", 0))
        MainScreen.tap(list, "Gifts") // an icon of link type 4: the category tab
        // Requiring the feed to be hidden as well shows that the tab switched, not only that the
        // texts exist somewhere on screen.
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("RPG", "Strategy", "开服")) && !list.isShown })
    }

    @Test
    fun theGameCardsVideoPlaysOnceTheFeedSettlesOnWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports a connected Wi-Fi network, set before the main screen starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val main = MainScreen.start()
        val list = feed(main)
        val player = scrollTo(list) { players(list).firstOrNull() }!!
        assertEquals(backend.url() + "video/star-voyage.mp4", player.url)
        // The game card is taken as the player's grandparent view, whose name row is checked next.
        val card = player.parent.parent as View
        assertTrue(Ui.idleUntil { card.findViewById<TextView>(R.id.tv_game_name)!!.text.toString() == "Star Voyage" })
        // Before any scroll the player is still, so playing afterwards follows from the scroll
        // settling.
        assertTrue(!player.isPlaying)
        list.smoothScrollBy(0, 20) // the feed plays a video once scrolling settles
        assertTrue(Ui.idleUntil { player.isPlaying })
        // A height above zero means the topic card has been laid out, not just attached.
        assertTrue(scrollTo(list) { list.findViewById<View>(R.id.card_view)?.takeIf { it.height > 0 } } != null) // the topic card
        assertTrue("Topics" in Ui.texts(list))
    }

    @Test
    fun recommendWallShowsAReviewThatOpensItsThreadAndGame() {
        val main = MainScreen.start()
        val list = feed(main)
        assertTrue(scrollTo(list) { MainScreen.find(list, "Great ships, fair VIP levels.") } != null)
        MainScreen.tap(list, "Great ships, fair VIP levels.")
        val review = MainScreen.started(main)!!
        assertEquals(MessageReplayActivity::class.java.name, review.component!!.className)
        assertEquals(7001, review.getIntExtra("message_id", 0))
        val row = list.findViewById<View>(R.id.layout_home_page_game)!! // the review's game row
        assertTrue(Ui.idleUntil { row.findViewById<TextView>(R.id.tv_game_name)!!.text.toString() == "Star Voyage" })
        row.performClick()
        assertEquals(GameInfoActivity::class.java.name, MainScreen.startedName(main))
    }

    @Test
    fun rulesTheFeedVideoStaysStillOffWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Same as the Wi-Fi test but with TYPE_MOBILE.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val main = MainScreen.start()
        val list = feed(main)
        val player = scrollTo(list) { players(list).firstOrNull() }!!
        list.smoothScrollBy(0, 20)
        // A condition that is never true makes idleUntil spend its full count of 80, giving any
        // autoplay time to begin before the check.
        Ui.idleUntil(80) { false }
        assertTrue(!player.isPlaying) // mobile data: no autoplay
    }
}

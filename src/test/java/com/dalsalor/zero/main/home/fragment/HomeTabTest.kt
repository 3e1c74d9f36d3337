/*
 * Checks the home tab's top tabs, built from templates the test backend serves, and the page each
 * kind of tab shows: the recommended feed, the ranking page with its tag lists, a web page and a
 * topic page. Taps go through MainScreen, which finds a shown text and clicks it or its nearest
 * clickable parent, and opened screens are read back as started intents. A last test attaches a
 * WelfareFragment on its own to check the camera intent it builds.
 */
package com.dalsalor.zero.main.home.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.download.DownloadActivity
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.search.activity.SearchActivity
import com.dalsalor.zero.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's server-driven top tabs and what each kind of page shows and opens. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    /**
     * The pager behind the top tabs; currentItem is the chosen tab's index, 1 for Ranking here.
     */
    private fun home(main: android.app.Activity) = main.findViewById<ViewPager>(R.id.view_pager)!!

    /** The texts of the home page list, scrolled through from top to bottom. */
    private fun pageTexts(list: RecyclerView): Set<String> {
        // Scrolls to every position so each row is bound at least once, collecting texts into a
        // set that drops repeats; the position range is read once at loop start, so rows added
        // during the loop are not visited, and an empty adapter gives an empty set.
        val seen = HashSet<String>()
        for (k in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(k)
            // Idles a few passes after each scroll so the new row is laid out before its texts are
            // read.
            Ui.idleUntil(4) { false }
            seen.addAll(Ui.texts(list))
        }
        return seen
    }

    @Test
    fun topTabsFollowTheTemplatesAndTheHeaderOpensSearchAndDownloads() {
        val main = MainScreen.start()
        assertTrue(Ui.texts(main).containsAll(listOf("Recommended", "Ranking", "Topic", "Events")))
        MainScreen.tap(main, "Ranking")
        assertEquals(1, home(main).currentItem)
        main.findViewById<View>(R.id.iv_search)!!.performClick()
        assertEquals(SearchActivity::class.java.name, MainScreen.startedName(main))
        main.findViewById<View>(R.id.iv_download)!!.performClick()
        assertEquals(DownloadActivity::class.java.name, MainScreen.startedName(main))
    }

    @Test
    fun reloadedTemplatesKeepTheChosenTab() {
        val main = MainScreen.start()
        MainScreen.tap(main, "Ranking")
        val before = home(main).adapter
        UserManager.getInstance().getLoggedInLiveData().value = false // a sign-in change reloads the templates
        // Compares by identity: a new adapter instance shows the templates were reloaded, even if
        // its contents are equal.
        assertTrue(Ui.idleUntil { home(main).adapter !== before })
        // The chosen index survives the reload: still 1, Ranking.
        assertEquals(1, home(main).currentItem)
    }

    @Test
    fun recommendedPageShowsBannerIconsAndCards() {
        val main = MainScreen.start()
        val list = main.findViewById<RecyclerView>(R.id.home_rv)!!
        // Waiting for more than two items lets the feed fill before its texts are gathered.
        assertTrue(Ui.idleUntil { list.adapter!!.itemCount > 2 })
        assertTrue(pageTexts(list).containsAll(listOf("Gifts", "Hot now", "Topics", "Strategy pick", "Players say", "Relax")))
    }

    @Test
    fun rankTabListsGamesByTagAndOpensOne() {
        val main = MainScreen.start()
        MainScreen.tap(main, "Ranking")
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("Hot", "Top rated", "New")) })
        MainScreen.tap(main, "Top rated")
        // fragments[0] is taken as the home tab's fragment; its child manager holds the top tabs'
        // pages.
        val page = main.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is RankFragment }
        var ranked: RecyclerView? = null
        assertTrue(Ui.idleUntil {
            // Each tag's list lives in its own child fragment; the one shown with more than one
            // row is the Top rated list just chosen.
            ranked = page.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }
                .firstOrNull { it.isShown && it.adapter!!.itemCount > 1 }
            ranked != null
        })
        assertTrue(Ui.texts(ranked!!).containsAll(listOf("Star Voyage", "Sail the stars"))) // the first row's game, the best rated
        // Clicking the first row, the best rated game, must open its detail.
        ranked!!.getChildAt(0).performClick()
        assertEquals(GameInfoActivity::class.java.name, MainScreen.startedName(main))
    }

    @Test
    fun webTabLoadsItsPage() {
        val main = MainScreen.start()
        MainScreen.tap(main, "Events")
        val web = main.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is WebFragment }
        // Robolectric's WebView shadow records the last URL asked for, which is compared here.
        assertTrue(Ui.idleUntil { web.view?.findViewById<WebView>(R.id.web)?.let { shadowOf(it).lastLoadedUrl } == "https://h5.example/events" })
    }

    @Test
    fun topicTabShowsTheTopicsGames() {
        val main = MainScreen.start()
        MainScreen.tap(main, "Topic")
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("Kingdom Tactics", "Commander box")) }) // its game with the game's gift
    }

    @Test
    fun welfarePageHandsTheCameraAContentAddress() { // a file address given to another app throws from Android 7 on
        val welfare = WelfareFragment()
        // commitNow attaches the fragment, which has no container, before the next line, so it is
        // attached when createCameraIntent is called.
        MainScreen.start().supportFragmentManager.beginTransaction().add(welfare, "welfare").commitNow()
        val output = welfare.createCameraIntent().getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // Only the scheme is checked, not the address itself.
        assertEquals("content", output.scheme)
    }
}

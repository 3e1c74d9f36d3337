package com.dalsalor.zero.main.home.fragment

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.im.util.setGameNameWithSize
import app.span.CenteredImageSpan
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.zero.main.category.fragment.ClassOpenServerFragment
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import java.time.LocalDate

/** The category tab lists the game tags and each tag's games; a game opens its detail; a tag chosen elsewhere is selected.
 *  Its last page lists the games opening servers by day and the recommended ones. */
@RunWith(RobolectricTestRunner::class)
class ClassFragmentTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    private fun game(main: android.app.Activity, name: String) = Ui.texts(main).firstOrNull { it.startsWith(name) }

    @Test
    fun tagsListTheirGamesAndAGameOpensItsDetail() {
        val main = MainScreen.start()
        MainScreen.tap(main, "分类")
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("RPG", "Strategy", "Casual")) && game(main, "Star Voyage") != null })
        MainScreen.tap(main, "Strategy")
        assertTrue(Ui.idleUntil { game(main, "Kingdom Tactics") != null })
        MainScreen.tap(main, game(main, "Kingdom Tactics")!!)
        assertEquals(GameInfoActivity::class.java.name, MainScreen.startedName(main))
    }

    @Test
    fun aTagChosenElsewhereOpensTheCategoryTabOnIt() {
        val main = MainScreen.start()
        EventBus.getDefault().post(3, "home_to_new_class_to_tag")
        assertTrue(Ui.idleUntil { game(main, "Star Farm") != null })
    }

    /** A BT game's name in the list is cut to fit with an icon; one set while its row is hidden waits until it is shown. */
    @Test
    fun aHiddenTeamNameIsCutOnceShown() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val name = TextView(a).apply { visibility = View.GONE }
        a.setContentView(FrameLayout(a).apply { addView(name, 200, ViewGroup.LayoutParams.WRAP_CONTENT) })
        Ui.idleUntil(2) { false }
        name.setGameNameWithSize("Star Voyage: the long fleet edition with guilds and wars", isTeam = true, maxWidth = 0)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle) // nothing keeps posting itself while the name is hidden
        name.visibility = View.VISIBLE
        assertTrue(Ui.idleUntil { (name.text as? Spanned)?.getSpans(0, name.text.length, CenteredImageSpan::class.java)?.isNotEmpty() == true })
    }

    /** Opens the category tab's open-server page (after the tags) and hands back its view. */
    private fun openServerPage(main: MainActivity): View {
        MainScreen.tap(main, "分类")
        assertTrue(Ui.idleUntil { MainScreen.find(main.window.decorView, "开服") != null })
        MainScreen.tap(main, "开服")
        val tab = main.supportFragmentManager.fragments.first { it is ClassFragment }
        return tab.childFragmentManager.fragments.first { it is ClassOpenServerFragment }.requireView()
    }

    @Test @Config(qualifiers = "w360dp-h800dp")
    fun openServerPageListsTodaysServersAndOpensAGame() {
        val main = MainScreen.start()
        openServerPage(main)
        val today = LocalDate.now()
        assertTrue(Ui.idleUntil { Ui.texts(main).containsAll(listOf("今日开服", "Kingdom Tactics", "$today 18:00")) })
        MainScreen.tap(main, "Kingdom Tactics")
        assertEquals(GameInfoActivity::class.java.name, MainScreen.startedName(main))
        MainScreen.tap(main, "明日开服") // another day lists that day's openings only
        val days = main.supportFragmentManager.fragments.first { it is ClassFragment }.childFragmentManager.fragments.first { it is ClassOpenServerFragment }
        val tomorrow = { days.childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("type") == 2 }?.view }
        assertTrue(Ui.idleUntil { tomorrow()?.let { "${today.plusDays(1)} 10:00" in Ui.texts(it) } == true })
        assertTrue("Kingdom Tactics" !in Ui.texts(tomorrow()!!))
    }

    @Test @Config(qualifiers = "w360dp-h800dp")
    fun openServerPageRecommendsHotGames() {
        val main = MainScreen.start()
        val recommended = (openServerPage(main) as ViewGroup).getChildAt(0) // the row above the day tabs
        assertTrue(Ui.idleUntil { "Star Voyage" in Ui.texts(recommended) })
        assertTrue("Kingdom Tactics" !in Ui.texts(recommended)) // not a hot game
        MainScreen.tap(recommended, "Star Voyage")
        assertEquals(GameInfoActivity::class.java.name, MainScreen.startedName(main))
    }
}

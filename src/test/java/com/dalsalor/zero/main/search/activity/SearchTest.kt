/*
 * Each test opens SearchActivity fresh and drives it through the search field, the hot word tags
 * and the history area. It waits for the Backend results to appear in the list. The history is
 * checked by opening a second instance, which must show the keyword kept by the first, so the
 * history outlives the activity. Clearing goes through a confirm dialog and hides the history
 * layout.
 */
package com.dalsalor.zero.main.search.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.testing.BackendRunning
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Searching by keyword, the history kept for it, hot words and clearing the history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : BackendRunning() {
    /**
     * Builds a new instance on each call; a second instance is how the tests see what the first
     * one kept.
     */
    private fun open(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun results(a: SearchActivity): View = a.findViewById(R.id.rv_search)!!

    private fun history(a: SearchActivity): View = a.findViewById(R.id.layout_search_history)!!

    @Test
    fun keywordListsMatchesAndATapOpensTheGameAndKeepsTheKeyword() {
        val a = open()
        a.findViewById<EditText>(R.id.et_search)!!.setText("Kingdom")
        assertTrue(Ui.idleUntil { Taps.find(results(a), "Kingdom Tactics") != null })
        // Star Voyage must be absent, so the list is filtered by the keyword rather than showing
        // every game.
        assertNull(Taps.find(results(a), "Star Voyage"))
        // isShown alone could pass for a view of zero size; the height check shows it was laid
        // out.
        assertTrue(a.findViewById<View>(R.id.iv_clear_input)!!.let { it.isShown && it.height > 0 })
        Taps.tap(results(a), "Kingdom Tactics")
        // 1002 is the GAME_ID of Kingdom Tactics in the started intent; the default 0 makes a
        // missing extra fail.
        assertEquals(1002, Taps.next(a)!!.getIntExtra(GameInfoActivity.GAME_ID, 0))
        val again = open()
        assertTrue(Ui.idleUntil { Taps.find(history(again), "Kingdom") != null })
    }

    @Test
    fun resultsFillTheRefreshLayoutAndANoMatchSaysSo() {
        val a = open()
        // The results list must sit directly inside refresh_layout.
        assertEquals(a.findViewById<View>(R.id.refresh_layout), results(a).parent)
        a.findViewById<EditText>(R.id.et_search)!!.setText("zzqx")
        // With no match, empty_layout must show its placeholder text.
        assertTrue(Ui.idleUntil { Ui.texts(a.findViewById<View>(R.id.empty_layout)!!).contains("暂无数据") })
    }

    @Test
    fun hotWordSearchesAndClearingEmptiesTheHistory() {
        val a = open()
        assertTrue(Ui.idleUntil { Taps.find(a.findViewById<View>(R.id.hot_word_tags)!!, "Star") != null })
        Taps.tap(a.findViewById<View>(R.id.hot_word_tags)!!, "Star")
        // The tapped hot word is written into the search field, and results for it must follow.
        assertEquals("Star", a.findViewById<EditText>(R.id.et_search)!!.text.toString())
        assertTrue(Ui.idleUntil { Taps.find(results(a), "Star Voyage") != null })
        // the keyboard's action key sends the action the field asks for
        a.findViewById<EditText>(R.id.et_search)!!.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
        // After the editor action, a fresh instance must list Star in its history.
        val again = open()
        assertTrue(Ui.idleUntil { Taps.find(history(again), "Star") != null })
        assertTrue("搜索历史" in Ui.texts(again) && again.findViewById<View>(R.id.iv_clear_search_history)!!.height > 0)
        again.findViewById<View>(R.id.iv_clear_search_history)!!.performClick()
        // tv_positive in the latest dialog confirms the clear.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive)!!.performClick()
        // An empty history hides the whole history layout rather than showing an empty list.
        assertTrue(Ui.idleUntil { history(again).visibility != View.VISIBLE })
    }
}

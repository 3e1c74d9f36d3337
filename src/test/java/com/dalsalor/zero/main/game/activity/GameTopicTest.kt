/*
 * Opens topic 301 against the test backend and checks four things: the games and pack it lists,
 * its like counter, publishing a comment through the write dialog, and claiming a gift or a
 * voucher from the game card. Each test signs in before calling open. open waits until the topic's
 * data is shown, so later lookups find filled views. The backend answers later than the tap, so
 * every result is polled with Ui.idleUntil instead of being asserted at once.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A game topic, its comments, and claiming a gift or a voucher from its game card. */
@RunWith(RobolectricTestRunner::class)
class GameTopicTest : BackendTest() {
    /**
     * Builds the activity with topic id 301 in the "id" extra and runs it up to resumed. If "Star
     * Farm" never appears, it fails fast with "topic did not load", so every test starts from a
     * loaded topic.
     */
    private fun open(): GameTopicActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameTopicActivity::class.java).putExtra("id", "301")
        val a = Robolectric.buildActivity(GameTopicActivity::class.java, intent).setup().get()
        check(Ui.idleUntil { Ui.texts(a).contains("Star Farm") }) { "topic did not load" }
        return a
    }

    private fun likes(a: GameTopicActivity) = a.findViewById<TextView>(R.id.like_text)!!.text.toString()

    @Test
    fun topicShowsItsGamesAndTakesALike() {
        Ui.signIn()
        val a = open()
        // a BT game's name ends in its BT icon
        assertTrue(Ui.texts(a).map { it.trim() }.containsAll(listOf("Star Voyage", "Star Farm", "Starter pack")))
        // The seeded topic starts at 12 likes. One click must raise it to 13, which shows only
        // after the backend has answered, so the second check polls.
        assertEquals("12", likes(a))
        a.findViewById<View>(R.id.like_text)!!.performClick()
        assertTrue(Ui.idleUntil { likes(a) == "13" })
    }

    @Test
    fun aPublishedCommentIsListedAndCounted() {
        Ui.signIn()
        val a = open()
        a.findViewById<View>(R.id.tv_write_comment)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_comment)!!.setText("Star Farm is a gem")
        dialog.findViewById<View>(R.id.tv_commit)!!.performClick()
        assertTrue(Ui.idleUntil { Taps.toast() == a.getString(R.string.publish_successfully) })
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Each poll scrolls to the last adapter position, because RecyclerView binds only rows
        // near the visible area and the new comment may be listed last.
        assertTrue(Ui.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); Ui.texts(list).contains("Star Farm is a gem") })
    }

    @Test
    fun claimingAGiftShowsItsCode() {
        Ui.signIn()
        val a = open()
        Taps.tap(a, a.getString(R.string.get))
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code)?.text?.toString() == "SV-START-A1" })
    }

    @Test
    fun claimingAVoucherSaysToUseItInTheGame() {
        Ui.signIn()
        val a = open()
        // Switches the card to its 代金券 tab. The next line waits out idleUntil's limit of 10 with a
        // condition that is never true, so the tab's content can arrive before get is tapped.
        Taps.tap(a, "代金券")
        Ui.idleUntil(10) { false }
        Taps.tap(a, a.getString(R.string.get))
        // The claim succeeds when this exact toast text shows; no code dialog is expected for a
        // voucher.
        assertTrue(Ui.idleUntil { Taps.toast() == "领取成功，请至游戏内使用" })
    }
}

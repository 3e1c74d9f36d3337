/*
 * Drives MessageReplayActivity the way a reply or like message opens it. open() builds the screen
 * from an intent and waits for the seeded comment, and reply() types into the comment dialog and
 * commits. The first test checks a like and a reply. The second checks a signed-out like, then an
 * empty reply. Sign-in state carries across screens, so the second test opens a fresh screen after
 * Ui.signIn rather than reusing the signed-out one.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.testing.BackendTest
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
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A comment thread opened from a reply or like message: read it, like it, reply to it; an empty reply and a signed-out like. */
@RunWith(RobolectricTestRunner::class)
class CommentThreadTest : BackendTest() {
    private fun open(): MessageReplayActivity {
        // as a reply or like message opens it (MessageActivity)
        val intent = Intent().putExtra("message_id", 7001).putExtra("message_type", 1).putExtra("game_name", "Star Voyage").putExtra("typd_id", "1001")
        // Robolectric's setup() runs the screen through create, start and resume before get()
        // returns it.
        val thread = Robolectric.buildActivity(MessageReplayActivity::class.java, intent).setup().get()
        // Callers may tap right away because open() only returns once comment 7001's text is
        // shown; check throws IllegalStateException if it never appears.
        check(Ui.idleUntil { "Great ships, fair VIP levels." in Ui.texts(thread) })
        return thread
    }

    private fun reply(thread: MessageReplayActivity, text: String) {
        thread.findViewById<View>(R.id.tv_hint)!!.performClick()
        // getLatestDialog returns the dialog the hint tap just opened, so nothing may open another
        // dialog between the click and this lookup.
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<EditText>(R.id.et_comment)!!.setText(text)
        dialog.findViewById<View>(R.id.tv_commit)!!.performClick()
    }

    @Test
    fun aThreadIsReadLikedAndRepliedTo() {
        Ui.signIn()
        val thread = open()
        assertTrue("0条回复" in Ui.texts(thread))
        thread.findViewById<View>(R.id.ll_agree)!!.performClick()
        // One like takes the seeded count to 3.
        assertTrue(Ui.idleUntil { thread.findViewById<TextView>(R.id.tv_agree_count)!!.text.toString() == "3" })
        reply(thread, "Agreed, fair levels.")
        assertTrue(Ui.idleUntil { "1条回复" in Ui.texts(thread) })
        // RecyclerView only lays out visible rows, so the new reply's row has no text for Ui.texts
        // until it is scrolled into view.
        thread.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(1)
        assertTrue(Ui.texts(thread).toString(), Ui.idleUntil { Ui.texts(thread).any { it.endsWith("Agreed, fair levels.") } })
    }

    @Test
    fun anEmptyReplyIsRefusedAndLikingAsksForALogin() {
        val signedOut = open()
        signedOut.findViewById<View>(R.id.ll_agree)!!.performClick()
        // While signed out, the like starts PhoneAuthActivity instead of counting; the safe calls
        // turn a missing start into a failed assert rather than an exception.
        assertEquals(com.dalsalor.zero.main.login.activity.PhoneAuthActivity::class.java.name, shadowOf(signedOut).nextStartedActivity?.component?.className)
        Ui.signIn()
        val thread = open()
        val before = Ui.texts(thread)
        reply(thread, "  ")
        // With a condition that never holds, this just lets queued work run for a budget of 20
        // before checking.
        Ui.idleUntil(20) { false }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing) // refused: the dialog stays, nothing is sent
        assertEquals(before, Ui.texts(thread))
    }
}

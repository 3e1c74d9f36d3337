/*
 * Seeds thread 7001 with replies posted straight through the app's HTTP service under two
 * accounts. It then opens the thread as the account that posted last and drives each reply's like
 * button and long-press menu. replyAs must run before open so the replies exist when the thread
 * loads. The account signed in at open decides which reply is one's own, so tests post player2's
 * reply, sign out, and post tester's reply last.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.main.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** In a comment thread a reply is liked, reported through the report dialog and, when it is the user's own, deleted; the rules: no report of one's own reply, no delete of another's. */
@RunWith(RobolectricTestRunner::class)
class ReplyActionsTest : BackendTest() {
    private fun open(): MessageReplayActivity {
        // as a reply message opens it (MessageActivity)
        val intent = Intent().putExtra("message_id", 7001).putExtra("message_type", 1).putExtra("game_name", "Star Voyage").putExtra("typd_id", "1001")
        val thread = Robolectric.buildActivity(MessageReplayActivity::class.java, intent).setup().get()
        // Polls up to 400 rounds for the main comment's text before any row is looked up.
        check(Ui.idleUntil(400) { "Great ships, fair VIP levels." in Ui.texts(thread) })
        return thread
    }

    private fun replyAs(account: String, password: String, text: String) {
        Ui.signIn(account, password)
        // blockingFirst waits for the backend's answer, so the reply is stored before the next
        // sign-in or before open.
        BTApp.getInstances().httpServer.addComment(BasePresenter.setPostParams(hashMapOf<String, Any>("commentType" to 2, "commentId" to 7001,
            "relationId" to "1001", "content" to text))).blockingFirst()
    }

    /** The content area of the reply row showing [text], scrolled into view. */
    private fun row(thread: MessageReplayActivity, text: String): View {
        val list = thread.findViewById<RecyclerView>(R.id.recycler_view)!!
        var k = 0
        // Each miss scrolls to the next position, wrapping by item count, until the row holding
        // the text is bound. On failure the message lists the texts that were seen.
        check(Ui.idleUntil { Taps.find(list, text) != null || run { list.scrollToPosition(k++ % list.adapter!!.itemCount); false } }) { Ui.texts(list).toString() }
        // Taps.find returns the text's view, and its parent is the content area that takes the
        // long press. The parent of that content area is the whole row, which holds the like
        // views.
        return Taps.find(list, text)!!.parent as View
    }

    /** Long-presses the reply showing [text] and taps [item] in the menu that opens. */
    private fun menu(thread: MessageReplayActivity, text: String, item: Int) {
        val content = row(thread, text)
        content.performLongClick()
        // The entry is looked up in the same row, so the menu that opens belongs to the
        // long-pressed reply.
        val entry = (content.parent as View).findViewById<View>(item)!!
        check(Ui.idleUntil { entry.isShown }) { "menu did not open" }
        entry.performClick()
    }

    @Test
    fun aReplyIsLikedReportedAndDeleted() {
        replyAs("player2", "secret99", "Player two chimes in")
        Ui.signOut()
        replyAs("tester", "test1234", "My own reply, soon taken back")
        val thread = open()
        // The time shown must be a four-digit year followed by two-digit month, day, hour and
        // minute; a value with seconds would fail.
        assertTrue(thread.findViewById<TextView>(R.id.tv_time)!!.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        (row(thread, "Player two chimes in").parent as View).findViewById<View>(R.id.iv_agree)!!.performClick()
        assertTrue(Ui.idleUntil { (row(thread, "Player two chimes in").parent as View).findViewById<TextView>(R.id.tv_agree_num)!!.text.toString() == "1" })
        menu(thread, "Player two chimes in", R.id.tv_report)
        // After the report dialog's choice, the next started intent must carry a web URL that
        // includes this exact query.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.c)!!.performClick()
        assertTrue(Taps.next(thread)!!.getStringExtra(WebActivity.URL)!!.contains("beWhistleBlowingUserid=10002&sourceType=1"))
        menu(thread, "My own reply, soon taken back", R.id.tv_delete)
        // Deletion passes once no row in the list shows the text any more.
        assertTrue(Ui.idleUntil { Taps.find(thread.findViewById(R.id.recycler_view)!!, "My own reply, soon taken back") == null })
    }

    @Test
    fun ownRepliesCannotBeReportedNorOtherPlayersDeleted() {
        replyAs("player2", "secret99", "Player two again")
        Ui.signOut()
        replyAs("tester", "test1234", "Mine, not to be reported")
        val thread = open()
        menu(thread, "Mine, not to be reported", R.id.tv_report)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.c)!!.performClick()
        // Reporting one's own reply ends in this toast, which is checked at once with no polling.
        assertEquals("不能举报自己", Taps.toast())
        menu(thread, "Player two again", R.id.tv_delete)
        assertTrue(Ui.idleUntil { Taps.toast() == "not your comment" })
        // row fails through check if the text is missing, so this call asserts that the other
        // player's reply is still listed.
        row(thread, "Player two again")
    }

    @Test
    fun aReplyToAPlayerShowsItsTextAsTyped() {
        Ui.signIn()
        BTApp.getInstances().httpServer.addComment(BasePresenter.setPostParams(hashMapOf<String, Any>("commentType" to 2, "commentId" to 7001,
            "relationId" to "1001", "replyNickname" to "player2", "content" to "Join guild <StarFleet> & win"))).blockingFirst()
        // The row shows 回复, the nickname and a colon in front of the content. The angle brackets
        // and ampersand must appear as typed rather than being read as markup.
        row(open(), "回复player2：Join guild <StarFleet> & win")
    }
}

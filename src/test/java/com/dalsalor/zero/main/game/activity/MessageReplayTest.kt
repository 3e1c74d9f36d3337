/*
 * Opens the reply thread of comment 7001 while signed in and first checks the thread's layout and
 * the main comment's like count. It then posts a reply through the comment dialog and waits until
 * both the reply and the reply count show. Everything after setup polls with Ui.idleUntil, because
 * the thread and the posted reply come from the backend.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A comment's thread takes a reply, which is listed under it and counted in the title. */
@RunWith(RobolectricTestRunner::class)
class MessageReplayTest : BackendTest() {
    @Test
    fun aReplyIsListedUnderTheComment() {
        Ui.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageReplayActivity::class.java)
            .putExtra("message_id", 7001).putExtra("message_type", 1).putExtra("typd_id", "1001")
        val a = Robolectric.buildActivity(MessageReplayActivity::class.java, intent).setup().get()
        assertTrue(Ui.idleUntil { Ui.texts(a).contains("Great ships, fair VIP levels.") })
        // Returns a view's on-screen y. getLocationOnScreen fills the two-slot array with x and
        // then y, and index 1 is read, so a smaller value means higher on the screen.
        val top = { id: Int -> IntArray(2).also { a.findViewById<View>(id)!!.getLocationOnScreen(it) }[1] }
        assertTrue(Ui.idleUntil { top(R.id.title_bar) < top(R.id.tv_nickname) && top(R.id.tv_nickname) < top(R.id.recycler_view) }) // title bar, main comment, then the replies
        assertTrue(Ui.idleUntil { "2" in Ui.texts(a.findViewById<View>(R.id.ll_agree)!!) }) // the main like holds its count
        a.findViewById<View>(R.id.tv_hint)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_comment)!!.setText("Agreed, VIP2 is worth it")
        dialog.findViewById<View>(R.id.tv_commit)!!.performClick()
        // The reply and the count text 1条回复 are awaited together, so both the list and the count
        // must have refreshed after the post.
        assertTrue(Ui.idleUntil { Ui.texts(a).containsAll(listOf("Agreed, VIP2 is worth it", "1条回复")) })
    }
}

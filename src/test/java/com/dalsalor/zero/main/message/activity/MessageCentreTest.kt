/*
 * Starts a fresh Backend for each test, publishes its url in the huli.server property, and signs
 * out and stops it afterwards. MessageActivity is opened either from the My tab or directly at a
 * tab index. The companion helpers find a list row by the text it shows, open the centre once a
 * given text appears, and read a badge as its text, or as an empty string when hidden. The tests
 * click rows, then assert on the started intent and on how the badges drop as messages are read or
 * deleted.
 */
package com.dalsalor.zero.main.message.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentPersonalBinding
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.gift.activity.GiftListActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.home.fragment.PersonalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The message centre from the My tab, its unread badges, reply/like and system messages, the detail page. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private lateinit var backend: Backend

    @Before // each test reads and changes the seeded messages afresh
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
    }

    @After
    fun signOutAndStop() {
        // Signing out before stopping leaves no session behind; the next test signs in again
        // against a new Backend.
        Ui.signOut()
        backend.stop()
    }

    companion object {
        /** The innermost list row (a child of a RecyclerView, or the content of a swipe row) that shows [text]. */
        fun row(v: View, text: String): View? {
            // Children are searched first, so the deepest matching row wins when rows are nested.
            if (v is android.view.ViewGroup) for (k in 0 until v.childCount) row(v.getChildAt(k), text)?.let { return it }
            // A view counts as a row only if its parent is a RecyclerView and its texts contain
            // text. For a swipe row, the first child of swipe_content is returned, which is the
            // part the tests click; otherwise the row itself is returned.
            if (v.parent is RecyclerView && text in Ui.texts(v)) return v.findViewById<android.view.ViewGroup>(R.id.swipe_content)?.getChildAt(0) ?: v
            return null
        }

        /**
         * Signs in, passes tab in DEFAULT_TAB (the tests use 1 for likes and 2 for system
         * messages), and returns only once shown appears, so callers start from loaded data. check
         * throws if it never does.
         */
        fun centre(tab: Int, shown: String): Activity {
            Ui.signIn()
            val intent = Intent().putExtra(MessageActivity.DEFAULT_TAB, tab)
            val centre = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
            check(Ui.idleUntil { shown in Ui.texts(centre) })
            return centre
        }

        /**
         * A hidden badge reads as an empty string, so a test can wait for a count to vanish, e.g.
         * the like badge going from 1 to "" once its like is opened.
         */
        fun badge(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
    }

    @Test
    fun myTabOpensTheCentreWithUnreadBadges() {
        Ui.signIn()
        app.home.player.FragmentCache.getInstance().clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        // The Boolean is unused; the first call below throws if no PersonalFragment appeared.
        Ui.idleUntil { main.supportFragmentManager.fragments.any { it is PersonalFragment && it.view != null } }
        val personal = main.supportFragmentManager.fragments.first { it is PersonalFragment }
        // secondHeaderIcon is reached through the data binding attached to the fragment's root
        // view.
        DataBindingUtil.getBinding<FragmentPersonalBinding>(personal.requireView())!!.secondHeaderIcon.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, next.component!!.className)
        val centre = Robolectric.buildActivity(MessageActivity::class.java, next).setup().get()
        // The total badge reads 2 for the seeded messages, while the reply and like badges read 1
        // each below.
        assertTrue(Ui.idleUntil { badge(centre, R.id.tv_message_num) == "2" })
        assertTrue(Ui.texts(centre).containsAll(listOf("回复我的", "收到的赞", "系统消息", "Agreed, the fleets are great.")))
        assertTrue(Ui.texts(centre).any { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) }) // the message's time, not raw milliseconds
        assertEquals("1", badge(centre, R.id.tv_message_num_replay))
        assertEquals("1", badge(centre, R.id.tv_message_num_dian_zan))
    }

    @Test
    fun aLikeOpensTheCommentThreadAndIsRead() {
        val centre = centre(1, "Great ships, fair VIP levels.")
        row(centre.window.decorView, "Great ships, fair VIP levels.")!!.performClick()
        // Opening the like marks it read, so its badge hides and reads as an empty string.
        assertTrue(Ui.idleUntil { badge(centre, R.id.tv_message_num_dian_zan) == "" })
        val next = shadowOf(centre).nextStartedActivity
        assertEquals(MessageReplayActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aSystemMessageRoutesByItsActionAndSwipesAway() {
        val centre = centre(2, "Your gift pack is ready")
        row(centre.window.decorView, "Your gift pack is ready")!!.performClick()
        // The start is waited for here rather than read at once, so it may come after queued work
        // runs.
        assertTrue(Ui.idleUntil { shadowOf(centre).peekNextStartedActivity() != null })
        assertEquals(GiftListActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        // Goes up two parents from the row content to the swipe row, finds the delete label there,
        // and clicks the label's parent rather than the label itself.
        val delete = findText(row(centre.window.decorView, "Your gift pack is ready")!!.parent.parent as View, "删除")!!
        (delete.parent as View).performClick()
        // The message's text must leave the screen entirely, not just lose its badge.
        assertTrue(Ui.idleUntil { "Your gift pack is ready" !in Ui.texts(centre) })
    }

    @Test
    fun aSystemMessageDetailShowsItsTitleAndMarksItRead() {
        val centre = centre(2, "Welcome")
        row(centre.window.decorView, "Welcome")!!.performClick()
        val next = shadowOf(centre).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, next).setup().get()
        assertTrue(Ui.idleUntil { "Welcome" in Ui.texts(detail) })
        // The centre's total badge must fall to 1 once the detail page has marked the message
        // read.
        assertTrue(Ui.idleUntil { badge(centre, R.id.tv_message_num) == "1" })
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; unlike row, it
     * does not require a RecyclerView parent.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (k in 0 until v.childCount) findText(v.getChildAt(k), text)?.let { return it }
        return null
    }
}

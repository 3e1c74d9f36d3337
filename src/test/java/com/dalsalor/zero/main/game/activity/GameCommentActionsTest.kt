package com.dalsalor.zero.main.game.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Evaluation rows show author and time; a long press on an evaluation row opens its menu: the user's own review is deleted, another player's is reported. */
@RunWith(RobolectricTestRunner::class)
class GameCommentActionsTest : BackendTest() {
    /** Long-presses the row showing [text] and taps [item] in the menu that opens. */
    private fun menu(list: View, text: String, item: Int) {
        val content = Taps.find(list, text)!!.parent as View
        content.performLongClick()
        val entry = (content.parent as View).findViewById<View>(item)!!
        check(Ui.idleUntil { entry.isShown }) { "menu did not open" }
        entry.performClick()
    }

    @Test
    fun ownReviewIsDeletedAndAnotherPlayersIsReported() {
        Ui.signIn()
        BTApp.getInstances().httpServer.addComment(BasePresenter.setPostParams(hashMapOf<String, Any>("commentType" to 1, "relationId" to 1001,
            "type" to 1, "starNum" to 3, "content" to "My own review, soon taken back"))).blockingFirst()
        val detail = GameInfoTest.open(1001)
        detail.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        val list = detail.commentFragment!!.requireView()
        check(Ui.idleUntil { Taps.find(list, "My own review, soon taken back") != null })
        menu(list, "My own review, soon taken back", R.id.tv_delete)
        assertTrue(Ui.idleUntil { Taps.find(list, "My own review, soon taken back") == null })
        assertEquals(detail.getString(R.string.delete_successfully), Taps.toast())

        // each row heads with its author's nickname and the time it was posted (seed comment 7001 by Player Two)
        val row = Taps.find(list, "Great ships, fair VIP levels.")!!.parent.parent as View
        val posted = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date(1765200000000))
        assertEquals(listOf("Player Two", posted), Ui.texts(row).take(2))
        menu(list, "Great ships, fair VIP levels.", R.id.tv_report)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.c)!!.performClick()
        val web = Taps.next(detail)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WebActivity.URL)!!.endsWith("beWhistleBlowingUserid=10002&sourceType=1&sourceId=7001"))
    }
}

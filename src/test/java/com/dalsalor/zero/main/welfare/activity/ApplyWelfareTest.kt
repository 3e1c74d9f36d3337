/*
 * Starts each screen from the intent the previous one started, read from Robolectric's shadow, and
 * checks its shown texts. The second test runs the whole path: the detail, the apply button, the
 * commit form filled with a role and server, the my-applications list, that application's detail,
 * and an award chosen in an AlertDialog. After the choice, the status text must change.
 */
package com.dalsalor.zero.main.welfare.activity

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A rebate activity's detail; my applications list the one just sent; its detail lets the user choose the award. */
@RunWith(RobolectricTestRunner::class)
class ApplyWelfareTest : BackendTest() {
    @Test
    fun activityDetailShowsTitleAndContent() {
        // A bare host Activity lets jump start the detail, so its extras come from jump itself.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelfareDetailActivity.jump(host, 901, "Star Voyage", 1001)
        val detail = Robolectric.buildActivity(WelfareDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { "Top-up rebate" in Ui.texts(detail) && "Top up 30 or more in a day, get 10% back in gems" in Ui.texts(detail) })
    }

    @Test
    fun sentApplicationIsListedAndItsAwardIsChosen() {
        Ui.signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelfareDetailActivity.jump(host, 901, "Star Voyage", 1001)
        val page = Robolectric.buildActivity(WelfareDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        check(Ui.idleUntil { "Top-up rebate" in Ui.texts(page) })
        // The apply button is found by its shown text, and the next started activity is the commit
        // form.
        Taps.tap(page, "申请")
        val form = Robolectric.buildActivity(CommitWelfareActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Waits for the account field to fill in before typing, so the commit carries an account.
        check(Ui.idleUntil { form.findViewById<TextView>(R.id.tv_account)!!.text.isNotEmpty() })
        form.findViewById<EditText>(R.id.et_role)!!.setText("Admiral")
        form.findViewById<EditText>(R.id.et_server)!!.setText("S1 Andromeda")
        form.findViewById<View>(R.id.tv_commit)!!.performClick()
        // The form finishing is what counts as the application being accepted.
        check(Ui.idleUntil { form.isFinishing })

        val mine = Robolectric.buildActivity(ApplyWelfareListActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { "Top-up rebate" in Ui.texts(mine) })
        val rows = mine.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The first row is the application just sent and must show its choose-award text.
        assertTrue("去选择" in Ui.texts(rows.getChildAt(0)))
        rows.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(ApplyWelfareDetailActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val awards = detail.findViewById<ViewGroup>(R.id.ll_contents)!!
        assertTrue(Ui.idleUntil { awards.childCount == 1 })
        assertEquals("Top-up rebate", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        awards.getChildAt(0).performClick()
        // The choice is an AlertDialog; its first list item is clicked, then confirmed with the
        // positive button.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(choice.listView.getChildAt(0), 0, 0)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val status = detail.findViewById<TextView>(R.id.tv_status)!!
        // The status is captured first, so the wait below catches any change, whatever the new
        // text is.
        val waiting = status.text.toString()
        assertTrue(Ui.idleUntil { status.text.toString() != waiting })
        // The index counts from 0, so this is the third tab.
        mine.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 2 // 平台审核: none
        assertTrue(Ui.idleUntil { "暂无记录" in Ui.texts(mine) })
    }
}

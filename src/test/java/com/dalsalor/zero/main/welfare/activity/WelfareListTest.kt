/*
 * Starts the list from a bare host through jump and waits until both activities and a third fixed
 * text are shown. It then picks the top-up rebate row by its text and checks that tapping the row
 * starts WelfareDetailActivity.
 */
package com.dalsalor.zero.main.welfare.activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A game's rebate activities are listed by whether they can be joined; a row opens the activity's detail. */
@RunWith(RobolectricTestRunner::class)
class WelfareListTest : BackendRunning() {
    @Test
    fun activitiesAreListedAndOpenTheirDetail() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelfareListActivity.jump(host, 1001, "Star Voyage")
        val list = Robolectric.buildActivity(WelfareListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { "Top-up rebate" in Ui.texts(list) && "Opening server gift" in Ui.texts(list) && "申请记录" in Ui.texts(list) })
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows are matched by text rather than position, so the order the backend lists them in
        // does not matter.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Top-up rebate" in Ui.texts(it) }
        assertTrue(Ui.texts(row).toString(), "申请" in Ui.texts(row))
        row.performClick()
        // Only the started intent is checked; the detail screen itself is not built.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(WelfareDetailActivity::class.java.name, detail.component!!.className)
    }
}

/*
 * Starts from the detail screen of game 1001, opened through GameInfoTest.open, and follows two
 * taps out of it: the open-server header entry and the first screenshot. A tap only records a
 * started intent, so each test builds the next activity itself from Taps.next(detail). The viewer
 * helper is shared by the paging test and the saving test.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.testing.BackendRunning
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
import java.io.File

/** The open-server table reached from the detail header, and the full-screen viewer of a detail screenshot, which pages and saves. */
@RunWith(RobolectricTestRunner::class)
class OpenServerAndImagesTest : BackendRunning() {
    @Test
    fun openServerTableListsTheGamesServers() {
        val detail = GameInfoTest.open(1001)
        detail.findViewById<android.view.View>(R.id.cl_open_server)!!.performClick()
        // The click leaves the table's intent pending, and building from it checks that the tapped
        // entry really targets the server list for this game.
        val a = Robolectric.buildActivity(OpenServerActivity::class.java, Taps.next(detail)).setup().get()
        assertTrue(Ui.idleUntil { Ui.texts(a).contains("S1 Andromeda") })
    }

    /** The full-screen viewer opened by a tap on the detail's first screenshot. */
    private fun viewer(): ViewBigImageActivity {
        val detail = GameInfoTest.open(1001)
        val shots = detail.infoFragment!!.requireView().findViewById<RecyclerView>(R.id.screenshot_list)!!
        // Waits for at least one screenshot row, because getChildAt(0) would return null on an
        // empty list.
        check(Ui.idleUntil { shots.childCount > 0 })
        shots.getChildAt(0).performClick()
        return Robolectric.buildActivity(ViewBigImageActivity::class.java, Taps.next(detail)).setup().get()
    }

    @Test
    fun screenshotOpensTheViewerThatPagesThroughThem() {
        val viewer = viewer()
        // The indicator reads current position over count. With two screenshots it starts at 1 / 2
        // and shows 2 / 2 once the pager moves to item 1.
        assertTrue(Ui.texts(viewer).contains("1 / 2"))
        viewer.findViewById<ViewPager>(R.id.very_image_viewpager)!!.currentItem = 1
        assertTrue(Ui.idleUntil { Ui.texts(viewer).contains("2 / 2") })
    }

    @Test
    fun theViewersSaveWritesTheShownScreenshotToTheGallery() {
        val viewer = viewer()
        // Save is tapped only after the loading view is gone, so the shown image has finished
        // loading.
        check(Ui.idleUntil { viewer.findViewById<View>(R.id.loading)!!.visibility == View.GONE })
        viewer.findViewById<View>(R.id.tv_save_big_image)!!.performClick()
        val folder = File(Environment.getExternalStorageDirectory(), "zero")
        // Any .jpg in the zero folder of external storage counts as the saved file. The larger
        // limit of 400 rounds gives the write time to finish before the toast is read.
        assertTrue(Ui.idleUntil(400) { folder.list()?.any { it.endsWith(".jpg") } == true })
        assertEquals(viewer.getString(R.string.saved_successfully), Taps.toast())
    }
}

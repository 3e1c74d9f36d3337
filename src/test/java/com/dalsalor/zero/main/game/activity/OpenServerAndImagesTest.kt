package com.dalsalor.zero.main.game.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** 1-G13 / 1-G14: the open-server table reached from the detail header, and the full-screen viewer of a detail screenshot. */
@RunWith(RobolectricTestRunner::class)
class OpenServerAndImagesTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("huli.server", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun openServerTableListsTheGamesServers() {
        val detail = GameInfoTest.open(1001)
        detail.findViewById<android.view.View>(R.id.cl_open_server)!!.performClick()
        val a = Robolectric.buildActivity(OpenServerActivity::class.java, Taps.next(detail)).setup().get()
        assertTrue(Ui.idleUntil { Ui.texts(a).contains("S1 Andromeda") })
    }

    @Test
    fun screenshotOpensTheViewerThatPagesThroughThem() {
        val detail = GameInfoTest.open(1001)
        val shots = detail.infoFragment!!.requireView().findViewById<RecyclerView>(R.id.screenshot_list)!!
        assertTrue(Ui.idleUntil { shots.childCount > 0 })
        shots.getChildAt(0).performClick()
        val viewer = Robolectric.buildActivity(ViewBigImageActivity::class.java, Taps.next(detail)).setup().get()
        assertTrue(Ui.texts(viewer).contains("1 / 2"))
        viewer.findViewById<ViewPager>(R.id.very_image_viewpager)!!.currentItem = 1
        assertTrue(Ui.idleUntil { Ui.texts(viewer).contains("2 / 2") })
    }
}

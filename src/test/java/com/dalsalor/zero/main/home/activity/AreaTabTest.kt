/*
 * Starts the main screen and taps the 专区 tab. The tab must launch WebActivity with the seeded area
 * URL while the main screen keeps showing its Recommended content. close runs after each test, so
 * the next start gets a new main screen.
 */
package com.dalsalor.zero.main.home.activity

import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.zero.main.home.fragment.MainScreen
import com.dalsalor.zero.main.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The third ("area") tab opens its web page over the main screen, which stays on its tab. */
@RunWith(RobolectricTestRunner::class)
class AreaTabTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    @Test
    fun areaTabOpensItsWebPage() {
        val main = MainScreen.start()
        MainScreen.tap(main, "专区")
        val page = MainScreen.started(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://web.example/activity/648-area", page.getStringExtra("url"))
        assertTrue("Recommended" in Ui.texts(main))
    }
}

/*
 * Starts its own stub backend for the whole class from a copy of the seed file, with the version
 * entry raised to code 3 and name 1.0.1. It points the app at that backend through the huli.server
 * property. The about page must show its own version, open the services protocol in the web
 * screen, and show an update entry whose click opens a dialog.
 */
package com.dalsalor.zero.main.user.activity

import android.view.View
import android.widget.TextView
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.web.WebActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.nio.file.Files
import java.nio.file.Paths

/** The about page shows the version and the legal pages, and offers the update the server has. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        /**
         * One backend for all tests of the class, set in startBackend and stopped in stopBackend.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")))).asJsonObject
            seed.getAsJsonObject("version").addProperty("versionCode", 3)
            seed.getAsJsonObject("version").addProperty("versionName", "1.0.1")
            // The edited seed goes to a temp file, and the shared seed file is left unchanged.
            val file = Files.createTempFile("seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
            // Port 0 is passed; the address in use is read back through url().
            backend = Backend.start(0, file)
            // Set before any activity is built in the test, so the screens below talk to this
            // backend.
            System.setProperty("huli.server", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun versionLegalPagesAndUpdate() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // 1.0.0 is the app's own version, below the 1.0.1 the backend serves.
        assertEquals("版本号 1.0.0", about.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        assertTrue(Ui.idleUntil { about.findViewById<View>(R.id.right_icon)!!.height > 0 }) // the icon the hidden mode's seven taps go to
        about.findViewById<View>(R.id.fwxy)!!.performClick()
        // nextStartedActivity is read once; a missing URL extra fails on the non-null assertion.
        assertTrue(shadowOf(about).nextStartedActivity.getStringExtra(WebActivity.URL)!!.endsWith("/protocol/services"))
        val update = about.findViewById<View>(com.dalsalor.zero.R.id.updatenew)!!
        // The entry turns visible only after the version answer arrives, so it is waited for.
        assertTrue(Ui.idleUntil { update.visibility == View.VISIBLE })
        update.performClick()
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}

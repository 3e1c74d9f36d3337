package com.dalsalor.zero.main.home.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.dialog.UpdateDialog
import com.dalsalor.zero.main.home.fragment.MainScreen
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File

/** The main screen offers the server's newer version; update downloads it and hands it to the installer; forced and optional updates. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private var backend: Backend? = null

    @After
    fun stop() {
        MainScreen.close()
        backend?.stop()
    }

    /** Serves the seed with the server's version [code] (the app is 2) and [must] (1 forced, 2 optional), on the port of the one before. */
    private fun serve(code: Int, must: Int) {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("version").run { addProperty("versionCode", code); addProperty("versionName", "1.0.$code"); addProperty("must", must) }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        val port = backend?.also { it.stop() }?.port() ?: 0
        backend = Backend.start(port, file.toPath())
        System.setProperty("huli.server", backend!!.url())
    }

    /** The update dialog the main screen shows once its check came back (null when none within a few seconds). */
    private fun update(): Dialog? {
        MainScreen.start()
        var shown: Dialog? = null
        Ui.idleUntil(100) { shown = ShadowDialog.getShownDialogs().firstOrNull { it is UpdateDialog && it.isShowing }; shown != null }
        return shown
    }

    @Test
    fun updateDownloadsTheNewVersionAndHandsItToTheInstaller() {
        serve(3, 2)
        val dialog = update()!!
        assertEquals("发现新版本 1.0.3", dialog.findViewById<TextView>(R.id.title_text)!!.text.toString())
        dialog.findViewById<View>(R.id.update_button)!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        var install: android.content.Intent? = null
        assertTrue(Ui.idleUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("content", install!!.data!!.scheme) // a file address given to the installer throws from Android 7 on
        assertTrue(app.contentResolver.query(install!!.data!!, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) } > 10 * 1024)
        assertTrue(dialog.findViewById<View>(R.id.install_button)!!.isShown)
    }

    @Test
    fun aForcedUpdateCannotBeClosedAClosedOptionalOneWaitsADayAndNoNewerVersionShowsNothing() {
        serve(3, 1)
        val forced = update()!!
        assertFalse(forced.findViewById<View>(R.id.close_button)!!.isShown)
        assertFalse(shadowOf(forced).isCancelable)
        MainScreen.close()

        serve(4, 2)
        update()!!.findViewById<View>(R.id.close_button)!!.performClick()
        MainScreen.close()
        assertNull(update()) // the same version again within 24 h

        serve(2, 2)
        MainScreen.close()
        assertNull(update())
    }
}

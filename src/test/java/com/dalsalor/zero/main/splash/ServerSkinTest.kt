package com.dalsalor.zero.main.splash

import android.view.View
import android.widget.TextView
import app.skin.load.SkinRecordManager
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.skin.SkinRecordBean
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File

/** At each launch the server's skin is fetched and kept (0 prepared, 1 applied: skin-marked views take its colours) and dropped when the server takes it off (2). */
@RunWith(RobolectricTestRunner::class)
class ServerSkinTest {
    private val servers = ArrayList<Backend>()

    @After
    fun stopServers() = servers.forEach { runCatching { it.stop() } }

    /** Serves the seed with its skin in [status], on the port of the server before. */
    private fun serve(status: Int) {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("skin").addProperty("status", status)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        val port = servers.lastOrNull()?.also { it.stop() }?.port() ?: 0
        servers.add(Backend.start(port, file.toPath()))
        System.setProperty("huli.server", servers.last().url())
    }

    /** Launches the app (terms agreed when asked, permissions granted); gives the splash countdown, a skin-marked view. */
    private fun launch(): TextView {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_button)?.performClick()
        return splash.binding.countdownText
    }

    @Test
    fun theSkinIsPreparedThenAppliedThenDropped() {
        var record: SkinRecordBean? = null
        serve(0)
        launch()
        assertTrue(Ui.idleUntil { record = SkinRecordManager.getRecentSkinRecord(); record != null })
        assertEquals(0, record!!.status)
        assertTrue(record!!.filePath.endsWith(record!!.md5 + ".skin"))
        serve(1)
        launch()
        assertTrue(Ui.idleUntil { SkinRecordManager.getRecentSkinRecord()?.status == 1 })
        val countdown = launch()
        assertEquals(0xFFFF3366.toInt(), countdown.currentTextColor) // the skin's "white" (stubs/backend/skin.apk)
        serve(2)
        launch()
        assertTrue(Ui.idleUntil { SkinRecordManager.getRecentSkinRecord() == null })
        assertTrue(Ui.idleUntil { countdown.currentTextColor == 0xFFFFFFFF.toInt() })
        assertFalse(File(record!!.filePath).exists())
    }
}

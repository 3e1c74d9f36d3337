/*
 * Launches SplashActivity against a local backend whose splash-ad data is rewritten for each case,
 * and follows which screens the splash starts. serve edits the seed JSON, writes it to a temp
 * file, restarts the backend on the previous server's port and points the huli.server property at
 * it, so it runs before splash() builds the activity. splash() grants the permissions the start
 * asks for, builds the activity and agrees to the terms when that dialog is up. started() reads
 * the started screens one at a time.
 */
package com.dalsalor.zero.main.splash

import android.app.Activity
import android.view.View
import app.testing.Ui
import com.dalsalor.common.utils.Constant
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.main.download.AppInstallReceiver
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.GameTopicActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.web.WebActivity
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

/** Process bootstrap; splash ad: tap through to its target, skip, no ad, failed request. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    /**
     * Every backend started in a test. Each is stopped after the test inside runCatching, so a
     * server serve already stopped cannot fail the teardown.
     */
    private val servers = ArrayList<Backend>()

    @After
    fun stopServers() = servers.forEach { runCatching { it.stop() } }

    /** Serves the seed with its splash ad pointing at [linkType]/[jumpurl] (none when null), on the port of the one before. */
    private fun serve(linkType: Int? = 2, jumpurl: String = "1001") {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val ads = seed.getAsJsonArray("splash")
        // A null linkType removes the first splash ad from the array; otherwise that ad's linkType
        // and jumpurl are overwritten.
        if (linkType == null) ads.remove(0) else ads[0].asJsonObject.run { addProperty("linkType", linkType); addProperty("jumpurl", jumpurl) }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // The previous server is stopped and its port is reused for the new one; with no earlier
        // server the port passed is 0.
        val port = servers.lastOrNull()?.also { it.stop() }?.port() ?: 0
        servers.add(Backend.start(port, file.toPath()))
        System.setProperty("huli.server", servers.last().url())
    }

    /** Launches the splash and agrees to the terms when asked (permissions granted). */
    private fun splash(): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // takeIf skips the tap when no dialog was shown or the latest one is already closed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_button)?.performClick()
        return splash
    }

    /**
     * Each call takes the intent it returns off the shadow's queue, so calls made in a row walk
     * through the started screens; the result is null once none is left.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun bootstrapPreparesTheProcess() {
        val app = RuntimeEnvironment.getApplication()
        // BTApp.getInstances() must be the very application object that Robolectric created.
        assertSame(app, BTApp.getInstances())
        // DOWNLOAD_PATH must already exist as a directory named apk.
        assertTrue(File(Constant.DOWNLOAD_PATH).run { isDirectory && name == "apk" })
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AppInstallReceiver })
        // The test fails if this call throws, so it passes only when an RxJava error handler was
        // installed during bootstrap.
        RxJavaPlugins.onError(IllegalStateException("undeliverable")) // swallowed, not thrown
    }

    @Test
    fun tappingTheAdOpensItsTopicGameOrPageAboveTheMainScreen() {
        for ((type, target) in listOf(1 to GameTopicActivity::class, 2 to GameInfoActivity::class, 3 to WebActivity::class)) {
            // The jumpurl for each type is a topic id (301), a game id (1001) or a web address.
            serve(type, if (type == 1) "301" else if (type == 2) "1001" else "https://h5.example/ad")
            val splash = splash()
            val ad = splash.findViewById<View>(R.id.ad_layout)!!
            // Waits up to 40 rounds for the ad to be shown before it is tapped.
            assertTrue(Ui.idleUntil(40) { ad.isShown })
            ad.performClick()
            assertEquals(target.java.name, started(splash)) // the last started comes first
            // One tap starts two screens, the target and then MainActivity, and the splash must be
            // finishing afterwards.
            assertEquals(MainActivity::class.java.name, started(splash))
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun skipNoAdAndAFailedRequestAllGoOnToTheMainScreen() {
        serve()
        val skipped = splash()
        assertTrue(Ui.idleUntil(40) { skipped.findViewById<View>(R.id.ad_layout)!!.isShown })
        skipped.findViewById<View>(R.id.skip_layout)!!.performClick()
        assertEquals(MainActivity::class.java.name, started(skipped))

        serve(linkType = null)
        val noAd = splash()
        // With no ad served, the splash must go on to MainActivity by itself within 40 rounds.
        assertTrue(Ui.idleUntil(40) { started(noAd) == MainActivity::class.java.name })

        // Stopping the last server makes the ad request fail. The splash must still reach
        // MainActivity, and the ad layout must stay hidden.
        servers.last().stop()
        val failed = splash()
        assertTrue(Ui.idleUntil { started(failed) == MainActivity::class.java.name })
        assertFalse(failed.findViewById<View>(R.id.ad_layout)!!.isShown)
    }
}

/*
 * Drives SplashActivity through its consent dialog using a local polling helper. The agree test
 * grants the needed permissions before building the splash and then follows the start into
 * MainActivity. The permission test grants none, so after agreeing, an explanation dialog appears,
 * and its button must lead to a permission request or a started screen.
 */
package com.dalsalor.zero.main.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import app.testing.BackendRunning
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The first start asks for consent; agreeing goes on to the main screen, exit closes, missing permissions are explained and asked for. */
@RunWith(RobolectricTestRunner::class)
class StartTest : BackendRunning() {
    companion object {
        /**
         * Granted only in agreeingGoesOnToTheMainScreen; the permission test leaves them out.
         */
        private val PERMISSIONS = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper by 50 ms of simulated time,
     * checks the result, then sleeps 25 ms of real time. That gives at most 10 s of simulated
     * time, and the helper returns the first non-null result or null.
     */
    private fun <T> idleUntil(result: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            result()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /**
     * The !! throws when no dialog was shown or the dialog lacks the view with that id.
     */
    private fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog()!!.findViewById<View>(id)!!.performClick()

    @Test
    fun agreeingGoesOnToTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PERMISSIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tapInDialog(R.id.agree_button)
        val next: Intent? = idleUntil { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The tab cache is cleared before MainActivity is built, as the existing note explains.
        app.home.player.FragmentCache.getInstance().clear() // a fresh process: the tab cache is static
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Passes once the first fragment's view is attached to a parent.
        assertNotNull(idleUntil { main.supportFragmentManager.fragments.firstOrNull()?.view?.parent })
    }

    @Test
    fun exitCloses() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tapInDialog(R.id.exit_button)
        // The exit button finishes the splash at once, with no looper idling needed.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun missingPermissionsAreExplainedThenAskedFor() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tapInDialog(R.id.agree_button)
        tapInDialog(R.id.tv_apply)
        // Either a started screen, such as a settings page, or a runtime permission request counts
        // as being asked.
        val asked = idleUntil { shadowOf(splash).nextStartedActivity ?: shadowOf(splash).lastRequestedPermission }
        assertNotNull(asked)
    }
}

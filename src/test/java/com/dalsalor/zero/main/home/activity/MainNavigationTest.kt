/*
 * Drives MainActivity's bottom bar and its Back key through MainScreen. shown lists the visible
 * fragments in the page container, so each tab must leave exactly one page showing. The Back test
 * runs twice. On a plain start, Back opens the launcher. On a start with a deep-link URI, the
 * first Back only shows a toast and the second ends the process through System.exit.
 */
package com.dalsalor.zero.main.home.activity

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.fragment.MainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** The bottom bar shows each tab's page; Back leaves for the home screen, or after a deep link asks twice and then exits. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    /** The tab pages the main screen shows. */
    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.id == R.id.fl_fragment && !it.isHidden }.map { it.javaClass.simpleName }

    private fun back(main: MainActivity) = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun eachTabShowsItsPage() {
        val main = MainScreen.start()
        assertEquals(listOf("HomeFragment"), shown(main))
        // The loop ends on the home tab, so the check that follows shows home is selected again.
        for ((tab, page) in listOf("分类" to "ClassFragment", "我的" to "PersonalFragment", "首页" to "HomeFragment")) {
            MainScreen.tap(main, tab)
            assertTrue(tab, Ui.idleUntil { shown(main) == listOf(page) })
        }
        assertTrue(main.findViewById<android.view.View>(R.id.tab_home)!!.isSelected)
    }

    @Test
    fun backGoesHomeOrAfterALinkAsksTwiceThenExits() {
        val main = MainScreen.start()
        back(main)
        val home = MainScreen.started(main)!!
        // A plain start's Back starts the launcher's home intent and leaves this activity running.
        assertTrue(home.action == Intent.ACTION_MAIN && home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
        Ui.idleUntil(30) { false } // the home tab applies its page limit 0.5 s after the templates came
        MainScreen.close()

        val linked = MainScreen.start(Intent(main, MainActivity::class.java).setData(Uri.parse("https://app.example/gametopic?id=301")))
        back(linked)
        // The toast's view must hold exactly one text, this prompt.
        assertEquals("再按一次退出程序", Ui.texts(ShadowToast.getLatestToast().view!!).single())
        assertFalse(linked.isFinishing)
        System.setSecurityManager(object : SecurityManager() { // the second press ends the process: stop it at System.exit
            // checkPermission is left empty so that installing the manager and other checks do not
            // throw; only checkExit throws.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { back(linked) }
        } finally {
            // Removes the manager even when the assertion fails, so later tests run without it.
            System.setSecurityManager(null)
        }
        // The activity must already be finishing by the time the exit is stopped.
        assertTrue(linked.isFinishing)
    }
}

/*
 * Checks how outside links and jump codes reach screens. The first test goes through the splash:
 * it grants the permissions the splash needs, accepts its dialog, and passes the splash's next
 * intent to MainScreen.start, which must go on to the game detail. The second test uses one main
 * screen to run JumpKit.jump's type codes and deepLinkJump's paths. It compares the short class
 * name of whatever was started, or null when nothing was started.
 */
package com.dalsalor.zero.main.home.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.huli.R
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.home.fragment.MainScreen
import com.dalsalor.zero.main.splash.SplashActivity
import com.dalsalor.zero.main.web.WebActivity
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

/** A link opened into the app reaches its screen through the splash and the main screen; the link table. */
@RunWith(RobolectricTestRunner::class)
class JumpKitTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    /**
     * Wraps a path in a VIEW intent on the app.example host, which is the form that both the
     * splash and deepLinkJump receive.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path"))

    @Test
    fun aLinkOpensItsGameOverTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link("/gameinfo?gameId=1001&tab=comment")).setup().get()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.agree_button)!!.performClick()
        var next: Intent? = null
        // Polls until the splash starts something and keeps that intent in next.
        assertTrue(Ui.idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        val main = MainScreen.start(next)
        val game = MainScreen.started(main)!!
        assertEquals(GameInfoActivity::class.java.name, game.component!!.className)
        assertEquals(1001, game.getIntExtra(GameInfoActivity.GAME_ID, 0))
        assertEquals("comment", game.getStringExtra(GameInfoActivity.TAB))
    }

    @Test
    fun eachLinkTypeAndPathOpensItsScreen() {
        val main = MainScreen.start()
        // Runs the jump, ignores its result, and returns the simple class name of the activity
        // MainScreen.started reports, or null when none was started.
        fun opened(go: () -> Any?): String? = go().let { MainScreen.started(main)?.component?.className?.substringAfterLast('.') }
        // Type 1 is given a topic id, type 2 a game id, and every other type a web address. Types
        // 15 to 17 must all land on TransactionMainActivity, and 99 must start nothing.
        val types = mapOf(1 to "GameTopicActivity", 2 to "GameInfoActivity", 3 to "WebActivity", 8 to "SubscribeInvestActivity",
            15 to "TransactionMainActivity", 16 to "TransactionMainActivity", 17 to "TransactionMainActivity", 99 to null)
        for ((type, screen) in types)
            assertEquals("type $type", screen, opened { JumpKit.jump(main, type, if (type == 1) "301" else if (type == 2) "1001" else "https://h5.example/x", 0) })
        assertEquals(null, opened { JumpKit.jump(main, 13, "", 0) }) // an empty tag id goes nowhere
        JumpKit.jump(main, 4, "", 0) // the category types switch to the category tab
        assertTrue(Ui.idleUntil { main.findViewById<View>(R.id.tab_category)!!.isSelected })

        // Each path is paired with the screen it must open; /nowhere must open none.
        val paths = mapOf("/web?url=https://h5.example/x" to "WebActivity", "/gameinfo?gameId=1001" to "GameInfoActivity",
            "/gametopic?id=301" to "GameTopicActivity", "/mission" to "WebActivity", "/money_card" to "SubscribeInvestActivity",
            "/chat?id=team1" to "ChatActivity", "/link?link=aHR0cHM6Ly9oNS5leGFtcGxlL3k=" to "WebActivity", "/nowhere" to null)
        for ((path, screen) in paths) assertEquals(path, screen, opened { JumpKit.deepLinkJump(main, link(path)) })
        // The link parameter is Base64. Its carried address must arrive in WebActivity's URL
        // extra.
        JumpKit.deepLinkJump(main, link("/link?link=aHR0cHM6Ly9oNS5leGFtcGxlL3k="))
        assertEquals("https://h5.example/y", MainScreen.started(main)!!.getStringExtra(WebActivity.URL))
        // Paths whose id or link is missing or empty make deepLinkJump return false.
        for (empty in listOf("/gameinfo", "/gametopic?id=", "/chat", "/link")) assertFalse(empty, JumpKit.deepLinkJump(main, link(empty)))
        assertFalse(JumpKit.deepLinkJump(main, link("/gameinfo?gameId=abc"))) // a game id that is no number opens nothing
        for (local in listOf("/web?url=file:///sdcard/a.html", "/link?link=ZmlsZTovLy9zZGNhcmQvYS5odG1s")) // a link to no web page opens nothing
            // Both the false return and the absence of any started screen are checked.
            assertEquals(local, null, opened { assertFalse(local, JumpKit.deepLinkJump(main, link(local))) })
        // An intent with no data returns false.
        assertFalse(JumpKit.deepLinkJump(main, Intent()))
    }
}

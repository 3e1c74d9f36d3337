/*
 * Each test builds WebActivity for a backend page through WebPage and calls bridge methods the way
 * the script would. setRightButton and setDarkStyle change the title bar, and getUser and
 * redirectPage follow the login state. closeWebView, sendMessage and onJsAlert cover closing the
 * screen, holding messages until dsinit, and showing alerts.
 */
package com.dalsalor.zero.main.web

import app.testing.BackendTest
import app.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The in-app browser opens a page, and the page's script talks to the app through the bridge. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest : BackendTest() {
    @Test
    fun opensThePageAndTakesItsTitleButton() {
        val page = WebPage(backend.url() + "topic/301").loaded()
        assertEquals(backend.url() + "topic/301", shadowOf(page.webView).lastLoadedUrl)
        page.call("setRightButton", """{"name":"Rules","callback":"onRules"}""")
        assertTrue(Ui.idleUntil { "Rules" in Ui.texts(page.activity) })
        page.view("Rules")!!.performClick()
        Ui.idleUntil { page.lastScript()?.contains("onRules") == true }
        // The reply must name the handler as the JSON method field, not merely mention it
        // somewhere in the script.
        assertTrue(page.lastScript()!!.contains("\"method\":\"onRules\""))
        // a colour in a form Color.parseColor cannot read ("#fff") leaves the bars as they were
        page.call("setDarkStyle", """{"colorRes":"#fff"}""")
        page.call("setRightButton", """{"name":"Help","callback":"onHelp","color":"#fff"}""")
        assertTrue(Ui.idleUntil { "Help" in Ui.texts(page.activity) })
    }

    @Test
    fun pageReadsTheUserAndOpensLogin() {
        Ui.signIn()
        val page = WebPage(backend.url() + "topic/301").loaded()
        // Signed in, data is the user object; signed out, data is an empty string rather than an
        // object.
        assertEquals("10001", page.call("getUser", "{}").getJSONObject("data").getString("id"))
        Ui.signOut()
        assertEquals("", page.call("getUser", "{}").getString("data"))
        page.call("redirectPage", """{"name":"login"}""")
        assertEquals(com.dalsalor.zero.main.login.activity.PhoneAuthActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun bridgeQueuesRepliesUntilTheScriptLoadsAndShowsItsDialogs() {
        val page = WebPage(backend.url() + "topic/301")
        // This page never ran dsinit, yet an unknown method still answers at once with code -1.
        assertEquals(-1, page.call("noSuchMethod", "{}").getInt("code"))
        page.call("closeWebView", """{"floatingBall":false}""")
        assertTrue(page.activity.isFinishing)
        val other = WebPage(backend.url() + "topic/302")
        // The message is sent before dsinit, so idling the looper must run nothing in the page;
        // loaded() then delivers the held message.
        other.webView.sendMessage("onShow", null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, other.lastScript())
        other.loaded()
        assertTrue(other.lastScript()!!.contains("onShow"))
        // Calling the chrome client's onJsAlert directly, with a null result handle, must show the
        // alert text in a native dialog.
        shadowOf(other.webView).webChromeClient!!.onJsAlert(other.webView, backend.url(), "Saved", null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue("Saved" in Ui.texts(dialog.window!!.decorView))
    }
}

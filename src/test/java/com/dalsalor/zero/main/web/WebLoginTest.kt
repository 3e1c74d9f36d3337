/*
 * Builds WebActivity on a backend page, finds its WebView in the window tree, and calls the
 * _dsbridge interface by hand: dsinit first, then login with a callback handler. The answer must
 * carry status 0 and start PhoneLoginActivity. Signing in afterwards must make the app run onLogin
 * in the page.
 */
package com.dalsalor.zero.main.web

import android.content.Intent
import android.webkit.WebView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.zero.main.web.view.ProxyJSInterface
import com.dalsalor.zero.main.login.activity.PhoneLoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web page asks for a login; the app opens its login (the SMS one, one-key being unavailable) and calls the page back once signed in. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest : BackendTest() {
    /**
     * Depth-first search for the first WebView in the tree; it returns null if there is none,
     * which the !! at the call site turns into a failure.
     */
    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pageLoginOpensLoginAndIsCalledBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra(WebActivity.URL, backend.url() + "/page")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = findWebView(web.window.decorView)!!
        val page = shadowOf(view).getJavascriptInterface("_dsbridge") as ProxyJSInterface
        // The condition is always false, so only the waiting before dsinit matters, not the
        // result.
        Ui.idleUntil(4) { false }
        page.call("_dsb.dsinit", "{}")
        // The argument is wrapped as data, the same form WebPage.call uses.
        val answer = JSONObject(page.call("0Yuan.login", "{\"data\":{\"callHandler\":\"onLogin\"}}"))
        assertEquals("0", answer.getJSONObject("data").getString("status"))
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)

        // No login screen is driven; signing in directly must be enough to trigger the page
        // callback.
        Ui.signIn()
        assertTrue(Ui.idleUntil { shadowOf(view).lastEvaluatedJavascript?.contains("onLogin") == true })
    }
}

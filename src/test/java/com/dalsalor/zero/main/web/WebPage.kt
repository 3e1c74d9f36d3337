package com.dalsalor.zero.main.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dalsalor.zero.main.web.view.BaseWebView
import com.dalsalor.zero.main.web.view.ProxyJSInterface
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web page opened in WebActivity, and the calls its script makes through the bridge (`_dsbridge.call("0Yuan.<method>", {data})`). */
class WebPage(url: String) {
    val activity: WebActivity = Robolectric.buildActivity(WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra(WebActivity.URL, url)).setup().get()
    val webView: BaseWebView = find(activity.window.decorView)!!

    private fun find(v: View): BaseWebView? = v as? BaseWebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** What the page's `_dsbridge.call` gets back: {code, data}. */
    fun call(method: String, data: String, ns: String = "0Yuan"): JSONObject {
        val proxy = shadowOf(webView).getJavascriptInterface("_dsbridge") as ProxyJSInterface
        return JSONObject(proxy.call("$ns.$method", "{\"data\":$data}"))
    }

    /** The page's bridge script has loaded (it calls `_dsb.dsinit`), so replies queued for it are run. */
    fun loaded(): WebPage = apply { call("dsinit", "{}", "_dsb"); shadowOf(android.os.Looper.getMainLooper()).idle() }

    fun view(text: String): View? = view(text, activity.window.decorView)

    companion object {
        /** The text of the app's last toast (ToastUtils keeps one toast view and sets its text even when it does not show it again). */
        fun toast(): String? = app.util.ToastUtils::class.java.getDeclaredField("toastText")
            .apply { isAccessible = true }.get(app.util.ToastUtils).let { (it as? android.widget.TextView)?.text?.toString() }

        /** Taps the shown text [text] under [root] (on its nearest clickable view, as a finger would). */
        fun tap(text: String, root: View) {
            var v: View = view(text, root)!!
            while (!v.isClickable && v.parent is View) v = v.parent as View
            v.performClick()
        }

        /** The shown view under [root] whose text is [text]. */
        fun view(text: String, root: View): View? =
            if (root is android.widget.TextView && root.text.toString() == text && root.visibility == View.VISIBLE) root
            else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(text, g.getChildAt(it)) } }
    }

    /** The last script the app ran in the page (a reply to one of its handlers). */
    fun lastScript(): String? = shadowOf(webView).lastEvaluatedJavascript
}

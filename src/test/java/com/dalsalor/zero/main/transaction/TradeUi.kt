package com.dalsalor.zero.main.transaction

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.webkit.WebView
import app.testing.BackendTest
import com.dalsalor.zero.main.web.view.ProxyJSInterface
import com.dalsalor.zero.main.transaction.activity.TransactionMainActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.DemandManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.Ui
import app.util.ToastUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the trading, recycling and one-yuan tests share: a backend per class, a phone-sized screen, opening started screens, tapping by text. */
@Config(qualifiers = "w360dp-h800dp")
abstract class TradeTest : BackendTest() {
    val app get() = RuntimeEnvironment.getApplication()
    val api get() = BTApp.getInstances().httpServer

    fun post(vararg p: Pair<String, Any>) = BasePresenter.setPostParams(hashMapOf(*p))
    fun get(vararg p: Pair<String, Any>) = BasePresenter.setGetParams(hashMapOf(*p))

    /** The screen [from] starts next (waiting for it), built and shown. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        check(Ui.idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }) { "nothing started from $from" }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component} instead of $type" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The trading centre, once the switches of its tabs have come in (MainActivity asks for them at the start). */
    fun centre(): TransactionMainActivity {
        DemandManager.instance.fetchIfNeeded()
        check(Ui.idleUntil { DemandManager.instance.demandSwitch.value != null })
        return open(TransactionMainActivity::class.java)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T = Robolectric.buildActivity(type, intent).setup().get()

    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (k in 0 until root.childCount) find(root.getChildAt(k), text)?.let { return it }
        return null
    }

    /** Waits for [text] under [root] (null while it is not up) and taps it, or the nearest parent that takes taps. */
    fun tap(root: () -> View?, text: String) {
        var v: View? = null
        check(Ui.idleUntil { root()?.let { find(it, text) }?.also { v = it } != null }) { "no \"$text\" in ${root()?.let { Ui.texts(it) }}" }
        while (!v!!.hasOnClickListeners() && v!!.parent is View) v = v!!.parent as View
        v!!.performClick()
    }

    fun tap(a: Activity, text: String) = tap({ a.window.decorView }, text)
    /** The dialog on screen, once one is up. */
    fun dialog(): Dialog {
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no dialog" }
        return ShadowDialog.getLatestDialog()!!
    }

    fun tapInDialog(text: String) = tap({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }, text)
    fun shows(a: Activity, text: String) = Ui.idleUntil { find(a.window.decorView, text) != null }
    /** Opens the web page at [url]; the function sends a call of its script to the app's "onNative" and hands back the answer. */
    fun webPage(url: String): Pair<Activity, (String) -> String> {
        WebActivity.jump(app, url)
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val bridge = shadowOf(webView(web.window.decorView)!!).getJavascriptInterface("_dsbridge") as ProxyJSInterface
        return web to { call -> bridge.call("0Yuan.onNative", """{"data":$call}""") }
    }

    fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

    /** The text of the app's last toast (ToastUtils keeps one toast view; within 1.5 s of the last show it only changes its text). */
    fun toast(): String? = (ToastUtils::class.java.getDeclaredField("toastText").apply { isAccessible = true }.get(null) as TextView?)?.text?.toString()
}

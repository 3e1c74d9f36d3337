/*
 * A bridge object registered under "_dsb" that the page reaches only through
 * ProxyJSInterface.call. Each callable method takes one Object argument, the "data" field of the
 * call, to match the signature that call looks up. dsinit drains BaseWebView's message queue,
 * closePage triggers back navigation on the UI thread, disableJavascriptDialogBlock sets
 * alertBoxBlock, and hasNativeMethod lets the page check whether a "namespace.method" name can be
 * called.
 */
package com.dalsalor.zero.main.web.view

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import web.bridge.client.BridgeMarker
import org.json.JSONObject
import java.lang.reflect.Method

@Keep
class JSInterfaceImpl(
    private val webView: BaseWebView
) : BridgeMarker {

    /**
     * 拆分java方法包名和方法名
     * @return Pair<nameSpace, method>
     */
    private fun getNameSpaceAndMethod(s1: String?): Pair<String, String>? {
        // The string is split at the first dot: "_dsb.closePage" gives ("_dsb", "closePage") and
        // "a.b.c" gives ("a", "b.c"); without a dot the result is null.
        if (s1 == null) return null
        var s = s1
        val index = s.indexOf(".")
        if (index == -1) {
            return null
        }
        val namespace: String = s.substring(0, index)
        s = s.substring(index + 1)
        return namespace to s
    }

    /**
     * With an Activity context, runOnUiThread runs the action at once when already on the UI
     * thread; otherwise the action is posted to the view.
     */
    private fun runOnMainThread(action: () -> Unit) {
        val context = webView.context
        if (context is Activity) {
            context.runOnUiThread(action)
        } else webView.post(action)
    }

    @JavascriptInterface
    @Keep
    fun closePage(data: Any?): String? {
        // Bridge methods run off the UI thread, so back navigation is moved to the main thread;
        // with a non-Activity context nothing happens.
        runOnMainThread {
            val context = webView.context
            if (context is Activity) {
                context.onBackPressed()
            }
        }
        return null
    }

    @JavascriptInterface
    @Keep
    fun disableJavascriptDialogBlock(data: Any?) {
        if (data == null || data !is JSONObject) return
        // {"disable": true} turns blocking off; a missing key reads as false and turns blocking
        // on.
        webView.alertBoxBlock = !data.optBoolean("disable")
    }

    @JavascriptInterface
    @Keep
    fun dsinit(data: Any?) {
        // The page's bridge script calls this once it is ready, which releases messages queued
        // since the last load.
        webView.flushPendingMessages()
    }

    @JavascriptInterface
    @Keep
    fun hasNativeMethod(data: Any?): Boolean {
        if (data == null || data !is JSONObject) return false
        val name: String = data.optString("name")
        // Uses the same rules as ProxyJSInterface.call: the namespace must be registered and the
        // method must be public, take one Object and carry @JavascriptInterface.
        val pair = getNameSpaceAndMethod(name.trim()) ?: return false
        val (nameSpace, method) = pair
        val jsInterface = webView.getJsInterface(nameSpace) ?: return false
        //没有该方法或方法不是@JavascriptInterface注解修饰,就不兼容
        var jsMethod: Method? = null
        try {
            // getMethod throws when no such method exists; the catch below leaves jsMethod null.
            jsMethod = jsInterface::class.java.getMethod(method, Any::class.java)
            jsMethod.getAnnotation(JavascriptInterface::class.java)
                ?: run {
                    //不是使用@JavascriptInterface兼容该方法
                    jsMethod = null
                }
        } catch (_: Exception) {
        }
        if (jsMethod == null) return false
        val type: String = data.optString("type")
        val t: String = type.trim()
        // Only the trimmed types "all" and "syn" report true; any other type, including an empty
        // one, gives false even when the method exists.
        if ("all" == t || "syn" == t) {
            return true
        }
        return false
    }

    @JavascriptInterface
    @Keep
    fun returnValue(data: Any?) {
    }

    companion object {
        const val NAME_SPACE = "_dsb"
    }
}

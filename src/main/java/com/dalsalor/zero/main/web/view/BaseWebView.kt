/*
 * A WebView that hides its JavaScript bridge objects behind one proxy. Only ProxyJSInterface is
 * exposed to the page, under "_dsbridge". Other bridge objects are kept in jsInterfaces and
 * reached through getJsInterface. Native-to-page messages go through sendMessage, which gives each
 * an increasing id and either evaluates it at once or queues it while a page is loading. loadUrl
 * and reload start a fresh queue. The page's dsinit call then runs flushPendingMessages, which
 * sends the queue and returns to direct evaluation. The overridden setWebChromeClient only stores
 * the client, so the BridgeChromeClient installed by the constructors stays attached to the
 * underlying WebView.
 */
package com.dalsalor.zero.main.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.util.FileUtils
import web.bridge.client.BridgeChromeClient
import web.bridge.client.BridgeMarker
import web.bridge.client.JsCallMessage
import java.io.File

@SuppressLint("JavascriptInterface")
class BaseWebView : WebView {

    /**
     * Incremented only inside the synchronized sendMessage, so ids are unique and increasing,
     * starting at 0.
     */
    private var messageId = 0

    /**
     * Null means messages are evaluated immediately; a list means a load is in progress and
     * messages wait for flushPendingMessages. It starts null, so messages sent before the first
     * load go out directly.
     */
    private var pendingMessages: MutableList<JsCallMessage>? = null

    /**
     * Holds the client set by callers; it is returned by getWebChromeClient but never handed to
     * the WebView.
     */
    private var chromeClient: WebChromeClient? = null

    /**
     * Shared by configureSettings and clearCache, so the app cache path and the directory that is
     * cleared are the same.
     */
    private val webCachePath by lazy {
        "${context.filesDir.absolutePath}/webcache"
    }


    /**
     * Volatile because disableJavascriptDialogBlock writes it from the JavaScript bridge thread
     * rather than the UI thread.
     */
    @Volatile
    var alertBoxBlock = true
    /**
     * Maps a namespace to its bridge object; filled by the addJavascriptInterface override and
     * read by getJsInterface.
     */
    private val jsInterfaces = HashMap<String, BridgeMarker>()

    /**
     * The proxy is added through super, so it becomes a real JavaScript interface. JSInterfaceImpl
     * goes through this class's override and is only stored in jsInterfaces under "_dsb".
     */
    constructor(context: Context, attrs: AttributeSet?) : super(wrapContext(context), attrs) {
        configureSettings()
        super.setWebChromeClient(BridgeChromeClient(this))
        super.addJavascriptInterface(ProxyJSInterface(this), "_dsbridge")
        addJavascriptInterface(JSInterfaceImpl(this), JSInterfaceImpl.NAME_SPACE)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(wrapContext(context), attrs, defStyleAttr) {
        configureSettings()
        super.setWebChromeClient(BridgeChromeClient(this))
        super.addJavascriptInterface(ProxyJSInterface(this), "_dsbridge")
        addJavascriptInterface(JSInterfaceImpl(this), JSInterfaceImpl.NAME_SPACE)
    }

    /**
     * Shares the object lock with flushPendingMessages, so a message cannot be added while the
     * queue is being drained and set to null.
     */
    @Synchronized
    fun sendMessage(method: String, args: Array<Any?>?) {
        val callMessage = JsCallMessage(method, messageId++, args)
        val pendingMessages = pendingMessages
        if (pendingMessages == null) {
            evaluateScript(callMessage.toString())
        } else {
            pendingMessages.add(callMessage)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun addJavascriptInterface(obj: Any, name: String) {
        if (name == null || obj == null) {
            return
        }
        // Objects that are not BridgeMarker are dropped without notice; a second registration
        // under the same name replaces the first.
        jsInterfaces[name] = obj as? BridgeMarker ?: return
    }

    @Synchronized
    fun flushPendingMessages() {
        // Sends queued messages in the order they were added; setting the queue to null afterwards
        // makes sendMessage evaluate directly again.
        pendingMessages?.forEach {
            evaluateScript(it.toString())
        }
        pendingMessages = null
    }

    fun evaluateScript(script: String) {
        // Posting moves evaluation onto the UI thread, since sendMessage can be called from the
        // bridge thread; the message text becomes the argument of window._handleMessageFromNative.
        post {
            evaluateJavascript("window._handleMessageFromNative($script)", null)
        }
    }

    /**
     * Besides the WebView cache, removes all cookies, two database files, the webviewCache
     * directory under cacheDir and the files in webCachePath.
     */
    override fun clearCache(includeDiskFiles: Boolean) {
        super.clearCache(includeDiskFiles)
        //清理Cookies
        CookieManager.getInstance().removeAllCookies(null)
        try {
            //删除数据库
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val webCacheDir = File(webCachePath)
        val webViewCacheDir = File("${context.cacheDir.absolutePath}/webviewCache")
        //删除webview缓存目录
        if (webViewCacheDir.exists()) {
            FileUtils.deleteDir(webViewCacheDir)
        }
        //删除webview 缓存 缓存目录
        if (webCacheDir.exists()) {
            FileUtils.deleteAllFiles(webCacheDir)
        }
    }

    fun getJsInterface(nameSpace: String) : BridgeMarker? {
        return jsInterfaces[nameSpace]
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        //接受三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        val webSettings = settings
        webSettings.run {
            domStorageEnabled = true
            allowFileAccess = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setAppCacheEnabled(true)
            setAppCachePath(webCachePath)
            // LOAD_NO_CACHE makes page loads go to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            //混合文档使用兼容模式
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun getWebChromeClient(): WebChromeClient? {
        return chromeClient
    }

    override fun loadUrl(url: String) {
        post {
            // A "javascript:" URL runs script in the current page and keeps the queue state; any
            // other URL starts an empty queue, which holds messages until the new page calls
            // dsinit.
            if (url == null || !url.startsWith("javascript:")) {
                pendingMessages = arrayListOf()
            }
            super.loadUrl(url)
        }
    }

    override fun reload() {
        post {
            // Replacing the list drops any queued messages that were not yet flushed.
            pendingMessages = arrayListOf()
            super.reload()
        }
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // Only stored here; the underlying WebView keeps the BridgeChromeClient set in the
        // constructors.
        this.chromeClient = client
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        post {
            if (url == null || !url.startsWith("javascript:")) {
                pendingMessages = arrayListOf()
            }
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    companion object {
        private fun wrapContext(context: Context): Context {
            // On API 21 and 22 the view is built with a context made from an empty Configuration;
            // on other levels the given context is used.
            return if (Build.VERSION.SDK_INT in 21..22) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }
}

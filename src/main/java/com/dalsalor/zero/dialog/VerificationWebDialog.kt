/*
 * Shows a transparent dialog of screen height holding a WebView that loads a verification page and
 * waits for its result. The result arrives as a VerificationEvent posted on the default EventBus
 * with the tag "web_verification". The dialog receives it on the main thread, hands it to the
 * callback and then closes. It is registered with the bus in onCreate and unregistered in onStop,
 * so events posted outside that span are not delivered here. The page can also close the dialog
 * through the JS bridge, and a failed main-page load closes it with a network toast.
 */
package com.dalsalor.zero.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.databinding.VerificationWebBinding
import app.web.bridge.WebJsBridge
import app.util.ScreenUtils2
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.login.VerificationEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class VerificationWebDialog(val activity: Activity, val callback: (event: VerificationEvent)->Unit) : BTDialog(activity) {
    private val binding = VerificationWebBinding.inflate(LayoutInflater.from(context))
    private lateinit var jsApi: WebJsBridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent))
            // Width fills the window's parent and height is set to the screen height reported by
            // ScreenUtils2.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils2.getScreenHeight(activity))
        }
        initWebView()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initWebView() {
        val webView = binding.webView
        val client = VerificationChromeClient()

        webView.webChromeClient = client
        // An error loading the page itself shows a network toast and closes the dialog.
        webView.webViewClient = object :WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Errors for sub-resources such as images or scripts are ignored; only a failure
                // of the main document ends the dialog.
                if (request?.isForMainFrame != true) return
                webLoaded = false
                ToastUtils.show(activity, activity.getString(R.string.network_error_retry))
                dismiss()
            }
        }

        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The bridge is attached after JavaScript is enabled, and its close listener dismisses the
        // dialog.
        jsApi = WebJsBridge.attach(webView, activity)
        jsApi.setCloseListener { dismiss() }

        webView.settings.apply {
            builtInZoomControls = true
            //字体的缩放百分比，默认为100
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            savePassword = true
            //开启表单数据的保存
            saveFormData = true
            //开启地理定位
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        // 设置焦点
        webView.requestFocus()
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.loadUrl("https://web.sample.example/verification/tencent")
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private  var webLoaded = true

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_verification")
    private fun onVerification(event: VerificationEvent) {
        // The callback runs before dismiss, so the caller gets the event while the dialog is still
        // showing.
        callback(event)
        dismiss()
    }
}

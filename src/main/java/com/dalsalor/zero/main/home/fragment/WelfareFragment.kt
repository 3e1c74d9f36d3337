/*
 * Shows a fixed web page in a WebView, loaded as soon as the view is created, with `WebJsBridge`
 * attached. Through the bridge it re-runs the `shareUrl` string with `evaluateJs` each time login
 * state emits or the fragment becomes visible, throttled by `lastLoadTime`. When the user taps a
 * link, the page itself never navigates: the listed app schemes are handed to the system with
 * `ACTION_VIEW`, and every other URL opens in `WebActivity`. A file chooser request from the page
 * stores the WebView callback and launches a chooser that offers both gallery picking and camera
 * capture. The result comes back in `onActivityResult`, which delivers it to the stored callback
 * once and then clears it.
 */
package com.dalsalor.zero.main.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.UserManager

import app.databinding.WelfareBinding
import app.web.bridge.WebJsBridge
import web.bridge.action.ImageInterceptor
import app.im.util.getStringRes
import app.util.LogUtils
import app.util.ScreenUtils
import app.util.StringUtils
import com.luck.picture.lib.tools.PictureFileUtils

import java.io.File

/**
 * 福利fragment
 */
class WelfareFragment : BTBaseFragment() {

    companion object {

    }

    private lateinit var mBinding: WelfareBinding
    /**
     * Set in `initView`; while it is null, `loadShareUrl` does nothing.
     */
    private var webHelper: WebJsBridge? = null
    /**
     * Pairs the `startActivityForResult` call in `onShowFileChooser` with the check in
     * `onActivityResult`.
     */
    private val requestCode = 5173
    private var shareUrl: String? = null
    /**
     * Millisecond time of the last `evaluateJs`; starting at 0 lets the first call through.
     */
    private var lastLoadTime: Long = 0
    private var treasureUrl = "https://share.site.example/playgame/gettreasure"
    /**
     * Pending upload callback from the page, held from `onShowFileChooser` until
     * `onActivityResult` answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = WelfareBinding.inflate(inflater, container, false)
        // Top padding is the status bar height plus 5dp converted to pixels.
        mBinding.root.setPadding(
            0,
            BTApp.getStatusBarHeight(requireContext()) + ScreenUtils.dip2px(requireContext(), 5),
            0,
            0
        )
        // `initView` assigns `webHelper`, which the observer registered afterwards in
        // `observeUser` needs.
        initView()
        initListeners()
        observeUser()
        return mBinding.root
    }

    private fun observeUser() {
        // Bound to `viewLifecycleOwner`, so observation stops with the view. Each emitted value,
        // whether logged in or not, triggers `loadShareUrl`.
        UserManager.getInstance().getLoggedInLiveData().observe(viewLifecycleOwner) {
            loadShareUrl()
        }
    }

    fun setShareUrl(url: String?) {
        this.shareUrl = url
    }

    private fun loadShareUrl() {
        // Runs only if `shareUrl` is non-empty and more than 200 ms have passed. Example: after a
        // run at 1000, a call at 1150 (gap 150) or 1200 (gap exactly 200) is skipped, while a call
        // at 1250 runs and moves `lastLoadTime` to 1250.
        if (StringUtils.isNotEmpty(shareUrl) && System.currentTimeMillis() - lastLoadTime > 200) {
            lastLoadTime = System.currentTimeMillis()
            webHelper?.evaluateJs(shareUrl)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadShareUrl()
        }
    }

    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = callback
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initView() {
        // This setting is static and applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // `webViewClient` is a property initialized during construction, so it is already set here
        // even though it is declared further down.
        mBinding.webView.webViewClient = webViewClient
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells WebView that the app will answer through this callback,
                // which happens in `onActivityResult`.
                setFilePathCallback(filePathCallback)
                startActivityForResult(createPickImageIntent(), getRequestCode())
                return true
            }
        }
        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webHelper = WebJsBridge.attach(mBinding.webView, requireActivity())
        webHelper?.setWelfareFragment(this)
        mBinding.webView.settings.apply {
            builtInZoomControls = true
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            savePassword = true
            saveFormData = true
            setGeolocationEnabled(true)
            domStorageEnabled = true

        }
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The page loads immediately here, unlike the lazy loading in `WebFragment`.
        mBinding.webView.loadUrl(
            treasureUrl
        )
    }

    private fun initListeners() {

    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        private var hasError = false

        // Every path returns true, so the WebView itself never follows a clicked URL; the app
        // decides what happens instead.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.e("WebActivity", "shouldOverrideUrlLoading url : $url")
            // This one exact URL is swallowed with no action.
            if (url == "http://www.google.com/") {
                return true
            }
            try {
                // 否则允许本程序处理
                if (url.startsWith("weixin://")
                    || url.startsWith("alipays://")
                    || url.startsWith("mailto:")
                    || url.startsWith("tel:")
                    || url.startsWith("mqqwpa://")
                ) {
                    // If no app can handle the scheme, `startActivity` throws and the catch below
                    // logs the error.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else {
                    // Any other URL opens in a separate `WebActivity` while this page stays where
                    // it is.
                    WebActivity.jump(activity, url)
                }
            } catch (e: Exception) {
                LogUtils.e("WebActivity", "shouldOverrideUrlLoading error : $e")
                return true
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            //开始加载页面,充值是否加载错误状态。
            hasError = false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The same main-frame and loading-state check as in `WebFragment`, with the operands
            // in the opposite order.
            if (isLoading() && request?.isForMainFrame == true) {
                hasError = true
                showErrorView()
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (isLoading() && !hasError) {
                hideLoadingView()
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return ImageInterceptor.shouldInterceptRequest(view, request)
                ?: super.shouldInterceptRequest(view, request)
        }
    }

    fun getRequestCode(): Int {
        return requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == getRequestCode()) {
            // `parseResult` converts the result code and data into a `Uri` array, or null when the
            // user cancels. The callback is cleared afterwards so the same callback is never
            // answered twice.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    private fun createPickImageIntent(): Intent {
        // This gallery picker becomes the chooser's main `EXTRA_INTENT` below.
        val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickImageIntent.addCategory(Intent.CATEGORY_OPENABLE)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The camera intent is passed as an initial intent, so the chooser lists it next to the
        // gallery picker.
        val chooserIntent = createChooserIntent(createCameraIntent())
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickImageIntent)
        return chooserIntent
    }

    fun createChooserIntent(vararg intents: Intent?): Intent {
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        // The vararg arrives as an array of intents and is stored whole as the initial-intents
        // extra.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getStringRes(R.string.choose_image))
        return chooserIntent
    }


    fun createCameraIntent(): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Photos go into a fixed subfolder of the public DCIM directory, which `mkdirs` creates if
        // it is absent.
        val dirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "515aaa"
        val dir = File(dirPath)
        dir.mkdirs()
        //保存图片的命名
        val saveImageName =
            dir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        cameraIntent.putExtra("orientation", 0)
        // 指定调用相机拍照后照片的存储路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureFileUtils.parUri(requireContext(), File(saveImageName)))
        return cameraIntent
    }
}

/*
 * Hosts a web page inside a fragment. The WebView loads a fixed start URL and keeps that page in
 * place, while each link the page tries to follow goes either to an external app (for a set of app
 * and contact schemes) or to a separate web screen. A chrome client tracks load progress and the
 * page title, swaps the WebView for full-screen custom content and back, and answers file-input
 * requests. It does this by launching a picker-or-camera chooser whose result returns through
 * onActivityResult to the saved callback. onCreateView must run first, since it inflates the
 * binding that initView, the click listener and the event-bus handler all read.
 */
package com.dalsalor.zero.main.home.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.main.web.WebActivity

import app.databinding.ProfitCenterBinding
import app.web.bridge.WebJsBridge
import web.bridge.action.ImageInterceptor
import app.im.util.getStringRes
import app.util.LogUtils
import app.util.LoginHelper
import app.util.ScreenUtils
import com.luck.picture.lib.tools.PictureFileUtils

import java.io.File

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ProfitCenterFragment : BTBaseFragment() {

    /**
     * Ties the chooser launched from onShowFileChooser to its result; onActivityResult compares
     * its own parameter against this field through this.requestCode.
     */
    val requestCode = 5173
    private var homeUrl = "https://web.points.example/integral"
    private lateinit var mBinding: ProfitCenterBinding
    /**
     * Pending file-input callback from the page, set when the chooser opens and cleared once a
     * result is delivered, so it receives at most one value.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so that onHideCustomView can tell the WebView the full-screen content was dismissed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var webViewHelper: WebJsBridge? = null
    /**
     * Shows the progress bar when a page starts and hides it when the page finishes, alongside the
     * percentage updates in the chrome client.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            mBinding.progressBar?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            mBinding.progressBar?.visibility = View.VISIBLE
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // The image interceptor gets first chance at each resource request; a null answer
            // falls through to default loading.
            val imageResponse = ImageInterceptor.shouldInterceptRequest(view, request)
            return if (imageResponse != null) {
                imageResponse
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }

        // Every branch returns true, so the WebView never navigates away from its current page on
        // a link: the link opens elsewhere or is dropped.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.e("WebActivity", "shouldOverrideUrlLoading url : $url")
            // This exact URL is consumed with no action at all.
            if (url == "http://www.google.com/") return true
            try {
                // These schemes go to whatever installed app handles ACTION_VIEW for them; for
                // example, a tel: link opens the dialer with that number.
                if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("mailto:") //邮箱
                    || url.startsWith("tel:") //电话
                    || url.startsWith("mqqwpa://")
                ) { //qq
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(intent)
                    return true
                }
                // Any other URL, including ordinary http or https links, opens in a separate
                // WebActivity rather than in this fragment.
                WebActivity.jump(activity, url)
                return true
            } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                LogUtils.e("WebActivity", "shouldOverrideUrlLoading error : $e")
                // Even on failure the URL is reported as handled, so the WebView stays on the
                // current page.
                return true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the chooser's result is handled here; parseResult yields null for a cancelled or
        // empty result, which still completes the page's pending request.
        if (requestCode == this.requestCode) {
            fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            // Cleared so that a later result carrying the same code cannot reach a stale callback.
            fileCallback = null
        }
    }

    companion object {
        fun newInstance(): ProfitCenterFragment {
            val args = Bundle()
            val fragment = ProfitCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Builds a capture intent that writes to a new timestamped JPEG under a fixed subfolder of the
     * public DCIM directory, creating the folder first; a capture at millisecond time T targets
     * <DCIM>/515aaa/T.jpg.
     */
    private fun createCameraIntent(): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val path: String =
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ).absolutePath + File.separator + "515aaa"
            ).run {
                mkdirs()
                this.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
            }
        cameraIntent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0)
        // The output URI comes from PictureFileUtils.parUri applied to the target file, so the
        // camera app writes the photo to that file.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureFileUtils.parUri(requireContext(), File(path)))
        return cameraIntent
    }

    /**
     * Wraps the given intents as extra initial choices in a system chooser titled from the
     * choose_image string; the caller adds the main intent separately.
     */
    fun createChooserIntent(vararg intents: Intent?): Intent {
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getStringRes(R.string.choose_image))
        return chooserIntent
    }

    /**
     * The image picker is the chooser's main target and the camera capture is an extra option;
     * onShowFileChooser launches this combined chooser.
     */
    private fun createPickIntent(): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val cameraIntent = createCameraIntent()
        val chooserIntent = createChooserIntent(cameraIntent)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent)
        return chooserIntent
    }

    private fun setClickListeners() {
        // A tap stops if the login check fails; otherwise it records the click count and opens the
        // detail page in WebActivity.
        mBinding.rightButton.setOnClickListener { view: View ->
            if (!LoginHelper.checkLogin(requireContext())) return@setOnClickListener
            GGSMD.incomeCenterDetailsButtonClickCount()
            WebActivity.jump(requireContext(), "https://web.points.example/integral/detail")
        }
    }

    /**
     * Swaps visibility between the WebView and the container; hiding also empties the container,
     * so each show starts from a single child.
     */
    private fun showCustomView(show: Boolean, view: View?) {
        if (show && view != null) {
            mBinding.webView.visibility = View.GONE
            mBinding.customViewContainer.visibility = View.VISIBLE
            mBinding.customViewContainer.addView(view)
        } else {
            mBinding.webView.visibility = View.VISIBLE
            mBinding.customViewContainer.visibility = View.GONE
            mBinding.customViewContainer.removeAllViews()
        }
    }

    fun initView() {
        // This setting is static on WebView, so it switches remote debugging off for every WebView
        // in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        mBinding.webView.webViewClient = webViewClient
        mBinding.webView.webChromeClient =  object : WebChromeClient() {
            override fun onHideCustomView() {
                // The callback is notified before the views swap back; it is not cleared, and a
                // later onShowCustomView replaces it.
                if (null != customViewCallback) {
                    customViewCallback?.onCustomViewHidden()
                }
                showCustomView(false, null)
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                if (mBinding.progressBar == null) return
                // At 100 the bar hides; any lower value shows it and sets its level, so a value of
                // 40 fills the bar to 40.
                if (progress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = progress
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // A blank title, or the literal text "null", leaves the previous title in place.
                if (!TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                    mBinding.titleText.text = title
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                customViewCallback = callback
                showCustomView(true, view)
                super.onShowCustomView(view, callback)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is stored before launching so that onActivityResult can answer it;
                // returning true tells the WebView the request is being handled.
                fileCallback = filePathCallback
                startActivityForResult(createPickIntent(), requestCode)
                return true
            }

        }
        // 初始化浏览器配置
        mBinding.webView.settings.run {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The JS bridge is attached after JavaScript is enabled in the settings above.
        webViewHelper = WebJsBridge.attach(mBinding.webView, requireActivity())
        mBinding.webView.settings.builtInZoomControls = true

        // A text zoom of 100 keeps page text at its own size.
        mBinding.webView.settings.textZoom = 100
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true
        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.domStorageEnabled = true
        //让WebView获取焦点
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Loading is the last step, after all clients and settings are in place.
        mBinding.webView.loadUrl(homeUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ProfitCenterBinding.inflate(inflater,container,false)
        // Top padding clears the status bar plus 5 dp; a 24 px status bar at density 2 gives 24 +
        // 10 = 34 px.
        mBinding.root.setPadding(0, BTApp.getStatusBarHeight(requireContext()) + ScreenUtils.dpToPx(requireContext(), 5), 0, 0)
        // initView runs only after mBinding is assigned, since it and every listener read the
        // binding.
        initView()
        setClickListeners()

        return mBinding.root
    }

    /**
     * Runs on the main thread for the tagged event; despite the tag's name, true shows the right
     * button and false hides it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "profit_center_hide_right")
    fun onHideRight(show:Boolean){
        if (show){
            mBinding.rightButton.visibility = View.VISIBLE
        } else {
            mBinding.rightButton.visibility = View.GONE
        }
    }

}

/*
 * Hosts a WebView that loads the `jumpUrl` argument when `lazyLoad` runs, and keeps the last
 * scroll offset reported through `onScroll`, forwarding it to a parent `HomeFragment`. Its
 * `WebViewClient` records main-frame load errors, so finishing a page hides the loading view only
 * when no such error occurred. Every request is first offered to `ImageInterceptor`. Its
 * `WebChromeClient` moves page video custom views into a `VideoFullScreenDialog` and dismisses the
 * dialog when they are hidden. `mBinding` is set in `onCreateView`, so every method that touches
 * the WebView needs that call to have run first.
 */
package com.dalsalor.zero.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.dialog.VideoFullScreenDialog

import app.databinding.WebFragmentBinding
import app.home.callback.ItemCountProvider
import app.web.bridge.WebJsBridge
import web.bridge.action.ImageInterceptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebFragment : BTBaseFragment(), ItemCountProvider {
    private lateinit var mBinding: WebFragmentBinding
    /**
     * Last value given to `onScroll`, starting at 0; both `getScrollPosition` and `getItemCount`
     * return it.
     */
    private var scrollOffset = 0
    /**
     * Kept from `onShowCustomView` so that `onHideCustomView` can notify the page that fullscreen
     * has ended.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Non-null only while a custom view is shown fullscreen.
     */
    private var fullScreenDialog: VideoFullScreenDialog? = null

    companion object {
        /**
         * Of the two arguments stored here, `lazyLoad` reads `jumpUrl`.
         */
        fun newInstance(jumpUrl: String, top: Int): WebFragment {
            return WebFragment().apply {
                val bundle = Bundle()
                bundle.putString("jumpUrl", jumpUrl)
                bundle.putInt("top", top)
                arguments = bundle
            }
        }
    }

    fun getScrollPosition(): Int {
        return scrollOffset
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Per-load flag, reset in `onPageStarted` and read in `onPageFinished`.
            private var hasError: Boolean = false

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
                // Only main-frame failures count, so a failed subresource such as one image does
                // not replace the page. The error view is shown only while the loading state is
                // active.
                if (request?.isForMainFrame == true && isLoading()) {
                    hasError = true
                    showErrorView()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // WebView also calls `onPageFinished` after a failed load, so the flag stops a
                // failed page from being treated as loaded.
                if (isLoading() && !hasError) {
                    hideLoadingView()
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // `ImageInterceptor` gets the first chance; a null result falls through to
                // WebView's default loading.
                return ImageInterceptor.shouldInterceptRequest(view, request)
                    ?: super.shouldInterceptRequest(view, request)
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                customViewCallback?.onCustomViewHidden()
                // Calling with a null view takes the dismiss branch of `toggleFullScreen`.
                toggleFullScreen(full = false, view = null)
                super.onHideCustomView()
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback
            ) {
                // The callback is stored before the dialog opens, so a hide that arrives later can
                // always reach it.
                customViewCallback = callback
                toggleFullScreen(full = true, view = view)
                super.onShowCustomView(view, callback)
            }
        }
        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The bridge is attached after JavaScript is enabled and is handed this fragment.
        WebJsBridge.attach(mBinding.webView, requireActivity()).setWebFragment(this)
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
        // Lets page scripts open windows without a user gesture.
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing through a fragment transaction does not trigger `onPause`/`onResume`,
        // so the WebView is paused and resumed here as well.
        if (hidden) {
            mBinding.webView.onPause()
        } else {
            mBinding.webView.onResume()
        }
    }

    fun pauseWebView() {
        // Pauses only when the base class's `isCanLoadData` is false; `resumeWebView` uses the
        // same test.
        if (!isCanLoadData) {
            mBinding.webView.onPause()
        }
    }

    fun resumeWebView() {
        if (!isCanLoadData) {
            mBinding.webView.onResume()
        }
    }

    fun onScroll(top: Int) {
        scrollOffset = top
        (parentFragment as? HomeFragment?)
            ?.let {
                // Posted to the Main dispatcher so `onPageOffset` runs on the main thread,
                // whichever thread calls `onScroll`. If the parent is not a `HomeFragment`, the
                // offset is still stored but not forwarded.
                lifecycleScope.launch(Dispatchers.Main) {
                    it.onPageOffset(scrollOffset)
                }
            }
    }

    private fun toggleFullScreen(full: Boolean, view: View?) {
        //切换版到全屏
        if (full && view != null) {
            fullScreenDialog = VideoFullScreenDialog(requireContext(), view)
            fullScreenDialog?.show()
        } else {
            fullScreenDialog?.dismiss()
            fullScreenDialog = null
        }
    }

    override fun getItemCount(): Int {
        return scrollOffset
    }

    override fun lazyLoad() {
        super.lazyLoad()
        val mUrl = requireArguments().getString("jumpUrl")
        // `orEmpty` turns a missing `jumpUrl` argument into a string, so `loadUrl` is never given
        // null.
        mBinding.webView.loadUrl(mUrl.orEmpty())
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WebFragmentBinding.inflate(inflater, container, false)
        initWebView()

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    override fun onRetry() {
        super.onRetry()
        // Reloading fires `onPageStarted` again, which clears `hasError` before the new attempt.
        mBinding.webView.reload()
    }
}

/*
 * Wraps a BaseWebView's chrome callbacks. Nearly every override forwards to the client returned by
 * webView.webChromeClient when that is non-null, and otherwise falls back to the WebChromeClient
 * default. The three JavaScript dialog hooks work differently: they first give that delegate a
 * chance. If it does not claim the call, they report it once through CrashReport and show an
 * AlertDialog themselves, always returning true. webView.alertBoxBlock decides whether the page's
 * JsResult is settled at once or by the dialog buttons, and SpUtils holds the once-only report
 * flags.
 */
package web.bridge.client

import android.annotation.TargetApi
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.im.util.dpToPx
import app.util.SpUtils
import com.dalsalor.zero.main.web.view.BaseWebView
import com.tencent.bugly.crashreport.CrashReport

/**
 * Holds the BaseWebView it serves; webChromeClient and alertBoxBlock are read from it on every
 * callback, so changes to them take effect at the next call.
 */
class BridgeChromeClient(private val webView: BaseWebView) : WebChromeClient() {

    /**
     * Used by the negative button of the alert and confirm dialogs. The result is cancelled here
     * only when alertBoxBlock is on, because otherwise it was already confirmed before the dialog
     * opened.
     */
    private fun cancelAlert(result: JsResult?, di: DialogInterface?, i: Int) {
        di?.dismiss()
        if (webView.alertBoxBlock) {
            result?.cancel()
        }
    }

    /**
     * Positive-button counterpart of cancelAlert, following the same alertBoxBlock rule.
     */
    private fun confirmAlert(result: JsResult?, di: DialogInterface?, i: Int) {
        di?.dismiss()
        if (webView.alertBoxBlock) {
            result?.confirm()
        }
    }

    /**
     * Passes the edit box's current text back to the page as the prompt answer; a null text
     * becomes a null answer.
     */
    private fun confirmPrompt(
        result: JsPromptResult?, editText: EditText,
        di: DialogInterface?, i: Int
    ) {
        di?.dismiss()
        if (webView.alertBoxBlock) {
            result?.confirm(editText.text?.toString())
        }
    }

    private fun cancelPrompt(result: JsPromptResult?, di: DialogInterface?, i: Int) {
        di?.dismiss()
        if (webView.alertBoxBlock) {
            result?.cancel()
        }
    }

    /*
     * 上报本地 alert 调用情况，每种类型只上报一次
     */
    private fun reportChromeCall(name: String?) {
        // onJsAlert and onJsConfirm share one key, so whichever of the two runs first is the only
        // one of them reported; onJsPrompt has its own key.
        val key = if ("onJsPrompt" == name) "call_js_edit_alert" else "call_js_alert"
        // A stored true means this kind was already reported, so nothing is posted again.
        if (SpUtils.getBoolean3(webView.context, key)) {
            return
        }

        // The exception is created only to carry the callback name into the crash report; it is
        // never thrown.
        val ex = IllegalStateException("调用了WebChromeClient-$name()")
        CrashReport.postCatchedException(ex)

        // Written after posting, so a post that throws leaves the flag unset.
        SpUtils.putBoolean(webView.context, key, true)
    }

    /**
     * The dialog can't be cancelled, so the user must press a button, and the result always goes
     * through cancelAlert or confirmAlert. showNegative adds the cancel button for confirm
     * dialogs.
     */
    private fun showAlertDialog(message: String?, result: JsResult?, showNegative: Boolean) {
        val builder = AlertDialog.Builder(webView.context)
            .setMessage(message)
            .setCancelable(false)

        if (showNegative) {
            builder.setNegativeButton(android.R.string.cancel) { di, i -> cancelAlert(result, di, i) }
        }

        builder.setPositiveButton(android.R.string.ok) { di, i -> confirmAlert(result, di, i) }
            .create()
            .show()
    }

    private fun showPromptDialog(title: String?, defaultValue: String?, result: JsPromptResult?) {
        // 默认到文本输入框
        val editText = EditText(webView.context)
        editText.setText(defaultValue)
        // 让光标的位置跑到文本的末尾
        editText.setSelection(defaultValue?.length ?: 0)
        // The page message is used as the dialog title and the edit box is the only content; both
        // buttons settle the prompt result.
        AlertDialog.Builder(webView.context)
            .setTitle(title)
            .setView(editText)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { di, i -> confirmPrompt(result, editText, di, i) }
            .setNegativeButton(android.R.string.cancel) { di, i -> cancelPrompt(result, di, i) }
            .show()

        // 设置编辑框的边距
        val margin = 16.dpToPx
        val padding = 15.dpToPx
        // Applied after show(), once the dialog has taken in the edit box, so these params replace
        // the ones given then: full width with 16dp side margins, centred horizontally.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, 0, margin, 0)
        params.gravity = Gravity.CENTER_HORIZONTAL
        editText.layoutParams = params
        // Left padding is 10dp, while the other three sides use 15dp.
        editText.setPadding(10.dpToPx, padding, padding, padding)
    }

    // ↓------------------- DEFAULT METHOD ---------------

    override fun getDefaultVideoPoster() = webView.webChromeClient?.getDefaultVideoPoster() ?: super.getDefaultVideoPoster()

    /**
     * As with the poster above, super is used both when there is no delegate and when the delegate
     * returns null.
     */
    override fun getVideoLoadingProgressView() = webView.webChromeClient?.videoLoadingProgressView ?: super.getVideoLoadingProgressView()

    /**
     * From here the overrides follow one pattern. If webView.webChromeClient is null, the
     * WebChromeClient default runs. Otherwise the call and its arguments go unchanged to the
     * delegate, and its return value, if any, is returned.
     */
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        if (webView.webChromeClient == null) {
            super.getVisitedHistory(callback)
        } else {
            webView.webChromeClient!!.getVisitedHistory(callback)
        }
    }

    override fun onCloseWindow(w: WebView?) {
        if (webView.webChromeClient == null) {
            super.onCloseWindow(w)
        } else {
            webView.webChromeClient!!.onCloseWindow(w)
        }
    }

    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        if (webView.webChromeClient == null) {
            super.onConsoleMessage(message, lineNumber, sourceID)
        } else {
            webView.webChromeClient!!.onConsoleMessage(message, lineNumber, sourceID)
        }
    }

    override fun onCreateWindow(view: WebView?, dialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean {
        return if (webView.webChromeClient == null) {
            super.onCreateWindow(view, dialog, userGesture, resultMsg)
        } else {
            webView.webChromeClient!!.onCreateWindow(view, dialog, userGesture, resultMsg)
        }
    }

    override fun onExceededDatabaseQuota(
        url: String?, databaseIdentifier: String?, currentQuota: Long,
        estimatedSize: Long, totalUsedQuota: Long, quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        if (webView.webChromeClient == null) {
            super.onExceededDatabaseQuota(
                url, databaseIdentifier, currentQuota,
                estimatedSize, totalUsedQuota, quotaUpdater
            )
        } else {
            webView.webChromeClient!!.onExceededDatabaseQuota(
                url, databaseIdentifier,
                currentQuota, estimatedSize, totalUsedQuota,
                quotaUpdater
            )
        }
    }

    override fun onGeolocationPermissionsHidePrompt() {
        if (webView.webChromeClient == null) {
            super.onGeolocationPermissionsHidePrompt()
        } else {
            webView.webChromeClient!!.onGeolocationPermissionsHidePrompt()
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        if (webView.webChromeClient == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        } else {
            webView.webChromeClient!!.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    override fun onHideCustomView() {
        if (webView.webChromeClient == null) {
            super.onHideCustomView()
        } else {
            webView.webChromeClient!!.onHideCustomView()
        }
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // With alertBoxBlock off, the page is released at once by confirming. The dialog below is
        // still shown, but its button then leaves the result alone.
        if (!webView.alertBoxBlock) {
            result?.confirm()
        }

        // Only an explicit true from the delegate counts as handled; a null delegate or a false
        // answer both lead to the report and the local dialog.
        return if (webView.webChromeClient?.onJsAlert(view, url, message, result) == true) {
            true
        } else {
            reportChromeCall("onJsAlert")
            showAlertDialog(message, result, false)
            // Always true, so the WebView never shows its own alert dialog.
            true
        }
    }

    override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Delegated with a plain fallback to super; beforeunload gets no local dialog.
        return webView.webChromeClient?.onJsBeforeUnload(view, url, message, result) ?: super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Same flow as onJsAlert, but the local dialog also offers a cancel button, so under
        // alertBoxBlock pressing it makes the page's confirm return false.
        if (!webView.alertBoxBlock) {
            result?.confirm()
        }

        return if (webView.webChromeClient?.onJsConfirm(view, url, message, result) == true) {
            true
        } else {
            reportChromeCall("onJsConfirm")
            showAlertDialog(message, result, true)
            true
        }
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        // Without alertBoxBlock the prompt is confirmed without a value, so text typed later in
        // the dialog is not delivered to the page.
        if (!webView.alertBoxBlock) {
            result?.confirm()
        }

        return if (webView.webChromeClient?.onJsPrompt(view, url, message, defaultValue, result) == true) {
            true
        } else {
            reportChromeCall("onJsPrompt")
            // The message becomes the dialog title, and defaultValue pre-fills the edit box.
            showPromptDialog(message, defaultValue, result)
            true
        }
    }

    /**
     * The elvis fallback here matches the null check used elsewhere, since the delegate returns a
     * non-null Boolean.
     */
    override fun onJsTimeout(): Boolean = webView.webChromeClient?.onJsTimeout() ?: super.onJsTimeout()

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (webView.webChromeClient == null) {
            super.onPermissionRequest(request)
        } else {
            webView.webChromeClient!!.onPermissionRequest(request)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        if (webView.webChromeClient == null) {
            super.onPermissionRequestCanceled(request)
        } else {
            webView.webChromeClient!!.onPermissionRequestCanceled(request)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (webView.webChromeClient == null) {
            super.onProgressChanged(view, newProgress)
        } else {
            webView.webChromeClient!!.onProgressChanged(view, newProgress)
        }
    }

    override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
        if (webView.webChromeClient == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
        } else {
            webView.webChromeClient!!.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
        }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        if (webView.webChromeClient == null) {
            super.onReceivedIcon(view, icon)
        } else {
            webView.webChromeClient!!.onReceivedIcon(view, icon)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (webView.webChromeClient == null) {
            super.onReceivedTitle(view, title)
        } else {
            webView.webChromeClient!!.onReceivedTitle(view, title)
        }
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        if (webView.webChromeClient == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed)
        } else {
            webView.webChromeClient!!.onReceivedTouchIconUrl(view, url, precomposed)
        }
    }

    override fun onRequestFocus(view: WebView?) {
        if (webView.webChromeClient == null) {
            super.onRequestFocus(view)
        } else {
            webView.webChromeClient!!.onRequestFocus(view)
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (webView.webChromeClient == null) {
            super.onShowCustomView(view, callback)
        } else {
            webView.webChromeClient!!.onShowCustomView(view, callback)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The parameter named webView shadows the field, so this.webView is needed to reach the
        // BaseWebView; the parameter is what gets passed on.
        return if (this.webView.webChromeClient == null) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        } else {
            this.webView.webChromeClient!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    /**
     * Second onConsoleMessage overload; its Boolean result comes from the delegate when there is
     * one.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return webView.webChromeClient?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        if (webView.webChromeClient == null) {
            super.onShowCustomView(view, requestedOrientation, callback)
        } else {
            webView.webChromeClient!!.onShowCustomView(view, requestedOrientation, callback)
        }
    }

}

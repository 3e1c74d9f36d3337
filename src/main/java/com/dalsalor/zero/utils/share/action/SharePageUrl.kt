/*
 * Shares one H5 page link to WeChat, QQ or the clipboard. Callers set content and callbacks
 * through the chained setters, then call showShareDialog, which returns early if title, content or
 * url is missing and otherwise shows a ShareTargetDialog over targets. The chosen target routes to
 * shareToWx, shareToQq or copyLink. completionCallback reports busy state: false when a send
 * starts, and true when the flow ends early or fails. resultCallback receives the share content
 * plus a flag that is true on the WeChat path and false on the QQ path.
 */
package com.dalsalor.zero.utils.share.action

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.BitmapUtils
import app.util.ToastUtils
import app.im.util.getStringRes
import e.b.e.k.share.ShareManager
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.utils.share.ShareTarget
import com.dalsalor.zero.utils.share.ui.ShareTargetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享单页H5
 */
class SharePageUrl(private val activity: Activity) {

    private var title: String? = null
    private var content: String? = null
    private var url: String? = null
    private var imageUrl: String? = null
    private var resultCallback: ((Boolean, String, String, String) -> Unit)? = null
    private var completionCallback: ((Boolean) -> Unit)? = null
    /**
     * Computed once per instance from ShareTarget.availableTargets(); being public, it can be
     * reassigned before showShareDialog to limit the offered channels.
     */
    var targets = ShareTarget.availableTargets()

    /**
     * 分享 腾讯渠道 参数
     * @param forWx 是否分享给QQ好友，否则分享到QQ空间
     */
    private fun buildQqParams(forWx: Boolean): Bundle {
        val shareParams = Bundle()
        // shareToQq passes true for QQ_FRIENDS and false for QQ_ZONE; the two bundles are
        // identical except that cflag is 2 here and 1 below.
        if (forWx) {
            shareParams.putInt("req_type", 1)
            shareParams.putInt("cflag", 2)
            shareParams.putString("title", title)
            shareParams.putString("summary", content)
            shareParams.putString("targetUrl", url)
            shareParams.putString("imageUrl", imageUrl)

            shareParams.putString("appName", getStringRes(R.string.new_app_name))
        } else {
            shareParams.putInt("req_type", 1)
            shareParams.putInt("cflag", 1)
            shareParams.putString("title", title)
            shareParams.putString("summary", content)
            shareParams.putString("targetUrl", url)

            shareParams.putString("imageUrl", imageUrl)

            shareParams.putString("appName", getStringRes(R.string.new_app_name))
        }
        return shareParams
    }

    /**
     * 构建微信分享请求参数
     * @param forWx 是否分享给微信好友，否则分享到朋友圈
     */
    private suspend fun buildWxShareReq(forWx: Boolean): SendMessageToWX.Req {
        val scene = if (forWx) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        val webPage = WXWebpageObject().apply {
            webpageUrl = url//分享的url
        }
        val msg = WXMediaMessage(webPage).apply {
            // Qualified because inside apply a bare title would refer to the message's own title
            // field.
            title = this@SharePageUrl.title
            description = content
            // Copied into a local val so the nullable var property can be smart-cast after the
            // emptiness check; a null or empty imageUrl leaves thumbData unset.
            val imageUrl = imageUrl
            if (imageUrl?.isNotEmpty() == true) {
                // The thumbnail download runs on the IO dispatcher, so this must be called from a
                // coroutine; the caller itself stays on Main.
                thumbData = withContext(Dispatchers.IO) {
                    BitmapUtils.fetchCompressedBytes(activity, imageUrl, Point(200, 200), 32)
                }
            }
        }

        val req = SendMessageToWX.Req().apply {
            transaction = ""
            message = msg
            this.scene = scene
        }
        return req
    }

    private fun copyLink() {
        ClipKit.copyToClipboard(activity, url)
        ToastUtils.show(activity, getStringRes(R.string.copy_successfully))
    }

    private fun checkQqAvailable(): Boolean {
        // -1 and -2 each show their own toast and yield false; any other code counts as usable.
        when (ShareManager.checkQqShareAvailable()) {
            -1 -> {
                ToastUtils.show(activity, getStringRes(R.string.qq_app_not_install))
            }
            -2 -> {
                ToastUtils.show(activity, getStringRes(R.string.not_support_qq_share))
            }
            else -> {
                return true
            }
        }
        return false
    }

    private fun checkWxAvailable(): Boolean {
        // Same mapping as checkQqAvailable, using the WeChat message strings.
        when (ShareManager.checkWxShareAvailable()) {
            -1 -> {
                ToastUtils.show(activity, getStringRes(R.string.wx_app_not_install))
            }
            -2 -> {
                ToastUtils.show(activity, getStringRes(R.string.not_support_wx_share))
            }
            else -> {
                return true
            }
        }
        return false
    }

    fun setResultCallback(resultCallback: ((Boolean, String, String, String) -> Unit)): SharePageUrl {
        this@SharePageUrl.resultCallback = resultCallback
        return this@SharePageUrl
    }

    fun setCompletionCallback(completionCallback: ((Boolean) -> Unit)): SharePageUrl {
        this@SharePageUrl.completionCallback = completionCallback
        return this@SharePageUrl
    }

    /**
     * imageUrl may be null, in which case WeChat shares carry no thumbnail, while the QQ bundle
     * still receives the null value.
     */
    fun setShareContent(title: String, content: String, url: String, imageUrl: String?): SharePageUrl {
        this@SharePageUrl.title = title
        this@SharePageUrl.content = content
        this@SharePageUrl.url = url
        this@SharePageUrl.imageUrl = imageUrl
        return this@SharePageUrl
    }

    fun showShareDialog() {
        // Every share path below uses title!!, content!! and url!!, so this guard is what keeps
        // those assertions from throwing.
        if (title == null || content == null || url == null) {
            // 分享内容不完整，直接结束
            completionCallback?.invoke(true)
            return
        }
        val dialog = ShareTargetDialog(activity, targets) { target ->
            when (target) {
                ShareTarget.WX_FRIENDS -> shareToWx(true)
                ShareTarget.WX_MOMENTS -> shareToWx(false)
                ShareTarget.QQ_FRIENDS -> shareToQq(true)
                ShareTarget.QQ_ZONE -> shareToQq(false)
                ShareTarget.COPY_LINK -> {
                    copyLink()
                }
                else -> {}
            }
        }
        dialog.show()
    }

    private fun shareToQq(forWx: Boolean) {
        // Report completion right away when the channel check fails, so a caller waiting on
        // completion is released.
        if (!checkQqAvailable()) {
            completionCallback?.invoke(true)
            return
        }
        // false marks the share as in progress; after this, only onError or a missing qqApi sends
        // true again.
        completionCallback?.invoke(false)
        val shareParams = buildQqParams(forWx)
        val qqApi = ShareManager.qqApi
        if (qqApi == null) {
            completionCallback?.invoke(true)
            resultCallback?.invoke(false, title!!, content!!, url!!)
            return
        }
        qqApi.shareToQQ(activity, shareParams, object : IUiListener {
            override fun onError(p0: UiError?) {
                completionCallback?.invoke(true)
            }

            override fun onWarning(p0: Int) {}

            override fun onComplete(p0: Any?) {}

            override fun onCancel() {}
        })

        // Runs as soon as shareToQq is called, before the listener reports anything, with the flag
        // false.
        resultCallback?.invoke(false, title!!, content!!, url!!)
    }

    private fun shareToWx(isShareFriends: Boolean) {
        if (!checkWxAvailable()) {
            completionCallback?.invoke(true)
            return
        }
        // lifecycleScope ties the coroutine to the activity's lifetime; activities that are not
        // AppCompatActivity fall back to GlobalScope, which is not cancelled with the screen.
        val scope: CoroutineScope = (activity as? AppCompatActivity)?.lifecycleScope ?: GlobalScope
        // Launched on Main so the callbacks and toasts run on the UI thread, while buildWxShareReq
        // moves the image fetch to IO.
        scope.launch(Dispatchers.Main) {
            completionCallback?.invoke(false)

            val req = buildWxShareReq(isShareFriends)
            // A null wxApi makes the comparison fail just like a rejected request, so both cases
            // show the failure toast.
            if (ShareManager.wxApi?.sendReq(req) != true) {
                completionCallback?.invoke(true)
                ToastUtils.show(activity, getStringRes(R.string.sharing_failed))
            }
            // Runs whether or not sendReq succeeded, with the flag true.
            resultCallback?.invoke(true, title!!, content!!, url!!)
        }
    }
}

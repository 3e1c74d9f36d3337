/*
 * Connects a web page's share request to the native share dialog and answers the page by passing
 * the request's "callback" name to the supplied callback. Inside the activity's lifecycle scope,
 * handle sets up two fallback listeners, on share-result LiveData and on ON_RESUME, and then shows
 * the dialog. A false completion arms those listeners through the shared callbackHandled flag.
 * When "data" is present, postShare sends the share outcome to the server, and the response is not
 * read here.
 */
package com.dalsalor.zero.main.web.action

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import app.base.core.http.observer.ResponseObserver
import e.b.e.k.share.ShareManager
import web.bridge.action.BridgeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShareUrlPageAction(val activity: Activity) : BridgeAction {
    /**
     * It starts true, so the result and resume listeners stay silent until the completion callback
     * reports false.
     */
    private var callbackHandled = true

    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        val url = data.optString("url")
        val title = data.optString("title")
        val content = data.optString("content")
        val thumb = data.optString("thumb")
        val reportData = data.optString("data")

        // Only a LifecycleOwner provides lifecycleScope and lifecycle, so any other Activity gets
        // an immediate answer and no dialog.
        if (activity !is AppCompatActivity) {
            val callbackName = data.optString("callback", "")
            callback(callbackName)
            return null
        }

        // optString returns an empty string for a missing key, so a request without url, title or
        // content goes to the else branch. thumb and data may be empty.
        if (!url.isNullOrEmpty() && !title.isNullOrEmpty() && !content.isNullOrEmpty()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                val viewModel = ShareManager
                // 监听分享结果，尚未回调时通知 H5
                viewModel.getShareResult().observe(activity) {
                    if (!callbackHandled) {
                        val callbackName = data.optString("callback", "")
                        callback(callbackName)
                        callbackHandled = true
                    }
                }
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Coming back to the foreground counts as the end of the share once
                        // completion has reported false.
                        if (event == Lifecycle.Event.ON_RESUME) {
                            if (!callbackHandled) {
                                val callbackName = data.optString("callback", "")
                                callback(callbackName)
                                callbackHandled = true
                            }
                        }
                    }
                })

                viewModel.createSharePageUrl(activity)
                    .setShareContent(title, content, url, thumb)
                    .setResultCallback { success, rTitle, rContent, rUrl ->
                        if (reportData.isNotEmpty()) {
                            postShare(reportData, success, rTitle, rContent, rUrl)
                        }
                    }
                    .setCompletionCallback {
                        if (it) {
                            val callbackName = data.optString("callback", "")
                            callback(callbackName)
                        }
                        // true answers the page here and disarms the fallbacks. false arms them,
                        // so completion(false) followed by ON_RESUME produces one callback.
                        callbackHandled = it
                    }
                    .showShareDialog()
            }

        } else {
            val callbackName = data.optString("callback", "")
            callback(callbackName)
        }
        return null
    }

    /**
     * 提交H5对应的数据
     */
    private fun postShare(shareParam: String, success: Boolean, title: String, content: String, shareUrl: String) {
        val params = HashMap<String, Any>()
        // A successful share maps to shareType 2, and any other outcome maps to 1.
        params["shareType"] = if (success) 2 else 1
        params["shareUrl"] = shareUrl
        params["title"] = title
        params["content"] = content
        params["shareParam"] = shareParam

        val httpServer = BTApp.getInstances().httpServer
        httpServer.addShareRecord(BasePresenter.setPostParams(params))
            .subscribe(ResponseObserver<Any>())
    }
}

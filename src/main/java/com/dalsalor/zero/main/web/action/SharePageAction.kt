/*
 * Turns a bridge share request into a share dialog and answers through the callback named by
 * data.callback. A request from an activity that is not an AppCompatActivity, or one missing url,
 * title or content, is answered at once. Otherwise it listens, on the main thread, to
 * ShareManager's share result and to the activity's ON_RESUME, then opens the dialog. The ready
 * flag ties these paths together, and when game_id is present postShare records the outcome.
 */
package com.dalsalor.zero.main.web.action

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.base.core.http.observer.ResponseObserver
import e.b.e.k.share.ShareManager
import web.bridge.action.BridgeAction
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

//分享
class SharePageAction (val activity: Activity) : BridgeAction {

    // false after a share that did not finish, so the callback still fires on result or resume
    private var ready = true

    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        val url: String = data.optString("url")
        val title: String = data.optString("title")
        val content: String = data.optString("content")
        val thumb: String = data.optString("thumb")
        val gameId: String = data.optString("game_id")
        // lifecycleScope and the observers below need an AppCompatActivity, so any other activity
        // skips sharing and gets the callback right away.
        if (activity !is AppCompatActivity) {
            val callbackName : String = data.optString("callback", "")
            callback(callbackName)
            return null
        }
        // thumb and game_id may be empty, and only these three fields are required.
        if(url.isNotEmpty() && title.isNotEmpty() && content.isNotEmpty()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                val shareManager = ShareManager
                // Answers only while ready is false, which means a completion reported isShare
                // false.
                shareManager.getShareResult().observe(activity) {
                    if (!ready) {
                        val callbackName : String = data.optString("callback", "")
                        callback(callbackName)
                        ready = true
                    }
                }
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        if(!ready) {
                            val callbackName : String = data.optString("callback", "")
                            callback(callbackName)
                            ready = true
                        }
                    }
                })
                val pageShareAction = shareManager.createSharePageUrl(activity)
                pageShareAction.setShareContent(title, content, url, thumb)
                    .setResultCallback { isShare: Boolean, rTitle: String, rContent: String, rUrl: String ->
                        if (gameId.isNotEmpty()) {
                            postShare(gameId, isShare, rTitle, rContent, rUrl)
                        }
                    }
                    .setCompletionCallback { isShare: Boolean ->
                        if (isShare) {
                            val callbackName : String = data.optString("callback", "")
                            callback(callbackName)
                        }
                        // For example, completion(false) sets ready to false, so the next
                        // ON_RESUME sends the callback and sets ready back to true.
                        // completion(true) has already answered and keeps ready true.
                        ready = isShare
                    }
                    .showShareDialog()
            }
            return null
        }
        val callbackName : String = data.optString("callback", "")
        callback(callbackName)
        return null
    }

    /**
     * Records a share attempt with shareType 2 for a completed share and 1 otherwise. The response
     * is only handed to a ResponseObserver.
     */
    private fun postShare(gameId: String, isShare: Boolean, title: String, content: String, link: String) {
        val params : MutableMap<String, Any> = HashMap()
        params["shareType"] = if (isShare) 2 else 1
        params["shareUrl"] = link
        params["gameId"] = gameId
        params["title"] = title
        params["content"] = content
        BTApp.getInstances().getHttpServer().addShareRecord(BasePresenter.setPostParams(params)).subscribe(ResponseObserver())
    }

}

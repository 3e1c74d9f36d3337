/*
 * Handles a web-page request to enter a group chat. It sends gameId and tid to enterRoom and, on
 * success, opens ChatActivity for the first team returned. EnterTeamResult turns both outcomes
 * into a call to the page callback or a toast. Only one request is tracked at a time:
 * DisposeAndReplace cancels any earlier subscription when a new one starts. A lifecycle observer
 * disposes the current one on ON_DESTROY. Without an AppCompatActivity, appActivity stays unset
 * and requests are ignored.
 */
package com.dalsalor.zero.main.web.action

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.base.core.http.observer.ResponseObserver
import app.util.ListUtils
import app.util.ToastUtils
import app.im.util.getStringRes
import web.bridge.action.BridgeAction
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.http.helper.NetworkError
import com.dalsalor.zero.main.im.activity.ChatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 进入群聊的Action
 */
class EnterTeamAction(private val activity: Activity) : BridgeAction {
    /**
     * 当前的订阅，页面销毁时释放
     */
    private var disposable: Disposable? = null

    /**
     * app的activity的上下文
     */
    private lateinit var appActivity: AppCompatActivity

    init {
        /**
         * 初始化AppActivity和添加销毁回调
         */
        if (activity is AppCompatActivity) {
            appActivity = activity
            // addObserver must run on the main thread, so registration is done in a coroutine on
            // the main dispatcher tied to the activity's scope.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                appActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable?.dispose()
                    }
                })
            }
        }
    }

    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        // The page names the game and, when it has one, the team in its "data" object.
        val dataJson = data.optJSONObject("data") ?: return "缺少参数"
        // Without an AppCompatActivity, handle returns null with no request and no callback, so
        // the page never hears back.
        if (!::appActivity.isInitialized) return null
        val params = HashMap<String, Any>()
        // Missing keys become empty strings, so a request without a team still sends tid as "".
        params["gameId"] = dataJson.optString("gameId")
        params["tid"] = dataJson.optString("tid")
        val result = EnterTeamResult(callback, data, this)
        BTApp.getInstances().httpServer.enterRoom(BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<List<EnterTeamBean>>>().apply {
                // Each new call cancels an earlier in-flight request, so a double tap cannot open
                // two chats.
                onSubscribe(DisposeAndReplace(this@EnterTeamAction))
                onSuccess(JoinTeamSuccess(result, this@EnterTeamAction))
                // Throwables that are not NetworkError are wrapped with code -1 and their message,
                // or an empty string when there is none.
                onError { JoinTeamError(result).invoke(it as? NetworkError ?: NetworkError(-1, it.message ?: "")) }
            })
        return null
    }

    /**
     * 进入结果的回调
     */
    private class EnterTeamResult(
        private val callback: (String) -> Unit,
        private val data: JSONObject,
        private val action: EnterTeamAction
    ) : (Boolean, String?) -> Unit {
        override fun invoke(isSuccess: Boolean, msg: String?) {
            // Only success reaches the page. Failures show a toast on appActivity and leave the
            // page's callback uncalled.
            if (isSuccess) {
                callback(data.optString("callHandler", ""))
            } else {
                ToastUtils.show(action.appActivity, msg)
            }
        }
    }

    /**
     * 释放之前的订阅并保存新的订阅
     */
    private class DisposeAndReplace(private val action: EnterTeamAction) : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
            action.disposable?.dispose()
            action.disposable = disposable
        }
    }

    /**
     * 加入成功后打开第一个群聊
     */
    private class JoinTeamSuccess(
        private val callback: (Boolean, String?) -> Unit,
        private val action: EnterTeamAction
    ) : (BaseDataModel<List<EnterTeamBean>>) -> Unit {
        override fun invoke(model: BaseDataModel<List<EnterTeamBean>>) {
            // A non-zero code counts as failure even though the HTTP call itself succeeded, and
            // the server's message is shown.
            if (model.code != 0) {
                callback(false, model.message)
            } else if (ListUtils.isEmpty(model.data)) {
                callback(false, getStringRes(R.string.enter_team_failed))
            } else {
                // Only the first returned team is opened; any others are ignored.
                ChatActivity.launch(action.appActivity, model.data[0])
                callback(true, "")
            }
        }
    }

    /**
     * 加入失败时返回错误信息
     */
    private class JoinTeamError(
        private val callback: (Boolean, String?) -> Unit
    ) : (NetworkError) -> Unit {
        override fun invoke(error: NetworkError) {
            callback(false, error.msg)
        }
    }
}

/*
 * Queues download error reports in a shared singleton and sends them to the server one request at
 * a time. enqueue starts sending only when no request is running. Each request's result or error
 * sends the next one, until the queue is empty.
 */
package com.dalsalor.zero.main.home.helper

import app.util.LoginHelper
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter.setPostParams
import com.dalsalor.zero.bean.download.DownloadErrorEventBean
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.LinkedList

/**
 * 上报下载错误
 */
class ReportDownloadHelper private constructor() {

    private var paramMap: MutableMap<String, Any> = HashMap()
    private var subscription: Disposable? = null
    /**
     * push and poll both work at the head, so the newest error goes first. With A in flight and
     * then B and C queued, C is sent before B.
     */
    private var pendingErrors = LinkedList<DownloadErrorEventBean>()

    init {
        paramMap["agent"] = LoginHelper.getChannle4SP()
    }

    private fun reportNext() {
        val bean = pendingErrors.poll() ?: return
        paramMap["url"] = bean.url ?: ""
        paramMap["errorInfo"] = bean.errorInfo ?: ""
        paramMap["gameName"] = bean.gameName ?: ""
        paramMap["gameId"] = bean.gameId
        // paramMap is reused for every report, so username is removed when no user is logged in.
        // This keeps the previous report's name out of this one.
        LoginHelper.getUserData()?.let {
            paramMap["username"] = it.username
        } ?: let {
            if (paramMap.containsKey("username")) {
                paramMap.remove("username")
            }
        }
        subscription = BTApp.getInstances().httpServer.errorMsg(setPostParams(paramMap)).subscribe(
            { reportNext() },
            { reportNext() }
        )
    }

    private fun enqueue(bean: DownloadErrorEventBean?) {
        bean ?: return
        pendingErrors.push(bean)
        subscription?.let {
            if (!it.isDisposed) {
                return
            }
        }
        reportNext()
    }

    companion object {

        private val INSTANCE by lazy { ReportDownloadHelper() }

        fun requireInstance() = INSTANCE

        @JvmStatic
        fun reportError(gameId: Int, gameName: String?, errorInfo: String?, url: String?) {
            requireInstance().enqueue(
                DownloadErrorEventBean(
                    gameId = gameId,
                    errorInfo = errorInfo,
                    gameName = gameName,
                    url = url
                )
            )
        }
    }
}

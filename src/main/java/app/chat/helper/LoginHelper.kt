/*
 * Logs in to the IM SDK with one automatic retry and reports a Boolean result to the caller on the
 * main thread. login2 wraps the SDK call in an Observable with a 10-second timeout. loginSdk
 * starts the request, and LoginRequestCallback turns its outcome into either an item or an error.
 * LoginObserver receives that outcome and, on failure, calls login2 once more with retry off, so
 * there are at most two attempts. pendingLogin holds the request in flight so that a newer attempt
 * can abort it.
 */
package app.chat.helper

import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import app.util.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object LoginHelper {

    private val tag: String? = LoginHelper::class.simpleName

    /**
     * Null when no SDK request is running or the client was already logged in.
     */
    private var pendingLogin: AbortableFuture<LoginInfo>? = null

    fun login2(loginInfo: LoginInfo, retry: Boolean = true, callback: (Boolean) -> Unit) {
        LogUtils.log(tag, "login start")
        // This body runs on subscription, which aborts any earlier request before the new one is
        // stored.
        Observable.create<Boolean> { emitter ->
            // not care result if call abort
            pendingLogin?.abort()
            pendingLogin = loginSdk(loginInfo, emitter)
        }.timeout(10000, TimeUnit.MILLISECONDS, Observable.create<Boolean> { emitter ->
            LogUtils.log(tag, "login time out")
            // If no result arrives within 10000 ms, the pending request is aborted and false is
            // emitted. LoginObserver treats this like a failed attempt.
            pendingLogin?.abort()
            emitter.onNext(false)
            emitter.onComplete()
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginObserver(retry, loginInfo, callback))
    }

    private fun loginSdk(
        loginInfo: LoginInfo,
        emitter: ObservableEmitter<Boolean>,
    ): AbortableFuture<LoginInfo>? {
        // When the client is already logged in, true is emitted at once and null is returned, so
        // pendingLogin holds no request.
        return if (NIMClient.getStatus() == StatusCode.LOGINED) {
            LogUtils.log("IMLoginHelper", "sdk logined")
            emitter.onNext(true)
            emitter.onComplete()
            null
        } else {
            NIMClient.getService(AuthService::class.java)
                .login(loginInfo)
                .apply { setCallback(LoginRequestCallback(emitter)) }
        }
    }

    private class LoginObserver(
        private val retry: Boolean,
        private val loginInfo: LoginInfo,
        private val callback: (Boolean) -> Unit,
    ) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: Boolean) {
            onLoginResult(t)
        }

        /**
         * SDK failures and exceptions arrive here as errors and follow the same retry rule as a
         * false result.
         */
        override fun onError(e: Throwable) {
            if (retry) {
                LogUtils.log(tag, "login retry")
                login2(loginInfo, false, callback)
            } else {
                LogUtils.log(tag, "login failed")
                callback.invoke(false)
            }
        }

        override fun onComplete() {}

        /**
         * A false result with retry on starts the second attempt and does not call the callback.
         * Any other result goes straight to the callback.
         */
        private fun onLoginResult(success: Boolean) {
            if (!success && retry) {
                LogUtils.log(tag, "login retry")
                login2(loginInfo, false, callback)
            } else {
                LogUtils.log(tag, "login over success=$success")
                callback.invoke(success)
            }
        }
    }

    private class LoginRequestCallback(private val emitter: ObservableEmitter<Boolean>) :
        RequestCallback<LoginInfo> {
        override fun onSuccess(t: LoginInfo?) {
            LogUtils.log(tag, "sdk login success")
            emitter.onNext(true)
            emitter.onComplete()
        }

        /**
         * Failures are raised as errors rather than as false, so LoginObserver handles them in
         * onError.
         */
        override fun onFailed(code: Int) {
            LogUtils.log(tag, "sdk login failed: $code")
            emitter.onError(IllegalStateException())
            emitter.onComplete()
        }

        override fun onException(exception: Throwable?) {
            LogUtils.log(tag, "sdk login exception: ${exception?.message}")
            emitter.onError(IllegalStateException(exception))
            emitter.onComplete()
        }
    }
}

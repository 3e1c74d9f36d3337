package com.dalsalor.zero.base.vm

import androidx.lifecycle.ViewModel
import com.dalsalor.zero.base.BasePresenter
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * Keeps each running request's Disposable under its endpoint path, so a new request can cancel
 * the one before it; all of them are disposed when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    @JvmField
    val subscriptionMap: MutableMap<String, Disposable?> = HashMap()

    /**
     * Disposes the request stored under key, if it is still running.
     */
    fun disposeWithMap(key: String) {
        val disposable = subscriptionMap[key]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * The common request fields added to params (see BasePresenter), typed as BasePresenter gives
     * them so they fit every @QueryMap of ApiService.
     */
    fun setGetParams(params: Map<String, Any?>) = BasePresenter.setGetParams(params)

    fun setPostParams(params: Map<String, Any?>): RequestBody {
        return BasePresenter.setPostParams(params)
    }

    /**
     * The same body, encrypted (BasePresenter.setPostParams_encode): logins and claims send it.
     */
    fun setPostParams_encode(params: Map<String, Any?>): RequestBody {
        return BasePresenter.setPostParams_encode(params)
    }

    override fun onCleared() {
        for (disposable in subscriptionMap.values) {
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
        super.onCleared()
    }
}

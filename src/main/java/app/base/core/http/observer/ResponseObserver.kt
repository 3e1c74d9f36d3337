package app.base.core.http.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer whose steps are set as blocks: the subscribe block gets the Disposable, the
 * success block each response, the failure block the error of a failed request. A step with no
 * block does nothing.
 */
open class ResponseObserver<T> : Observer<T?> {

    private var subscribeBlock: ((Disposable) -> Unit)? = null
    private var successBlock: ((T) -> Unit)? = null
    private var failureBlock: ((Throwable) -> Unit)? = null

    fun doOnSubscribe(block: (Disposable) -> Unit) {
        subscribeBlock = block
    }

    fun onSubscribe(block: (Disposable) -> Unit) = doOnSubscribe(block)

    fun onSubscribed(block: (Disposable) -> Unit) = doOnSubscribe(block)

    fun onStart(block: (Disposable) -> Unit) = doOnSubscribe(block)

    fun doOnSuccess(block: (T) -> Unit) {
        successBlock = block
    }

    fun onSuccess(block: (T) -> Unit) = doOnSuccess(block)

    fun doOnError(block: (Throwable) -> Unit) {
        failureBlock = block
    }

    fun onError(block: (Throwable) -> Unit) = doOnError(block)

    fun doOnFail(block: (Throwable) -> Unit) = doOnError(block)

    fun doOnFailure(block: (Throwable) -> Unit) = doOnError(block)

    fun onFailure(block: (Throwable) -> Unit) = doOnError(block)

    override fun onSubscribe(d: Disposable) {
        subscribeBlock?.invoke(d)
    }

    override fun onNext(t: T & Any) {
        successBlock?.invoke(t)
    }

    override fun onError(e: Throwable) {
        failureBlock?.invoke(e)
    }

    override fun onComplete() {
    }
}

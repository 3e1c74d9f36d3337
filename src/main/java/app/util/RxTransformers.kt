/*
 * RxJava helpers that unwrap server response wrappers: a code of 0 emits the payload (data or
 * dataPage), and any other code becomes an error carrying the response message. The transformers
 * are for compose, the extension functions do the same for a single Observable or response, and
 * disposeQuietly releases a subscription.
 */
package app.util

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.BasePageModel
import com.dalsalor.zero.bean.base.PageData
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

object RxTransformers {

    fun <T> dataTransformer(): ObservableTransformer<BaseDataModel<T>, T> {
        return ObservableTransformer { it.flatMapData() }
    }

    fun <T> Observable<BaseDataModel<T>>.flatMapData(): Observable<T> {
        // flatMap turns a failed response into an error that ends the whole stream, so responses
        // after it are not delivered.
        return flatMap { it.unwrapData() }
    }

    fun <T> BaseDataModel<T>.unwrapData(): Observable<T> {
        // Code 0 emits data as the only item; any other code emits nothing and errors with
        // Throwable(message).
        return if (this.code == 0) {
            Observable.just(this.data)
        } else {
            Observable.error(Throwable(this.message))
        }
    }

    fun <T> pageTransformer(): ObservableTransformer<BasePageModel<T>, PageData<T>> {
        return ObservableTransformer { it.flatMapPageData() }
    }

    fun <T> Observable<BasePageModel<T>>.flatMapPageData(): Observable<PageData<T>> {
        return flatMap { it.unwrapPageData() }
    }

    fun <T> BasePageModel<T>.unwrapPageData(): Observable<PageData<T>> {
        return if (this.code == 0) {
            Observable.just(this.dataPage)
        } else {
            Observable.error(Throwable(this.message))
        }
    }

    /**
     * RxJava[Disposable.dispose] 方便方法：如果 [disposable] 不为空且尚未处置，则安全调用 [Disposable.dispose]。
     */
    fun disposeQuietly(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}

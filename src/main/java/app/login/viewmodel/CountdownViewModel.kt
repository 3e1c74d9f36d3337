/*
 * Runs a one-minute countdown on RxJava and publishes the seconds remaining through secondsLeft.
 * startCountdown restarts it, and onCleared stops it when the ViewModel is destroyed.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import com.dalsalor.zero.base.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountdownViewModel : BaseViewModel() {

    private var countdownDisposable: Disposable? = null
    var secondsLeft = MutableLiveData<Long>()

    var isCounting = false

    fun startCountdown() {
        RxTransformers.disposeQuietly(countdownDisposable)

        // Emits 0 to 60, the first at once and then one per second, and the map turns these into
        // 60 down to 0.
        countdownDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
            .map { 60 - it }
            .doOnComplete {
                // isCounting turns true on the first posted value and false on completion; errors
                // are ignored.
                isCounting = false
            }
            .subscribe(
                {
                    isCounting = true
                    // Ticks arrive on a background scheduler, so the value is posted rather than
                    // set.
                    secondsLeft.postValue(it)
                },
                {}
            )
    }

    override fun onCleared() {
        RxTransformers.disposeQuietly(countdownDisposable)
        super.onCleared()
    }

    companion object
}

/*
 * Drives the main screen's badges and popups: message status through an RxJava request tracked in
 * subscriptionMap, the rookie and red-packet popups through coroutines, and a countdown text
 * refreshed every second. Each coroutine task keeps its own Job and cancels the previous one
 * before relaunching, so repeated calls don't stack. Results reach observers through the LiveData
 * fields.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.im.util.getFormattedString
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.MessageStatusBean
import com.dalsalor.zero.bean.main.RedPacketPopupBean
import com.dalsalor.zero.bean.main.TaskRedPointBean
import com.dalsalor.zero.bean.rookie.RookieBean
import com.dalsalor.zero.http.repository.MainRepository
import com.dalsalor.zero.manager.UserManager
import app.util.RxTransformers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class MainViewModel : BaseViewModel() {

    val taskRedPointLiveData = MutableLiveData<TaskRedPointBean?>()

    val redPacketLiveData = MutableLiveData<BaseDataModel<RedPacketPopupBean>>()

    val rookieLiveData = MutableLiveData<BaseDataModel<RookieBean>>()

    val countDownLiveData = MutableLiveData<String?>()

    val messageStatusLiveData = MutableLiveData<MessageStatusBean?>()

    private var rookieJob: Job? = null

    private var redPacketJob: Job? = null

    private var countDownJob: Job? = null

    fun subscribeMessageStatus() {
        // When logged out, no request is made; a shown unread badge is cleared instead.
        if (!UserManager.getInstance().isLoggedIn()) {
            resetMessageStatus()
            return
        }
        // Drop a request that is still running before starting a new one
        RxTransformers.disposeQuietly(subscriptionMap[SUBSCRIBE_MESSAGE_KEY])
        // The empty error consumer swallows failures, so a failed request leaves the old status
        // and its entry in subscriptionMap.
        val subscribe = getMessageRedPoint().subscribe(
            { data -> onMessageStatus(data) },
            Functions.emptyConsumer()
        )
        subscriptionMap[SUBSCRIBE_MESSAGE_KEY] = subscribe
    }

    fun loadRookiePopup() {
        rookieJob?.cancel()
        rookieJob = viewModelScope.launch {
            val data = MainRepository.getRookiePopup()
            rookieLiveData.postValue(data)
        }
    }

    fun loadRedPacketPopup() {
        redPacketJob?.cancel()
        redPacketJob = viewModelScope.launch {
            val redPacketPopupBean = MainRepository.getRedPacketPopup()
            redPacketLiveData.postValue(redPacketPopupBean)
        }
    }

    /**
     * time is an absolute epoch-millisecond deadline, not a duration; a deadline already passed
     * posts "" at once.
     */
    fun startRookieCountDown(time: Long) {
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            var timeTemp = time - System.currentTimeMillis()
            while (timeTemp > 0) {
                val formatCountDown = formatCountDown(timeTemp)
                countDownLiveData.postValue(formatCountDown)
                delay(1000L)
                // Remaining time is recomputed from the clock on each tick rather than
                // decremented, so late delays don't add up.
                timeTemp = time - System.currentTimeMillis()
            }
            // An empty string marks the end of the countdown.
            countDownLiveData.postValue("")
        }
    }

    // Days and hours while at least one day is left, otherwise hours and minutes
    private fun formatCountDown(time: Long): String {
        val stringBuilder: String
        // E.g. 90,061,000 ms gives days = 1 and hours = 1, formatted as day_and_hour; 3,661,000 ms
        // gives days = 0, hours = 1 and minutes = (3,661,000 − 3,600,000) / 60,000 = 1.
        val days = time / 86400000L
        val hours = (time - days * 86400000L) / 3600000L
        if (days > 0) {
            stringBuilder = getFormattedString(R.string.day_and_hour, days, hours)
        } else {
            stringBuilder = getFormattedString(
                R.string.hour_and_minute,
                hours,
                (time - hours * 3600000L) / 60000L
            )
        }
        return stringBuilder
    }

    private fun resetMessageStatus() {
        // Only a status whose data is 1 is replaced by a zeroed bean; otherwise nothing is posted.
        if (messageStatusLiveData.value != null && messageStatusLiveData.value!!.data == 1) messageStatusLiveData.postValue(
            MessageStatusBean(0, 0, "")
        )
    }

    private fun onMessageStatus(bean: MessageStatusBean?) {
        // The request has finished, so its subscription is no longer kept
        subscriptionMap[SUBSCRIBE_MESSAGE_KEY] = null
        // Responses with a nonzero code are ignored, and the previous status stays.
        if (bean!!.code != 0) return
        messageStatusLiveData.postValue(bean)
    }

    /**
     * Built from a fresh parameter map through setGetParams; results arrive on the main thread,
     * where onMessageStatus runs.
     */
    private fun getMessageRedPoint() = BTApp.getInstances().getHttpServer()
        .getMessageRedPoint(setGetParams(HashMap<String, Any>()))
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val SUBSCRIBE_MESSAGE_KEY = "message/redpoint"
    }

}

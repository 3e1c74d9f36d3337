/*
 * Fetches one page of consumption records and posts either the response or a failure with a
 * localized error message to consumeData. Each call builds query parameters and subscribes a new
 * observer, replacing any earlier page request tracked under the same key.
 */
package com.dalsalor.zero.main.coin.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.coin.ConsumeBean
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes

class ConsumeViewModel : BaseViewModel() {

    private val pageSize = 10

    val consumeData = MutableLiveData<BaseDataModel<PageData<ConsumeBean>>>()

    /**
     * The status is 1 when isCompleted is false and 0 when it is true, so loadConsumePage(2, true)
     * asks for page 2 with pageSize 10 and status 0.
     */
    fun loadConsumePage(pageNo : Int, isCompleted : Boolean){
        val params = hashMapOf<String, Any>(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "status" to if (!isCompleted) 1 else 0
        )
        BTApp.getInstances().httpServer.getTtbConsumerDetailsPage(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<PageData<ConsumeBean>>>().apply {
                doOnSubscribe {
                    // only the latest page request stays subscribed
                    subscriptionMap["recharge/getTtbConsumerDetailsPage"]?.dispose()
                    subscriptionMap["recharge/getTtbConsumerDetailsPage"] = it
                }
                doOnSuccess {
                    consumeData.postValue(it)
                }
                doOnFailure {
                    consumeData.postValue(BaseDataModel.onFail(R.string.error_occurred.getStringRes()))
                }
            })
    }
}

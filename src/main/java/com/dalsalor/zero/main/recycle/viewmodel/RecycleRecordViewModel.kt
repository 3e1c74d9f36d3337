/*
 * Fetches the user's recycle records page by page and redeems a recycled account by its trade
 * number, both through the app's HTTP service. Each request first calls disposeWithMap with a
 * fixed endpoint key, then stores its new subscription under that key in subscriptionMap. Success
 * and failure are both delivered through postValue, so observers get them on the main thread
 * whatever thread the response arrives on. A failure is wrapped by BaseDataModel.onFail with the
 * error's message.
 */
package com.dalsalor.zero.main.recycle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.recycle.RecycleRecordBean

class RecycleRecordViewModel : BaseViewModel() {

    /**
     * Every loadRecords call posts here, so one observer receives each requested page in turn, and
     * each failure, in this single stream.
     */
    val recordsResult = MutableLiveData<BaseDataModel<PageData<RecycleRecordBean>>>()

    fun loadRecords(pageNo: Int) {
        val map = hashMapOf<String, Any>()
        map["pageNo"] = pageNo
        // The page size is fixed at 20, so a caller chooses only the page number.
        map["pageSize"] = 20
        BTApp.getInstances().httpServer.getRecoveryGameUserRecords(setGetParams(map)).subscribe(
            ResponseObserver<BaseDataModel<PageData<RecycleRecordBean>>>().apply {
                doOnSubscribe {
                    disposeWithMap("recoveryAccount/recoveryGameUserRecord")
                    subscriptionMap["recoveryAccount/recoveryGameUserRecord"] = it
                }
                doOnSuccess {
                    recordsResult.postValue(it)
                }
                doOnError {
                    recordsResult.postValue(BaseDataModel.onFail(it.message))
                }
            }
        )
    }

    /**
     * Unlike loadRecords, each call builds and returns its own LiveData. The caller observes only
     * this redemption's outcome, which arrives after the request completes.
     */
    fun postRedeemAccount(number: String): LiveData<BaseDataModel<Any>> {
        val result = MutableLiveData<BaseDataModel<Any>>()
        val map = hashMapOf<String, Any>()
        map["recoveryTradeNo"] = number
        BTApp.getInstances().httpServer.redeemAccount(setPostParams(map)).subscribe(
            ResponseObserver<BaseDataModel<Any>>().apply {
                doOnSubscribe {
                    disposeWithMap("recoveryAccount/redeemAccount")
                    subscriptionMap["recoveryAccount/redeemAccount"] = it
                }
                doOnSuccess {
                    result.postValue(it)
                }
                doOnError {
                    result.postValue(BaseDataModel.onFail(it.message))
                }
            }
        )
        return result
    }
}

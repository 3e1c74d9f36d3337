/*
 * Loads the red packet record list one page at a time, along with its totals, and publishes the
 * results through two LiveData fields. Each load method builds its query, subscribes to an
 * httpServer call, and keeps the new subscription in subscriptionMap under a key for that
 * endpoint. Starting the same load again replaces the earlier entry, so only the newest request
 * for each endpoint stays tracked. Both success and failure are posted to the same LiveData.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.im.RedPacketRecordBean
import com.dalsalor.zero.bean.im.RedPacketRecordTotalBean

import com.dalsalor.huli.R

import app.base.core.http.observer.ResponseObserver

import app.im.util.getStringRes

class RedPacketRecordViewModel : BaseViewModel() {

    /**
     * Receives one value per finished page request: either the server's page or a failure model
     * carrying the localized error text. Observers must check BaseDataModel to tell which one
     * arrived.
     */
    val recordListLiveData = MutableLiveData<BaseDataModel<PageData<RedPacketRecordBean>>>()
    val recordTotalLiveData = MutableLiveData<BaseDataModel<RedPacketRecordTotalBean>>()


    /**
     * Sent as the page size on every list request, so each page asks for 10 rows.
     */
    val pageSize: Int = 10


    fun loadRecordList(page: Int, isTypeOne: Boolean) {
        val params = hashMapOf<String, Any>()
        params["pageNo"] = page
        params["pageSize"] = pageSize
        // Only two type values are ever sent. For example, loadRecordList(3, false) sends
        // pageNo=3, pageSize=10 and type=2.
        params["type"] = if (isTypeOne) 1 else 2
        BTApp.getInstances().httpServer
            .imHbRecordPage(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<PageData<RedPacketRecordBean>>>()
                .apply {
                    // Cancel the previous request for this key before tracking the new one
                    onSubscribe { d ->
                        this@RedPacketRecordViewModel
                            .subscriptionMap["yunXinImApp/imHbRecordPage"]?.dispose()
                        this@RedPacketRecordViewModel
                            .subscriptionMap["yunXinImApp/imHbRecordPage"] = d
                    }
                    // postValue can be called from any thread. If several posts happen before the
                    // main thread dispatches, observers see only the last one.
                    onSuccess {
                        recordListLiveData.postValue(it)
                    }
                    onError {
                        recordListLiveData.postValue(
                            BaseDataModel.onFail(R.string.error_occurred.getStringRes())
                        )
                    }
                }
            )
    }


    /**
     * Takes no parameters, so the query holds only whatever setGetParams adds to an empty map.
     */
    fun loadRecordTotal() {
        BTApp.getInstances().httpServer
            .imHbRecordTtb(setGetParams(hashMapOf()))
            .subscribe(ResponseObserver<BaseDataModel<RedPacketRecordTotalBean>>()
                .apply {
                    // Cancel the previous request for this key before tracking the new one
                    onSubscribe { d ->
                        this@RedPacketRecordViewModel
                            .subscriptionMap["yunXinImApp/imHbRecordTtb"]?.dispose()
                        this@RedPacketRecordViewModel
                            .subscriptionMap["yunXinImApp/imHbRecordTtb"] = d
                    }
                    onSuccess {
                        recordTotalLiveData.postValue(it)
                    }
                    onError {
                        recordTotalLiveData.postValue(
                            BaseDataModel.onFail(R.string.error_occurred.getStringRes())
                        )
                    }
                }
            )
    }

}

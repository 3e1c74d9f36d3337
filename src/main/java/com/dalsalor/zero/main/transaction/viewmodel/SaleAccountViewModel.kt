/*
 * Submits an account sale through the HTTP server and reports the outcome as LiveData. saleAccount
 * sends the given parameters as a POST, tracks the subscription under one fixed key, and posts
 * either the server's model or a failure model built from the error message.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.SaleAccountBean

class SaleAccountViewModel : BaseViewModel() {

    fun saleAccount(params: Map<String, Any>): LiveData<BaseDataModel<SaleAccountBean>> {
        // A new LiveData is made for each call, so each caller observes only the outcome of its
        // own request.
        val result = MutableLiveData<BaseDataModel<SaleAccountBean>>()
        BTApp.getInstances().httpServer
            .saleAccount(setPostParams(params))
            .subscribe(ResponseObserver<BaseDataModel<SaleAccountBean>>().apply {
                onSubscribed {
                    disposeWithMap("accountSale/saleAccount")
                    subscriptionMap["accountSale/saleAccount"] = it
                }
                onSuccess {
                    result.postValue(it)
                }
                onFailure {
                    result.postValue(BaseDataModel.onFail(it.message))
                }
            })
        return result
    }

}

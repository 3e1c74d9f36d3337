/*
 * Fetches the list of games whose accounts can be sold and publishes it to the shared gameResult
 * LiveData. getGameList sends a GET request that adds no parameters of its own, tracks the
 * subscription under one fixed key, and posts either the server's model or a failure model
 * carrying the error message.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import java.util.HashMap

class TransactionGameViewModel : BaseViewModel() {

    val gameResult = MutableLiveData<BaseDataModel<List<TransactionGameBean>>>()

    fun getGameList() {
        BTApp.getInstances().httpServer
            .getCanSaleGame(setGetParams(HashMap<String, Any>()))
            .subscribe(ResponseObserver<BaseDataModel<List<TransactionGameBean>>>().apply {
                onSubscribed {
                    disposeWithMap("accountSale/getCanSaleGame")
                    subscriptionMap["accountSale/getCanSaleGame"] = it
                }
                onSuccess {
                    gameResult.postValue(it)
                }
                onFailure {
                    gameResult.postValue(BaseDataModel.onFail(it.message))
                }
            })
    }
}

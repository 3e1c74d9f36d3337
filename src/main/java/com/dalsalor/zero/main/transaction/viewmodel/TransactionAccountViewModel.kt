/*
 * Loads the accounts a user can sell for a game and the seller description texts, each wrapped in
 * a BaseDataModel. Account lists go to the shared accountResult field, so every observer sees the
 * latest outcome, while loadSellUserDesc returns a new LiveData per call. Descriptions are first
 * requested from init and kept in sellUserDesc after a successful response, so later calls are
 * answered from that cache without a request.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.GameAccountBean
import java.util.HashMap

class TransactionAccountViewModel : BaseViewModel() {

    val accountResult = MutableLiveData<BaseDataModel<GameAccountBean>>()
    /**
     * Stays null until a response with isSuccess true arrives.
     */
    private var sellUserDesc: List<String>? = null

    init {
        // The returned LiveData is discarded here, so this call only fills the sellUserDesc cache.
        loadSellUserDesc()
    }

    fun getAccountList(id: String) {
        val map = HashMap<String, Any>()
        map["gameId"] = id
        BTApp.getInstances().httpServer
            .getCanSaleGameUser(setGetParams(map))
            .subscribe(ResponseObserver<BaseDataModel<GameAccountBean>>().apply {
                onSubscribed {
                    disposeWithMap("accountSale/getCanSaleGameUser")
                    subscriptionMap["accountSale/getCanSaleGameUser"] = it
                }
                onSuccess {
                    accountResult.postValue(it)
                }
                onFailure {
                    accountResult.postValue(BaseDataModel.onFail(it.message))
                }
            })
    }

    fun loadSellUserDesc(): LiveData<BaseDataModel<List<String>>> {

        val result = MutableLiveData<BaseDataModel<List<String>>>()
        // Reuse the descriptions once they have been loaded
        sellUserDesc?.let {
            result.postValue(BaseDataModel.onSuccess(it))
            return result
        }

        BTApp.getInstances().httpServer
            .getSellUserDesc(setGetParams(HashMap<String, Any>()))
            .subscribe(ResponseObserver<BaseDataModel<List<String>>>().apply {
                onSubscribed {
                    disposeWithMap("accountSale/getSellUserDesc")
                    subscriptionMap["accountSale/getSellUserDesc"] = it
                }
                onSuccess {
                    // Only successful responses are cached, so a failed or unsuccessful load is
                    // tried again on the next call. The response is posted in both cases.
                    if (it.isSuccess) {
                        sellUserDesc = it.data
                    }
                    result.postValue(it)
                }
                onFailure {
                    result.postValue(BaseDataModel.onFail(it.message))
                }
            })

        return result

    }
}

/*
 * Loads the games offered for account recovery in one request with no parameters and posts the
 * result to games. disposeWithMap clears any earlier request under the same key before the new
 * subscription is stored, so repeated calls leave only the latest one live.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.recycle.RecycleGameBean

class TransactionSubAccountViewModel : BaseViewModel() {

    val games = MutableLiveData<BaseDataModel<List<RecycleGameBean>>>()

    fun loadGames() {

        BTApp.getInstances().httpServer.getRecoveryGames(setGetParams(HashMap<String, Any>()))
                .subscribe(ResponseObserver<BaseDataModel<List<RecycleGameBean>>>().apply {
                        doOnSubscribe {
                            disposeWithMap("recoveryAccount/getRecoveryGame")
                            subscriptionMap["recoveryAccount/getRecoveryGame"] = it
                        }
                        doOnSuccess {
                            games.postValue(it)
                        }
                        doOnFailure {
                            // Failure posts the error's own message, not a fixed string resource.
                            games.postValue(BaseDataModel.onFail(it.message))
                        }
                })
    }
}

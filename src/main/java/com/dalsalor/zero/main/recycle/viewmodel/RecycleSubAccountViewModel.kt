/*
 * Loads the game accounts that can be recycled for one game and submits a chosen account for
 * recycling through the app's HTTP service. Each request calls disposeWithMap with its endpoint
 * key before storing its new subscription under that key in subscriptionMap. Results go out
 * through postValue, and errors become failed models built from the error message. The list result
 * is shared across calls, while each submission returns a LiveData of its own.
 */
package com.dalsalor.zero.main.recycle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import app.util.StringUtils
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.recycle.RecycleGameUserListBean

class RecycleSubAccountViewModel : BaseViewModel() {
    /**
     * Receives the account list, or a failure, for each loadAccounts call, whichever game id was
     * asked for.
     */
    val accountsResult = MutableLiveData<BaseDataModel<RecycleGameUserListBean>>()

    fun loadAccounts(id: String) {
        val map = hashMapOf<String, Any>()
        map["gameId"] = id
        BTApp.getInstances().httpServer.getRecoveryGameUsers(setGetParams(map)).subscribe(
            ResponseObserver<BaseDataModel<RecycleGameUserListBean>>().apply {
                doOnSubscribe {
                    disposeWithMap("recoveryAccount/getRecoveryGameUser")
                    subscriptionMap["recoveryAccount/getRecoveryGameUser"] = it
                }
                doOnSuccess {
                    accountsResult.postValue(it)
                }
                doOnError {
                    accountsResult.postValue(BaseDataModel.onFail(it.message))
                }
            }
        )
    }

    fun postRecycleAccount(
        gameId: String,
        userId: String,
        twoPassword: String?
    ): LiveData<BaseDataModel<Any>> {
        // A new LiveData is made for every submission, so an observer of one call never sees
        // another call's result.
        val result = MutableLiveData<BaseDataModel<Any>>()
        val map = hashMapOf<String, Any>()
        map["gameId"] = gameId
        map["gameUserId"] = userId
        // The second password key is added only when StringUtils.isNotEmpty accepts twoPassword.
        // Otherwise the request carries just gameId and gameUserId.
        if (StringUtils.isNotEmpty(twoPassword)) {
            // The elvis fallback is there because the map holds non-null Any values and
            // twoPassword is typed nullable.
            map["gmuserTwoPassword"] = twoPassword ?: ""
        }

        BTApp.getInstances().httpServer.submitRecoveryAccount(setPostParams(map)).subscribe(
            ResponseObserver<BaseDataModel<Any>>().apply {
                doOnSubscribe {
                    disposeWithMap("recoveryAccount/recoveryAccount")
                    subscriptionMap["recoveryAccount/recoveryAccount"] = it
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

/*
 * Fetches the current member's info and sends a red packet to a team. Each public method builds
 * its own request, subscribes, and returns a new LiveData that receives the single result of that
 * call. Subscriptions are kept in subscriptionMap under an endpoint key after disposeWithMap is
 * called with that same key.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.UserData

import app.base.core.http.observer.ResponseObserver

import java.util.HashMap

class SendRedPacketViewModel : BaseViewModel(){


    /**
     * Each call creates its own LiveData, so callers must observe the returned instance rather
     * than a shared field. The response is cast to BaseDataModel<UserData> without a check.
     */
    fun getUserInfo(): LiveData<BaseDataModel<UserData>> {
        val result = MutableLiveData<BaseDataModel<UserData>>()
        BTApp.getInstances().httpServer
            .getMemberInfo(BasePresenter.setPostParams(HashMap<String, Any>())).map { it as BaseDataModel<UserData> }
            .subscribe(
                ResponseObserver<BaseDataModel<UserData>>()
                    .apply {
                        onSubscribe {
                            disposeWithMap("user/memberInfo")
                            this@SendRedPacketViewModel
                                .subscriptionMap["user/memberInfo"] = it
                        }
                        onSuccess {
                            result.postValue(it)
                        }
                        onError {
                            // The failure model carries the throwable's own message, which may be
                            // null, rather than a fixed localized string.
                            result.postValue(BaseDataModel.onFail(it.message))
                        }
                    }
            )
        return result
    }

    /**
     * All four values are passed through unchanged as strings. Nothing here checks that total or
     * number are numeric or non-empty.
     */
    fun postSendRedPacket(
        total: String,
        number: String,
        password: String,
        teamId: String
    ): LiveData<BaseDataModel<Any>> {
        val result = MutableLiveData<BaseDataModel<Any>>()
        val params = HashMap<String, Any>()

        params["ttb"] = total
        params["hbNumber"] = number
        params["payPassword"] = password
        // The keys sent are ttb for the total, hbNumber for the count, payPassword, and tid for
        // the team.
        params["tid"] = teamId

        BTApp.getInstances().httpServer.sendImHb(setPostParams(params))
            .subscribe(
                ResponseObserver<BaseDataModel<Any>>()
                    .apply {
                        onSubscribe {
                            // Cleared by key first so that the new disposable below takes that
                            // key's slot in subscriptionMap.
                            disposeWithMap("yunXinImApp/sendImHb")
                            this@SendRedPacketViewModel
                                .subscriptionMap["yunXinImApp/sendImHb"] = it
                        }
                        onSuccess {
                            result.postValue(it)
                        }
                        onError {
                            result.postValue(BaseDataModel.onFail(it.message))
                        }
                    }
            )
        return result
    }


}

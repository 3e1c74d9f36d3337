/*
 * Requests one page of a red packet's details for a team, at a fixed 50 entries per page, and
 * posts either the server response or a failure carrying the error message to redPacketLiveData.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.RedPacketPagBean

class RedPacketDetailViewModel : BaseViewModel() {

    val redPacketLiveData = MutableLiveData<BaseDataModel<RedPacketPagBean>>()

    fun getRedPacketPage(teamId: String, redPacketId: String, pageNo: Int) {
        val params = HashMap<String, Any>()
        params["id"] = redPacketId
        params["pageNo"] = pageNo
        params["tid"] = teamId
        params["pageSize"] = 50

        BTApp.getInstances().httpServer.imHbPage(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<RedPacketPagBean>>().apply {
                // disposeWithMap is called with the same key under which the new disposable is
                // then stored, so each newer page request takes the single slot for this key.
                doOnSubscribe {
                    disposeWithMap("yunXinImApp/imHbPage")
                    subscriptionMap["yunXinImApp/imHbPage"] = it
                }

                doOnSuccess {
                    redPacketLiveData.postValue(it)
                }

                doOnError {
                    redPacketLiveData.postValue(BaseDataModel.onFail(it.message))
                }

            })
    }
}

/*
 * Fetches a demand switch bean from the HTTP server when the singleton is first touched, and
 * publishes it through LiveData. The fetched flag stops fetchIfNeeded from repeating the request.
 * A failed response or an error resets the flag, so the next fetchIfNeeded call retries. A
 * successful response also sets ImageInterceptor.enabled from resourcePictureStatus.
 */
package com.dalsalor.zero.manager

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import web.bridge.action.ImageInterceptor
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean

class DemandManager {

    companion object {
        private val INSTANCE: DemandManager by lazy { DemandManager() }

        val instance: DemandManager
            get() = INSTANCE
    }

    val demandSwitch: MutableLiveData<DemandSwitchBean> = MutableLiveData()
    private var fetched: Boolean = false

    init {
        fetchIfNeeded()
    }

    fun fetchIfNeeded() {
        if (fetched) return
        // Set before the request is sent, so calls made while it is in flight do not send it
        // twice.
        fetched = true
        fetchDemandSwitch()
    }

    private fun fetchDemandSwitch() {
        BTApp.getInstances().httpServer.getDemandSwitch(BasePresenter.setGetParams(HashMap<String, Any>()))
            .subscribe(ResponseObserver<BaseDataModel<DemandSwitchBean?>>().apply {
                onSuccess {
                    if (it.isSuccess) {
                        // postValue delivers on the main thread whatever thread the callback runs
                        // on, and a null data value is posted as well.
                        demandSwitch.postValue(it.data)
                        it.data?.let {
                            ImageInterceptor.enabled = it.resourcePictureStatus
                        }
                    } else {
                        fetched = false
                    }
                }
                onError {
                    fetched = false
                }
            })
    }

    fun refresh() {
        // Skips the fetched check, so a request is sent even while another is pending.
        fetchDemandSwitch()
    }
}

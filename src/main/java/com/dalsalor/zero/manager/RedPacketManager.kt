/*
 * Keeps one shared LiveData for the red packet popup and fills it from a single network request.
 * Only a successful response with non-null data is posted, and errors are ignored. The request can
 * run only once per process.
 */
package com.dalsalor.zero.manager

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.main.RedPacketPopupBean

import io.reactivex.disposables.Disposable

import io.reactivex.internal.functions.Functions

class RedPacketManager private constructor(){

    private val redPacketPopup = MutableLiveData<RedPacketPopupBean>()

    private var subscription: Disposable? = null

    fun getRedPacketPopup():MutableLiveData<RedPacketPopupBean>{
        return redPacketPopup
    }

    fun requestRedPacket(){
        // subscription is never reset to null, even after the request finishes or fails, so every
        // call after the first returns here.
        if (subscription != null) return
        subscription = BTApp.getInstances().httpServer
            .getRedPacketPopup(BasePresenter.setGetParams(HashMap<String, Any>()))
            .subscribe({model ->
                if (model.isSuccess) {
                    val data = model.data
                    if (data != null) {
                        getRedPacketPopup().postValue(data)
                    }
                }
            }, Functions.emptyConsumer())
    }

    companion object{
        private val INSTANCE: RedPacketManager by lazy {
            RedPacketManager()
        }

        /**
         * Java callers can call RedPacketManager.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): RedPacketManager = INSTANCE
    }
}

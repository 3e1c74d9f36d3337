/*
 * Sends an account logoff request using either a password or a verification code, and returns a
 * LiveData that is filled in later with the outcome. A success posts the server's model as it is.
 * An error posts a failed model built from the exception message. The subscription is stored in
 * the base class's subscriptionMap under a fixed key, so the request can be disposed of by that
 * key.
 */
package com.dalsalor.zero.main.accountmanager.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.account.LogoutAccountBean
import com.dalsalor.zero.bean.base.BaseDataModel

class LogoutAccountViewModel: BaseViewModel() {

    fun postLogoutAccount(password: String? = null, code: String? = ""): LiveData<BaseDataModel<LogoutAccountBean>> {
        val mLiveData = MutableLiveData<BaseDataModel<LogoutAccountBean>>()
        val map = HashMap<String, Any>()
        // A non-empty password selects type 1. Otherwise type 2 is sent with the code, and a null
        // code becomes an empty string.
        if (StringUtils.isNotEmpty(password)) {
            map["type"] = 1
            map["password"] = if (password == null) "" else password
        } else {
            map["type"] = 2
            map["code"] = if (code == null) "" else code
        }
        BTApp.getInstances().httpServer.accountLogoff(setPostParams(map))
            .subscribe(ResponseObserver<BaseDataModel<LogoutAccountBean>>().apply {
                onSubscribe {
                    // Replace any earlier logoff request still in flight
                    disposeWithMap("user/accountlogoff")
                    subscriptionMap["user/accountlogoff"] = it
                }
                onSuccess {
                    mLiveData.postValue(it)
                }
                onError {
                    mLiveData.postValue(BaseDataModel.onFail(it.message))
                }
            })
        return mLiveData
    }

}

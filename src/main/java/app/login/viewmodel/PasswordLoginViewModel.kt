/*
 * Submits a username and password to the username login endpoint and reports the result through
 * loginResult. A thrown error becomes a failed BaseDataModel carrying the localized error_occurred
 * text.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.userinfo.UserData

class PasswordLoginViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<BaseDataModel<LoginData>> = MutableLiveData()
    var userInfoResult: MutableLiveData<BaseDataModel<UserData>> = MutableLiveData()

    fun loginWithPassword(account: String, pwd: String) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["username"] = account
        bodyMap["password"] = pwd

        RxTransformers.disposeQuietly(subscriptionMap["user/applogin/username/new"])
        // No observeOn is applied, so the callbacks may run off the main thread, which is why both
        // handlers use postValue. The entry is left in the map after completion and is handed to
        // disposeQuietly on the next call.
        subscriptionMap["user/applogin/username/new"] =
            BTApp.getInstances().httpServer
                .loginByUsername(setPostParams_encode(bodyMap))
                .subscribe({ onLoginSuccess(it) }, { onLoginError(it) })
    }

    private fun onLoginSuccess(baseModel: BaseDataModel<LoginData>) {
        loginResult.postValue(baseModel)
    }

    private fun onLoginError(error: Throwable) {
        loginResult.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }
}

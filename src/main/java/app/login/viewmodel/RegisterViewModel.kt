/*
 * Handles username registration and a pre-registration check, each tracked under its own key in
 * subscriptionMap. register posts the server's LoginData reply, or a failed BaseDataModel on
 * error, to loginResult. When the server replies, it also reports the outcome to GGSMD with the
 * simulator flag the caller passed in. checkRegister sends an empty body and forwards either the
 * reply or the error message to registerCheckResult.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.login.RegisterCheckBean
import com.dalsalor.zero.bean.userinfo.UserData

class RegisterViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<BaseDataModel<LoginData>>()
    var registerCheckResult = MutableLiveData<BaseDataModel<RegisterCheckBean>>()
    var userInfoResult = MutableLiveData<BaseDataModel<UserData>>()

    fun register(account: String, pwd: String, ticket: String, random: String, simulator: Boolean) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["username"] = account
        bodyMap["password"] = pwd
        bodyMap["ticket"] = ticket
        bodyMap["randStr"] = random
        RxTransformers.disposeQuietly(subscriptionMap["user/appreg/username/new"])
        subscriptionMap["user/appreg/username/new"] =
            BTApp.getInstances().httpServer.registerByUsername(BasePresenter.setPostParams_encode(bodyMap))
                .subscribe({ onRegisterSuccess(simulator, it) }, { onRegisterError(it) })
    }

    private fun onRegisterSuccess(simulator: Boolean, baseMdel: BaseDataModel<LoginData>) {
        subscriptionMap["user/appreg/username/new"] = null
        loginResult.postValue(baseMdel)
        // The event code is 2 when the server reports success and 4 otherwise. A thrown error
        // reports no event at all.
        if (baseMdel.isSuccess) {
            GGSMD.loginAccountRegisterButtonClick(2, simulator)
        } else {
            GGSMD.loginAccountRegisterButtonClick(4, simulator)
        }
    }

    private fun onRegisterError(error: Throwable) {
        subscriptionMap["user/appreg/username/new"] = null
        loginResult.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }

    fun checkRegister() {
        // Returns early while a check is still running. A missing entry gives null, and null ==
        // false is false, so the call proceeds. A live entry gives false, and the call is dropped.
        if (subscriptionMap["user/regCheck"]?.isDisposed == false) return
        RxTransformers.disposeQuietly(subscriptionMap["user/regCheck"])
        subscriptionMap["user/regCheck"] =
            BTApp.getInstances().httpServer.registerCheck(setPostParams(HashMap<String, Any>()))
                .subscribe({ onRegCheckSuccess(it) }, { onRegCheckError(it) })
    }

    private fun onRegCheckError(throwable: Throwable) {
        // throwable.message can be null, so the failure may carry no message.
        registerCheckResult.postValue(BaseDataModel.onFail(throwable.message))
    }

    private fun onRegCheckSuccess(baseModel: BaseDataModel<RegisterCheckBean>) {
        registerCheckResult.postValue(baseModel)
    }
}

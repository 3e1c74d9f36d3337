/*
 * Sends the phone, username, new password and verification code to the password update endpoint.
 * It publishes the server response, or a failure it builds itself, through resetResult.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel

class PasswordResetViewModel : BaseViewModel() {

    var resetResult: MutableLiveData<BaseModel> = MutableLiveData()

    fun resetPassword(phone: String, username: String, pwd: String, code: String) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["mobile"] = phone
        bodyMap["username"] = username
        bodyMap["password"] = pwd
        bodyMap["code"] = code
        RxTransformers.disposeQuietly(subscriptionMap["user/password/update"])
        subscriptionMap["user/password/update"] =
            BTApp.getInstances().httpServer.passwordUpdate(BasePresenter.getParamsMap(), BasePresenter.setPostParams(bodyMap))
                .subscribe({ onResetSuccess(it) }, { onResetError(it) })
    }

    private fun onResetSuccess(baseModel: BaseModel?) {
        resetResult.postValue(baseModel)
    }

    private fun onResetError(error: Throwable) {
        // A failure is a plain BaseModel with code 1 and the localized error text, so observers
        // tell outcomes apart by code.
        resetResult.postValue(BaseModel().apply {
            code = 1
            message = getStringRes(R.string.error_occurred)
        })
    }
}

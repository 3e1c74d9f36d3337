/*
 * Sends a phone number and verification code to the mobile login endpoint and delivers the outcome
 * through loginResult. A thrown error is converted into a failed BaseDataModel, so observers
 * receive the same result type whether the call succeeds or fails.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import io.reactivex.android.schedulers.AndroidSchedulers

class MobileLoginViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<BaseDataModel<LoginData>>()

    fun loginWithMobile(phone: String, code: String) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["mobile"] = phone
        bodyMap["code"] = code
        // The previous request under this key goes to disposeQuietly before the map entry is
        // replaced.
        RxTransformers.disposeQuietly(subscriptionMap["user/applogin/mobile/new"])
        subscriptionMap["user/applogin/mobile/new"] =
            BTApp.getInstances().httpServer.loginByMobile(BasePresenter.setPostParams_encode(bodyMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLoginSuccess(it) }, { onLoginError(it) })
    }

    private fun onLoginSuccess(baseMdel: BaseDataModel<LoginData>) {
        // Only the success path clears the entry. After an error it stays in the map until the
        // next call hands it to disposeQuietly.
        subscriptionMap.put("user/applogin/mobile/new", null)
        loginResult.postValue(baseMdel)
    }

    private fun onLoginError(error: Throwable) {
        loginResult.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }
}

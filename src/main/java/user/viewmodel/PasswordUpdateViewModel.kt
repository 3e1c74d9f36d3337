/*
 * Changes the logged-in user's password and publishes the result to resultLiveData. updatePassword
 * sends the new password with either the old password or a verification code. It cancels any
 * earlier update tracked under the same key and stores the new subscription. Success posts the
 * server model. An error posts a failure model carrying the throwable's message.
 */
package user.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel

import app.util.RxTransformers
import app.util.StringUtils

class PasswordUpdateViewModel : BaseViewModel() {

    companion object {
        private fun onPasswordUpdated(viewModel: PasswordUpdateViewModel, data: BaseDataModel<Any>) {
            viewModel.resultLiveData.postValue(data)
        }

        private fun onPasswordUpdateError(viewModel: PasswordUpdateViewModel, throwable: Throwable) {
            viewModel.resultLiveData.postValue(BaseDataModel.onFail(throwable.message))
        }
    }

    var resultLiveData = MutableLiveData<BaseDataModel<Any>>()

    /**
     * 更新密码
     *
     * @param oldPassword - 旧密码
     * @param password - 新密码
     * @param verification - 验证码，为空时使用旧密码
     */
    fun updatePassword(oldPassword: String, password: String, verification: String?) {
        val params = HashMap<String, Any>()

        // Example: verification null or "" sends oldPassword and password; verification "1234"
        // sends password and verification, without oldPassword.
        if (TextUtils.isEmpty(verification)) {
            params["oldPassword"] = oldPassword
        }
        params["password"] = password
        if (StringUtils.isNotEmpty(verification)) {
            params["verification"] = verification ?: ""
        }
        val disposable = subscriptionMap["user/login/password/update"]
        // Any update still pending under this key is disposed, so its result is never posted.
        RxTransformers.disposeQuietly(disposable)
        val subscription = BTApp.getInstances().httpServer.loginUpdatePassword(BasePresenter.setPostParams(params))
                .subscribe({
                    onPasswordUpdated(this, it)
                }) {
                    onPasswordUpdateError(this, it)
                }
        subscriptionMap["user/login/password/update"] = subscription
    }


}

/*
 * Submits a mobile number and SMS code for a password reset and publishes the check result to
 * checkLiveData. resetPassword cancels the earlier request stored under its subscriptionMap key,
 * subscribes to the smsCheck call and stores the new disposable. Success posts the server's
 * CheckBean. Failure posts a locally built CheckBean instead.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.userinfo.CheckBean

import app.im.util.getStringRes
import app.util.RxTransformers

class PasswordResetViewModel : BaseViewModel() {

    companion object {
        private fun onCheckLoaded(viewModel: PasswordResetViewModel, data: CheckBean) {
            viewModel.checkLiveData.postValue(data)
        }

        private fun onCheckError(viewModel: PasswordResetViewModel, throwable: Throwable?) {
            val check = CheckBean().apply {
                // Observers get code 1 with the generic localized error text; the throwable itself
                // is not passed on.
                code = 1
                message = R.string.error_occurred.getStringRes()
            }
            viewModel.checkLiveData.postValue(check)
        }
    }

    var checkLiveData = MutableLiveData<CheckBean>()


    /**
     * 重置密码
     *
     * @param type     类型
     * @param mobile   手机
     * @param code     验证码
     */
    fun resetPassword(type: Int, mobile: String, code: String) {
        val params = HashMap<String, Any>()

        params["type"] = type
        params["mobile"] = mobile
        params["code"] = code
        // Only one reset request is kept: the one stored under this key is disposed before the new
        // call starts.
        val disposable = subscriptionMap["user/password/update"]
        RxTransformers.disposeQuietly(disposable)
        val subscription = BTApp.getInstances().httpServer.smsCheck(BasePresenter.setPostParams(params))
                .subscribe({
                    onCheckLoaded(this, it)
                }) {
                    onCheckError(this, it)
                }
        // The disposable is stored under the same key read above, so the next call can cancel it.
        subscriptionMap["user/password/update"] = subscription
    }


}

/*
 * Submits a username, the entered image verification code and its commitKey to the captcha check
 * endpoint. It publishes the server's VerifyIMGCodeBean, or one it builds on error, through
 * verifyCodeResult.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getFormattedString
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.login.VerifyIMGCodeBean

class VerifyImgCodeViewModel : BaseViewModel() {

    val verifyCodeResult = MutableLiveData<VerifyIMGCodeBean>()

    fun loginWithVerifyCode(userName: String, code: String, commitKey: String) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["commitKey"] = commitKey
        bodyMap["verifyCode"] = code
        bodyMap["username"] = userName
        RxTransformers.disposeQuietly(subscriptionMap["user/applogin/username/new"])
        subscriptionMap["user/applogin/username/new"] =
            BTApp.getInstances().httpServer.verifyCaptcha(BasePresenter.getParamsMap(), BasePresenter.setPostParams(bodyMap))
                .subscribe({ onVerifySuccess(it) }, { onVerifyError(it) })
    }

    private fun onVerifySuccess(baseMdel: VerifyIMGCodeBean?) {
        // The server reply may be null and is posted as it is.
        verifyCodeResult.postValue(baseMdel)
    }

    private fun onVerifyError(throwable: Throwable) {
        verifyCodeResult.postValue(VerifyIMGCodeBean().apply {
            // Errors yield code -1 and a message formatted from error_occurred_with_msg. A
            // throwable without a message inserts an empty string through orEmpty().
            code = -1
            message = getFormattedString(R.string.error_occurred_with_msg, throwable.message.orEmpty())
        })
    }
}

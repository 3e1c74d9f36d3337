/*
 * Sends a mobile-number bind request and publishes the outcome through resultLiveData. bindMobile
 * builds the POST parameters and cancels any earlier bind tracked under the same subscriptionMap
 * key. It then subscribes and stores the new disposable under that key. Success posts the server
 * model unchanged; an error posts a failure model with a generic localized message and discards
 * the throwable.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel

import app.im.util.getStringRes
import app.util.RxTransformers

class MobileBindViewModel : BaseViewModel() {

    companion object {
        private fun onBindLoaded(viewModel: MobileBindViewModel, data: BaseDataModel<Any>) {
            // postValue lets this run on whichever thread the request emits on, since no observeOn
            // is applied.
            viewModel.resultLiveData.postValue(data)
        }

        private fun onBindError(viewModel: MobileBindViewModel, throwable: Throwable?) {
            viewModel.resultLiveData.postValue(BaseDataModel.onFail(R.string.error_occurred.getStringRes()))
        }
    }

    var resultLiveData = MutableLiveData<BaseDataModel<Any>>()

    /**
     * 绑定手机号码
     *
     * @param type     类型
     * @param mobile   手机
     * @param code     验证码
     * @param verification     可为空，为空时传空字符串
     */
    fun bindMobile(type: String, mobile: String, code: String, verification: String?){
        val params = HashMap<String, Any>()
        params["type"] = type
        params["mobile"] = mobile
        params["code"] = code
        // A null verification is sent as an empty string, so the key is always present in the
        // request.
        params["verification"] = verification ?: ""

        // Only one bind request is kept: the one stored under this key is disposed before the new
        // one starts.
        val disposable = subscriptionMap["user/mobile/bind"]
        RxTransformers.disposeQuietly(disposable)
        val subscription = BTApp.getInstances().httpServer.bindMobile(BasePresenter.setPostParams(params))
                .subscribe({
                    onBindLoaded(this, it)
                }) {
                    onBindError(this, it)
                }
        subscriptionMap["user/mobile/bind"] = subscription
    }


}

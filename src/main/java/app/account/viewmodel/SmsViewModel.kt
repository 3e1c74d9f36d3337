/*
 * Requests phone verification codes from the HTTP server and reports each outcome through
 * LiveData. The two text-code methods post to codeLiveData and share one subscription key, so
 * starting either one cancels a pending request from the other. The voice-code method uses its own
 * key and posts to resultLiveData. Failures never pass on the throwable: they become a BaseModel
 * with code 1 and a localized error message.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SmsViewModel : BaseViewModel() {

    var codeLiveData = MutableLiveData<BaseModel>()
    var resultLiveData = MutableLiveData<BaseModel>()
    
    fun requestCode(phone: String, type: Int) {
        val params = HashMap<String, Any?>()
        params["type"] = type
        params["mobile"] = phone
        // Disposing the earlier subscription first means only the newest code request can post to
        // codeLiveData. requestCodeWithParams stores its subscription under this same key.
        RxTransformers.disposeQuietly(subscriptionMap["sms/app/getcode"])
        val disposable = BTApp.getInstances().httpServer.sendLoginCode(BasePresenter.setPostParams(params)).subscribe({ result ->
            codeLiveData.postValue(result)
        }, { t ->
            val error = BaseModel()
            // Code 1 lets observers tell a request failure apart from a server reply, and the
            // throwable itself is dropped.
            error.code = 1
            error.message = getStringRes(R.string.error_occurred)
            codeLiveData.postValue(error)
        })
        subscriptionMap["sms/app/getcode"] = disposable
    }

    fun requestCodeWithParams(phone: String, type: Int) {
        val params = HashMap<String, Any?>()
        params["type"] = type
        params["mobile"] = phone
        RxTransformers.disposeQuietly(subscriptionMap["sms/app/getcode"])
        // Follows the same flow as requestCode, but calls sendMsgCode and passes getParamsMap() as
        // an extra first argument.
        val disposable = BTApp.getInstances().httpServer.sendMsgCode(BasePresenter.getParamsMap(), BasePresenter.setPostParams(params)).subscribe({ result ->
            codeLiveData.postValue(result)
        }, { t ->
            val error = BaseModel()
            error.code = 1
            error.message = getStringRes(R.string.error_occurred)
            codeLiveData.postValue(error)
        })
        subscriptionMap["sms/app/getcode"] = disposable
    }

    fun requestVoiceCode(Phone: String, type: Int) {
        val params = HashMap<String, Any?>()
        params["mobile"] = Phone
        params["type"] = type
        // This key is separate, so a voice request never cancels a pending text-code request, nor
        // the reverse.
        RxTransformers.disposeQuietly(subscriptionMap["sms/app/sendVoiceVerifyCode"])
        val disposable = BTApp.getInstances().httpServer.sendVoiceVerifyCode(BasePresenter.getParamsMap(), BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                resultLiveData.postValue(result)
            }, { t ->
                val error = BaseModel()
                error.code = 1
                error.message = getStringRes(R.string.error_occurred)
                resultLiveData.postValue(error)
            })
        subscriptionMap["sms/app/sendVoiceVerifyCode"] = disposable
    }
}

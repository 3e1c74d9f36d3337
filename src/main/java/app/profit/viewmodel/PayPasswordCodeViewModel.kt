/*
 * Requests a verification step for the pay password, sending type, mobile and code, and posts the
 * result to codeResult. A new call does not return early while another is running. Instead, the
 * earlier subscription under the same key is passed to disposeQuietly and replaced by the new one.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.CheckPayPasswordMSGBean

class PayPasswordCodeViewModel  : BaseViewModel() {

    var codeResult : MutableLiveData<BaseDataModel<CheckPayPasswordMSGBean>> = MutableLiveData()


    private fun postSuccess(model: BaseDataModel<CheckPayPasswordMSGBean>) {
        codeResult.postValue(model)
    }

    private fun postFailure(e : Throwable) {
        // On failure the exception text is ignored, and a fixed localized error string is posted
        // instead.
        codeResult.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }


    fun requestPayPasswordCode(type : Int, mobile : String, code : String) {
        val params = HashMap<String, Any>().apply {
            put("type", type)
            put("mobile",mobile)
            put("code", code)
        }

        val disposable = subscriptionMap["user/checkPayPasswordMsg"]

        RxTransformers.disposeQuietly(disposable)

        subscriptionMap["user/checkPayPasswordMsg"] = BTApp.getInstances().httpServer
            .checkPayPasswordMsg(BasePresenter.setPostParams(params))
            .subscribe({
                postSuccess(it)
            }, {
                postFailure(it)
            })
    }

}

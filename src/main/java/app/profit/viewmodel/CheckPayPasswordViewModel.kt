/*
 * Sends a pay-password check to the server and exposes the outcome through checkResult.
 * checkResult receives either the server's model or a failure model built from the exception
 * message. A call is dropped while the earlier request stored under the same key is still live.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.CheckPayPasswordBean

class CheckPayPasswordViewModel : BaseViewModel() {

    val checkResult : MutableLiveData<BaseDataModel<CheckPayPasswordBean>> = MutableLiveData()

    private fun postSuccess(model : BaseDataModel<CheckPayPasswordBean>) {
        checkResult.postValue(model)
    }

    private fun postFailure(e : Throwable) {
        checkResult.postValue(BaseDataModel.onFail(e.message))
    }


    fun checkPayPassword(password : String) {
        val disposal = subscriptionMap["user/checkPayPassword"]

        // A pending request is not restarted. While the stored subscription reports not disposed,
        // this call returns and sends nothing.
        if (disposal != null && !disposal.isDisposed)
            return

        val params = HashMap<String, Any>().apply {
            put("payPassword", password)
        }

        subscriptionMap["user/checkPayPassword"] = BTApp.getInstances().httpServer
            .checkPayPassword(setPostParams(params))
            .subscribe({
                postSuccess(it)
            }, {
                postFailure(it)
            })

    }

}

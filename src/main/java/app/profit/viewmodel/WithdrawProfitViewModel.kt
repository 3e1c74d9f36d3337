/*
 * Requests the profit-withdraw data over HTTP and publishes the result through profitLiveData:
 * either the response itself, or a failure built from the error's message.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import app.util.RxTransformers

class WithdrawProfitViewModel : BaseViewModel() {

    val profitLiveData = MutableLiveData<BaseDataModel<ProfitWithdrawBean>>()

    private fun postResult(result: BaseDataModel<ProfitWithdrawBean>) {
        profitLiveData.postValue(result)
    }

    private fun postError(throwable: Throwable) {
        profitLiveData.postValue(BaseDataModel.onFail(throwable.message))
    }

    fun loadProfitWithdraw() {
        val key = "hbProfit/profitWithdraw"
        // The previous subscription stored under the same key is disposed first, so only the
        // latest request can post a result.
        RxTransformers.disposeQuietly(subscriptionMap[key])

        subscriptionMap[key] = BTApp.getInstances().httpServer.profitWithdraw(setPostParams(HashMap<String, Any>()))
            .subscribe({
                postResult(it)
            }, {
                postError(it)
            })
    }
}

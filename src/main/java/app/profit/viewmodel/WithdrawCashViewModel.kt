/*
 * Submits a cash withdrawal of a decimal amount to an account, authorised by the pay password. The
 * server model, or a failure carrying the exception message, goes to cashResult. A second call
 * while the stored subscription is still live sends nothing.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.WithdrawResultBean

class WithdrawCashViewModel : BaseViewModel() {

    val cashResult : MutableLiveData<BaseDataModel<WithdrawResultBean>> = MutableLiveData()

    private fun postSuccess(model : BaseDataModel<WithdrawResultBean>) {
        cashResult.postValue(model)
    }

    private fun postFailure(e : Throwable) {
        cashResult.postValue(BaseDataModel.onFail(e.message))
    }

    fun withdrawCash(money : Double, account : String, payPassword : String) {

        val disposable = subscriptionMap["hbProfit/withdrawCash"]

        if (disposable != null && !disposable.isDisposed)
            return

        val params = HashMap<String,Any>().apply {
            // money goes out as a Double, unlike the Int amount sent by WithdrawViewModel.
            put("money", money)
            put("account", account)
            put("payPassword", payPassword)
        }

        subscriptionMap["hbProfit/withdrawCash"] = BTApp.getInstances().httpServer
            .withdrawCash(setPostParams(params))
            .subscribe({
                postSuccess(it)
            },{
                postFailure(it)
            })

    }



}

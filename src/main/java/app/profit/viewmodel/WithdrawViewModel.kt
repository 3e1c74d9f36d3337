/*
 * Submits a withdrawal of a whole-number amount with the pay password to the withdrawTtb endpoint.
 * The server model, or a failure carrying the exception message, is posted to withdrawResult.
 * Calls made while the earlier request's subscription is still live return at once.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.WithdrawResultBean

class WithdrawViewModel : BaseViewModel() {

    var withdrawResult : MutableLiveData<BaseDataModel<WithdrawResultBean>> = MutableLiveData()

    /**
     * Both helpers are expression bodies that return postValue's Unit, so they behave like the
     * block versions in the other view models.
     */
    private fun postSuccess(model : BaseDataModel<WithdrawResultBean>) = withdrawResult.postValue(model)

    private fun postFailure(e : Throwable) = withdrawResult.postValue(BaseDataModel.onFail(e.message))


    fun withdraw(money : Int , payPassword : String) {

        val disposable = subscriptionMap["hbProfit/withdrawTtb"]
        if (disposable != null && !disposable.isDisposed)
            return

        val params = HashMap<String, Any>().apply {
            put("money", money)
            put("payPassword", payPassword)
        }

        subscriptionMap["hbProfit/withdrawTtb"] = BTApp.getInstances().httpServer
            .withdrawTtb(setPostParams(params))
            .subscribe({
                postSuccess(it)
            },{
                postFailure(it)
            })
    }


}

/*
 * Loads one voucher's details through either of two endpoints and posts the result to
 * detailLiveData. loadVoucherDetail queries by record id and loadVoucherDetailByUser queries by
 * game user. Both pass their request to subscribeDetail, which uses one shared subscriptionMap
 * key. A call through either path therefore cancels a pending call through the other. Errors
 * become a failure model holding the throwable's message.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.voucher.VoucherDetailBean

import app.util.RxTransformers

import io.reactivex.Observable

import kotlin.text.toIntOrNull

class VoucherDetailViewModel : BaseViewModel() {

    companion object {
        private fun onDetailLoaded(viewModel: VoucherDetailViewModel, data: BaseDataModel<VoucherDetailBean>) {
            viewModel.detailLiveData.postValue(data)
        }

        private fun onDetailError(viewModel: VoucherDetailViewModel, throwable: Throwable) {
            viewModel.detailLiveData.postValue(BaseDataModel.onFail(throwable.message))
        }
    }

    val detailLiveData = MutableLiveData<BaseDataModel<VoucherDetailBean>>()

    fun loadVoucherDetail(voucherId: Int, id: Int) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["voucherId"] = voucherId
        val subscr = BTApp.getInstances().httpServer.getMyVoucherDetail(setGetParams(params))
        subscribeDetail(subscr)
    }

    fun loadVoucherDetailByUser(voucherId: Int, gameUserId: String) {
        val params = HashMap<String, Any>()
        params["voucherId"] = voucherId
        // A game user id that is not an integer is sent as an empty string: "42" becomes 42, "abc"
        // becomes "".
        params["gameUserTableId"] = gameUserId.toIntOrNull() ?: ""

        val subscr = BTApp.getInstances().httpServer.getVoucherDetail(setGetParams(params))
        subscribeDetail(subscr)
    }

    private fun subscribeDetail(subscr: Observable<BaseDataModel<VoucherDetailBean>>) {
        val disposable = subscriptionMap["voucher/getmyvoucherdetail"]
        // The request was built by the caller but is not yet subscribed; disposing the old one
        // first means only this newest request can post.
        RxTransformers.disposeQuietly(disposable)

        subscr.subscribe({
            onDetailLoaded(this, it)
        }) {
            onDetailError(this, it)
        }.also {
            subscriptionMap["voucher/getmyvoucherdetail"] = it
        }
    }


}

/*
 * Fetches the vouchers for a game, optionally for one game user, and posts them to voucherList.
 * Each call passes its key to the base class's disposeWithMap before subscribing, then stores the
 * new subscription under that same key. Success posts the server model. Failure posts a failure
 * model with the throwable's message.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.voucher.VoucherBase

class VoucherListViewModel : BaseVM<List<VoucherBase>>() {

    companion object {
        private fun onVoucherListLoaded(viewModel: VoucherListViewModel, data: BaseDataModel<List<VoucherBase>>) {
            viewModel.voucherList.postValue(data)
        }

        private fun onVoucherListError(viewModel: VoucherListViewModel, e: Throwable) {
            viewModel.voucherList.postValue(BaseDataModel.onFail(e.message))
        }
    }

    val voucherList = MutableLiveData<BaseDataModel<List<VoucherBase>>>()

    fun loadVouchers(gameId: Int, gameUserTableId: String?) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        // gameUserTableId is sent only when non-null; an empty string is still sent.
        gameUserTableId?.apply {
            params["gameUserTableId"] = this
        }

        // Uses the same key the new subscription is stored under below.
        disposeWithMap("voucher/qvoucherlist")

        val subscr = BTApp.getInstances().httpServer.getGameVoucherList(setGetParams(params))
                .subscribe({
                    onVoucherListLoaded(this, it)
                }) {
                    onVoucherListError(this, it)
                }

        // Stored so that the next loadVouchers call hands this subscription's key to
        // disposeWithMap.
        subscriptionMap["voucher/qvoucherlist"] = subscr
    }


}

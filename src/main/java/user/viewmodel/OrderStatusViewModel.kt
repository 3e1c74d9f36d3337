/*
 * Fetches the status of one investment card order and hands it to the base class through setData.
 * loadOrderStatus disposes any request still tracked under the order-status key before starting a
 * new one, so a repeated call replaces the earlier one. Results are observed on the main thread.
 * Errors go to the optional OnError callback.
 */
package user.viewmodel

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.voucher.OrderStatusBean
import app.util.RxTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderStatusViewModel : BaseVM<OrderStatusBean>() {

    companion object {
        private fun onOrderStatusLoaded(viewModel: OrderStatusViewModel, it: OrderStatusBean) {
            // Clearing the key on success leaves a later call nothing to dispose.
            viewModel.subscriptionMap["investcard/investCardOrderStatus"] = null
            viewModel.setData(it)
        }

        private fun onOrderStatusError(it: OnError<String>?, e: Throwable) {
            // With a null callback the error is dropped.
            it?.showErrorMsg(e.message)
        }
    }

    fun loadOrderStatus(orderId: String, onError: OnError<String>?) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId

        subscriptionMap["investcard/investCardOrderStatus"]?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        val statusSubscription = BTApp.getInstances().httpServer.investCardOrderStatus(setPostParams(params))
                .compose(RxTransformers.dataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onOrderStatusLoaded(this, it)
                }) {
                    onOrderStatusError(onError, it)
                }
        subscriptionMap["investcard/investCardOrderStatus"] = statusSubscription
    }
}

/*
 * Drives the account-purchase payment screen. It loads an order's details, pre-creates a payment
 * for that order and queries the payment result, each through one call on the app's shared HTTP
 * server. Each call reports on its own LiveData. On success it posts the server response, and on
 * failure it posts a failed model carrying the localized error text, so observers get a value
 * either way. Each request is stored in subscriptionMap under a fixed key, and starting the same
 * request again disposes the earlier subscription before the new one is stored.
 */
package com.dalsalor.zero.main.buy_account.viewModel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderDetailBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayResultBean

class BuyAccountPayViewModel : BaseViewModel() {

    /** 订单详情数据 */
    val orderDetailLiveData = MutableLiveData<BaseDataModel<BuyAccountOrderDetailBean>>()

    /** 预创建支付订单返回的数据回显 */
    val payResultLiveData = MutableLiveData<Pair<BaseDataModel<BuyAccountPayBean>, Boolean>>()

    /** 订单状态返回 */
    val orderStatusLiveData = MutableLiveData<BaseDataModel<BuyAccountPayResultBean>>()

    /**
     * 预创建支付订单
     */
    fun preparePayOrder(orderId: String, isWechatPay: Boolean) {
        val params = HashMap<String, Any>()
        params["buyTradeNo"] = orderId
        // Any choice other than WeChat Pay is sent as type 1. For example, isWechatPay = false
        // sends 1 and true sends 2.
        params["type"] = if (isWechatPay) 2 else 1
        params["wap"] = 0
        BTApp.getInstances().httpServer
            .recoveryAccountBuyOrderPay(setPostParams(params))
            .subscribe(ResponseObserver<BaseDataModel<BuyAccountPayBean>>().apply {
                // Disposing the stored subscription first means that a second pay call made before
                // the first completes cancels the first. Only the latest request then posts a
                // result.
                doOnSubscribe {
                    subscriptionMap["recoveryAccount/accountBuyOrderPay"]?.dispose()
                    subscriptionMap["recoveryAccount/accountBuyOrderPay"] = it
                }
                // The isWechatPay flag travels with both the success and the failure value, so the
                // observer knows which payment channel the result belongs to.
                doOnSuccess { payResultLiveData.postValue(it to isWechatPay) }
                doOnFail { payResultLiveData.postValue(BaseDataModel.onFail<BuyAccountPayBean>(getStringRes(R.string.error_occurred)) to isWechatPay) }
            })
    }

    /**
     * 获取订单详情
     */
    fun queryOrderDetail(orderId: String) {
        val params = HashMap<String, Any>()
        params["buyTradeNo"] = orderId
        BTApp.getInstances().httpServer
            .getRecoveryAccountBuyOrderDetail(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<BuyAccountOrderDetailBean>>().apply {
                doOnSubscribe {
                    subscriptionMap["recoveryAccount/accountBuyOrderDetail"]?.dispose()
                    subscriptionMap["recoveryAccount/accountBuyOrderDetail"] = it
                }
                // postValue delivers on the main thread, and if several values are posted before
                // it runs, observers see only the last one.
                doOnSuccess { orderDetailLiveData.postValue(it) }
                doOnFail { orderDetailLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }

    /**
     * 查询订单结果
     */
    fun queryOrderStatus(orderId: String, retry: Boolean = false) {
        val params = HashMap<String, Any>()
        params["buyTradeNo"] = orderId
        BTApp.getInstances().httpServer
            .getRecoveryAccountBuyOrderResult(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<BuyAccountPayResultBean>>().apply {
                doOnSubscribe {
                    subscriptionMap["recoveryAccount/accountBuyOrderResult"]?.dispose()
                    subscriptionMap["recoveryAccount/accountBuyOrderResult"] = it
                }
                doOnSuccess {
                    // 非重试查询时，状态 0 改为 2
                    if (it.code == 0 && it.data?.resultStatus == 0 && !retry) {
                        // Only a successful reply (code 0) whose non-null data has resultStatus 0
                        // is changed, and it is changed in place on the response object. For
                        // example, a first query answered with status 0 posts 2, while the same
                        // reply with retry = true posts 0 unchanged.
                        it.data.resultStatus = 2
                    }
                    orderStatusLiveData.postValue(it)
                }
                // A network or parse failure carries no resultStatus, so observers must check the
                // failed model before reading data.
                doOnFail { orderStatusLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }
}

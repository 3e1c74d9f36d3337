/*
 * Runs the three network steps of paying for an account-trade order and publishes each result as
 * LiveData: order detail, pay parameters and pay result. Each request stores its subscription
 * under its endpoint key and disposes the previous one with that key, so repeating a step keeps
 * only the newest request running. Results are posted with postValue because nothing here moves
 * them to the main thread. Failures post a model built by BaseDataModel.onFail with a generic
 * error text, so a failed request still gives observers a value to react to.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.TransactionOrderDetailBean
import com.dalsalor.zero.bean.transaction.TransactionPayBean
import com.dalsalor.zero.bean.transaction.TransactionPayResultBean

/**
 * Paying for an account-trade order (accountSale/...): its detail, the pay parameters for the
 * chosen channel, and the order result as the server reports it.
 */
class TransactionPayViewModel : BaseViewModel() {

    /**
     * The three holders stay private; the getters below hand them out read-only.
     */
    private val orderDetail = MutableLiveData<BaseDataModel<TransactionOrderDetailBean>>()

    /** The pay parameters, with the channel choice (true = WeChat) they were asked for. */
    private val payInfo = MutableLiveData<Pair<BaseDataModel<TransactionPayBean>, Boolean>>()

    private val payResult = MutableLiveData<BaseDataModel<TransactionPayResultBean>>()

    fun getOrderDetail(): LiveData<BaseDataModel<TransactionOrderDetailBean>> = orderDetail

    fun getPayInfo(): LiveData<Pair<BaseDataModel<TransactionPayBean>, Boolean>> = payInfo

    fun getPayResult(): LiveData<BaseDataModel<TransactionPayResultBean>> = payResult

    /**
     * 获取订单详情
     */
    fun loadOrderDetail(buyTradeNo: String) {
        val params = HashMap<String, Any>()
        params["buyTradeNo"] = buyTradeNo
        BTApp.getInstances().httpServer
            .getAccountBuyOrderDetail(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<TransactionOrderDetailBean>>().apply {
                doOnSubscribe {
                    // Disposing the previous detail request means a quick second call cannot
                    // deliver an older answer after the newer one.
                    subscriptionMap["accountSale/accountBuyOrderDetail"]?.dispose()
                    subscriptionMap["accountSale/accountBuyOrderDetail"] = it
                }
                doOnSuccess { orderDetail.postValue(it) }
                doOnFail { orderDetail.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }

    /**
     * 预创建支付订单: type 2 is WeChat, 1 Alipay; wap 0 asks for app (not H5) parameters.
     */
    fun requestPay(buyTradeNo: String, isWechat: Boolean) {
        val params = HashMap<String, Any>()
        params["buyTradeNo"] = buyTradeNo
        params["type"] = if (isWechat) 2 else 1
        params["wap"] = 0
        BTApp.getInstances().httpServer
            .accountBuyOrderPay(setPostParams(params))
            .subscribe(ResponseObserver<BaseDataModel<TransactionPayBean>>().apply {
                doOnSubscribe {
                    subscriptionMap["accountSale/accountBuyOrderPay"]?.dispose()
                    subscriptionMap["accountSale/accountBuyOrderPay"] = it
                }
                // The channel flag is paired with the result, so the observer knows which channel
                // the parameters are for without keeping its own state.
                doOnSuccess { payInfo.postValue(it to isWechat) }
                // A failure keeps the same Pair shape and channel flag, so one observer handles
                // both cases.
                doOnFail { payInfo.postValue(BaseDataModel.onFail<TransactionPayBean>(getStringRes(R.string.error_occurred)) to isWechat) }
            })
    }

    /**
     * 查询订单结果. On a query that is not a retry, a still-pending order (status 0) is reported
     * as failed (2), so the pay screen stops waiting.
     */
    fun queryPayResult(buyTradeNo: String, retry: Boolean = false) {
        val params = HashMap<String, Any?>()
        params["buyTradeNo"] = buyTradeNo
        BTApp.getInstances().httpServer
            .getAccountBuyOrderResult(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<TransactionPayResultBean>>().apply {
                doOnSubscribe {
                    subscriptionMap["accountSale/accountBuyOrderResult"]?.dispose()
                    subscriptionMap["accountSale/accountBuyOrderResult"] = it
                }
                doOnSuccess {
                    // Example: a first query that finds status 0 posts 2; the same answer with
                    // retry true posts 0 unchanged. A non-zero code or null data is posted
                    // untouched.
                    if (it.code == 0 && it.data?.resultStatus == 0 && !retry) {
                        it.data.resultStatus = 2
                    }
                    payResult.postValue(it)
                }
                // The generic failure model has no data, so observers must check the code before
                // reading resultStatus.
                doOnFail { payResult.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }
}

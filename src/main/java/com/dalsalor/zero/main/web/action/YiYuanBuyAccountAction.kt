/*
 * Runs a web page's account purchase as a two-step native flow. handle checks that the nested
 * "data" object carries saleTradeNo and saleMoney, then passes the work to showBuyProtocolDialog.
 * That method fetches the protocol list and shows it in BuyAccountProtocolDialog. The dialog's
 * action calls onPayAccount, which places the order, asks for a refresh through EventBus, opens
 * the payment screen and finally answers the page through callback. Each server response is
 * observed on the main thread and ignored if the activity is finishing.
 */
package com.dalsalor.zero.main.web.action

import android.app.Activity
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderBean
import com.dalsalor.zero.bean.buy_account.ProtocolBean
import com.dalsalor.zero.main.buy_account.activity.BuyAccountPayActivity
import com.dalsalor.zero.main.buy_account.dialog.BuyAccountProtocolDialog
import com.dalsalor.zero.utils.TaskUtils
import app.base.core.http.observer.ResponseObserver
import app.util.StringUtils
import app.util.ToastUtils
import web.bridge.action.BridgeAction
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * H5 购买账号：先显示买号协议，确认后下单
 */
class YiYuanBuyAccountAction(private val activity: Activity) : BridgeAction {
    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        // A non-null return is the only signal for invalid input, and callback is never called on
        // this path.
        val jsonData = data.optJSONObject("data") ?: return "缺少参数"
        val saleTradeNo = jsonData.optString("saleTradeNo")
        val saleMoney = jsonData.optString("saleMoney")
        // Both values stay strings as received and go to the server unchanged in onPayAccount.
        if (StringUtils.isEmpty(saleTradeNo) || StringUtils.isEmpty(saleMoney)) {
            return "缺少参数"
        }
        TaskUtils.post {
            showBuyProtocolDialog(data, saleTradeNo, saleMoney, callback)
        }
        return null
    }

    /**
     * 获取买号协议，显示协议弹框
     */
    private fun showBuyProtocolDialog(
        data: JSONObject,
        saleTradeNo: String,
        saleMoney: String,
        callback: (String) -> Unit
    ) {
        BTApp.getInstances().httpServer
            .getRecoveryBuyProtocolDesc(BasePresenter.setGetParams(HashMap<String, Any>()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<List<ProtocolBean>>>().apply {
                onSuccess {
                    if (activity.isFinishing) return@onSuccess

                    // A failed response shows its message and stops, and the page gets no answer
                    // on this path.
                    if (it.isFail) {
                        ToastUtils.show(activity, it.message)
                        return@onSuccess
                    }

                    // The lambda carries the original request and callback forward to order
                    // placement.
                    BuyAccountProtocolDialog(activity, it.data) {
                        onPayAccount(data, saleTradeNo, saleMoney, callback)
                    }.show()
                }
                onError {
                    if (activity.isFinishing) return@onError
                    ToastUtils.show(activity, it.message)
                }
            })
    }

    /**
     * 生成订单
     */
    private fun onPayAccount(data: JSONObject, saleTradeNo: String, saleMoney: String, callback: (String) -> Unit) {
        val params = HashMap<String, Any>()
        params["saleTradeNo"] = saleTradeNo
        params["saleMoney"] = saleMoney
        BTApp.getInstances().httpServer
            .recoveryAccountBuyOrder(BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<BuyAccountOrderBean>>().apply {
                onSuccess { model ->
                    if (activity.isFinishing) return@onSuccess
                    if (model.isFail) {
                        ToastUtils.show(activity, model.message)
                        return@onSuccess
                    }

                    // The payload is a bare Any(), so only the "refresh_buy_account" tag carries
                    // meaning.
                    model.data?.let {
                        // 通知买号中心刷新数据
                        EventBus.getDefault().post(Any(), "refresh_buy_account")
                        // 进入支付页面
                        BuyAccountPayActivity.start(activity, it.buyTradeNo)
                    }

                    // The handler name is read from "callHandler", not "callback". It is sent even
                    // when model.data is null and no payment screen opened.
                    val callbackName = data.optString("callHandler", "")
                    callback(callbackName)
                }
                onError {
                    // Errors only show a toast, and the page is not answered here either.
                    if (activity.isFinishing) return@onError
                    ToastUtils.show(activity, it.message)
                }
            })
    }
}

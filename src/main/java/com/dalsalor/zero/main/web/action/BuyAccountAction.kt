/*
 * Handles a web-page request to buy an account listing by checking that the nested "data" object
 * has both saleTradeNo and saleMoney, then answering at once with an error string or null. The
 * rest runs later through TaskUtils.post. It fetches the buyer notice lines and shows them in a
 * BuyerNoticeDialog. The dialog's action then creates the order through accountBuyOrder. When the
 * order succeeds, it posts a refresh event, opens the pay screen and hands the page's callHandler
 * to the callback.
 */
package com.dalsalor.zero.main.web.action

import android.app.Activity
import app.base.core.http.observer.ResponseObserver
import app.util.StringUtils
import app.util.ToastUtils
import web.bridge.action.BridgeAction
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.TransactionOrderBean
import com.dalsalor.zero.dialog.BuyerNoticeDialog
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import com.dalsalor.zero.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * 购买小号，生成订单
 */
class BuyAccountAction(
    val activity: Activity
) : BridgeAction {
    /**
     * 缺少参数时返回错误信息，否则返回null
     */
    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        // optJSONObject gives null when "data" is absent or is not an object, so both cases return
        // the same error.
        val dataJson = data.optJSONObject("data") ?: return "缺少参数"
        val saleTradeNo = dataJson.optString("saleTradeNo")
        val saleMoney = dataJson.optString("saleMoney")

        // optString returns an empty string for a missing key, so this check catches absent fields
        // as well as blank ones.
        if (StringUtils.isEmpty(saleTradeNo) || StringUtils.isEmpty(saleMoney)) {
            return "缺少参数"
        } else {
            // Deferring the dialog lets handle return null to the bridge straight away; the page's
            // real result arrives later, and only through callback.
            TaskUtils.post {
                showBuyerNoticeDialog(data, saleTradeNo, saleMoney, callback)
            }
            return null
        }
    }

    /**
     * 显示购买须知
     */
    private fun showBuyerNoticeDialog(
        data: JSONObject,
        saleTradeNo: String,
        saleMoney: String,
        callback: (String) -> Unit
    ) {
        val observable = BTApp.getInstances().httpServer.getBuyUserDesc(BasePresenter.setGetParams(hashMapOf()))
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ResponseObserver<BaseDataModel<List<String>>>().apply {
            onSuccess {
                // A finishing activity cannot safely show a dialog or toast, so late responses are
                // dropped.
                if (activity.isFinishing) return@onSuccess
                if (it.isFail) {
                    ToastUtils.show(activity, it.message)
                    return@onSuccess
                }

                val list = it.data
                // The dialog's lambda is the only path to order creation, so no order is made
                // unless the user acts on the notice.
                BuyerNoticeDialog(activity, list) {
                    onPayAccount(data, saleTradeNo, saleMoney, callback)
                }.show()
            }
            onError {
                if (activity.isFinishing) return@onError
                ToastUtils.show(activity, it.message)
            }
        }
        observable.subscribe(observer)
    }

    /**
     * 购买小号，生成订单
     */
    private fun onPayAccount(
        data: JSONObject,
        saleTradeNo: String,
        saleMoney: String,
        callback: (String) -> Unit
    ) {
        val params = hashMapOf<String, Any>(
            "saleTradeNo" to saleTradeNo,
            "saleMoney" to saleMoney
        )
        val observable= BTApp.getInstances().httpServer.accountBuyOrder(BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())

        val observer = ResponseObserver<BaseDataModel<TransactionOrderBean>>().apply {
            onSuccess {
                if (activity.isFinishing) return@onSuccess
                if (it.isFail) {
                    ToastUtils.show(activity, it.message)
                    return@onSuccess
                }

                val orderBean = it.data
                if (orderBean != null) {
                    // The Any() payload carries nothing; subscribers only react to the
                    // "refresh_transaction" tag.
                    EventBus.getDefault().post(Any(), "refresh_transaction")
                    TransactionPayActivity.jump(activity, orderBean.buyTradeNo)
                }
                // callHandler is read from the outer request object, not the nested "data", and
                // defaults to an empty string. The callback still runs when the order bean is
                // null.
                val callHandler = data.optString("callHandler", "")
                callback(callHandler)
            }
            onError {
                if (activity.isFinishing) return@onError
                ToastUtils.show(activity, it.message)
            }
        }
        observable.subscribe(observer)
    }
}

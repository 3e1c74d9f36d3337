/*
 * Runs payment for one trade order: it loads the order detail by the intent's id, shows a
 * countdown, lets the user pick WeChat or Alipay, and hands the server's pay parameters to the
 * matching SDK or to an H5 flow. The view model's LiveData streams for detail, pay info and pay
 * result each feed one handler here. Two fields are shared between steps: useWechatPay carries the
 * chosen channel into the pay request, and orderId, once a payment has started, makes each resume
 * query the result. The result status then opens the success or the failed screen and closes this
 * one.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.recharge.PayResult
import com.dalsalor.zero.bean.transaction.TransactionOrderDetailBean
import com.dalsalor.zero.bean.transaction.TransactionPayBean
import com.dalsalor.zero.bean.transaction.TransactionPayResultBean
import com.dalsalor.zero.main.transaction.viewmodel.TransactionPayViewModel
import com.dalsalor.zero.utils.PayUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.ActivityTransactionPaymentBinding
import app.im.util.getStringRes
import app.util.AppInstallChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionPayActivity : BaseBindingActivity<ActivityTransactionPaymentBinding>() {

    companion object {
        @JvmStatic
        fun jump(context: Context, id: String) {
            val intent = Intent(context, TransactionPayActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    val viewModel: TransactionPayViewModel by viewModels()
    /**
     * Lazy, so the intent is first read in initData, and the !! throws a NullPointerException
     * there if the "id" extra is missing.
     */
    val buyTradeNo by lazy { intent.getStringExtra("id")!! }

    /**
     * Set only by a successful detail load; onPayClicked refuses to pay while it is still null.
     */
    var orderDetail: TransactionOrderDetailBean? = null

    /**
     * Starts true, so the WeChat row is selected before the user chooses.
     */
    var useWechatPay = true

    /**
     * Empty until a WeChat or H5 payment starts or an Alipay payment returns "9000"; onResume
     * tests this before querying.
     */
    var orderId = ""

    override fun initData() {
        // The three observers are registered before the first load, so the detail result has a
        // handler when it arrives.
        observeOrderDetail()
        observePayInfo()
        observePayResult()
        viewModel.loadOrderDetail(buyTradeNo)
    }

    override fun createBinding(): ActivityTransactionPaymentBinding = ActivityTransactionPaymentBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        updatePayChannelSelection()
        bindClickListeners()
    }

    fun observeOrderDetail() {
        viewModel.getOrderDetail().observe(this, Observer(::handleOrderDetail))
    }

    private fun handleOrderDetail(model: BaseDataModel<TransactionOrderDetailBean>) {
        if (model.isSuccess && model.data != null) {
            orderDetail = model.data
            binding.detail = model.data
            // payTime is counted down one unit per second, so it is treated as seconds remaining.
            startCountDown(model.data!!.payTime)
        } else {
            showToast(model.message)
        }
    }

    fun observePayResult() {
        viewModel.getPayResult().observe(this, Observer(::handlePayResult))
    }

    /**
     * Status 0 queries once more after 2 seconds; that query is not a retry, so the view model
     * reports a still-pending order as 2. Any other status is ignored, and the loading dialog
     * stays up.
     */
    private fun handlePayResult(model: BaseDataModel<TransactionPayResultBean>) {
        if (model.code == 0 && model.data != null) {
            when (model.data!!.resultStatus) {
                0 -> {
                    // Result still pending: query again after a short delay
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(2000)
                        viewModel.queryPayResult(orderId)
                    }
                }
                1 -> {
                    hideLoadingDialog()
                    TransactionPaySuccessActivity.launch(this)
                    finish()
                }
                2 -> {
                    hideLoadingDialog()
                    TransactionPayFailedActivity.launch(this)
                    finish()
                }
            }
        } else {
            showToast(model.message)
        }
    }

    fun observePayInfo() {
        viewModel.getPayInfo().observe(this, Observer(::handlePayInfo))
    }

    private fun handlePayInfo(pair: Pair<BaseDataModel<TransactionPayBean>, Boolean>) {
        // The Boolean is the channel flag returned with the pay info; it matters only when
        // payChannel is 0.
        val (model, isWechat) = pair
        if (model.code == 0 && model.data != null) {
            if (model.data!!.payChannel == 0) {
                if (isWechat) {
                    callWechatPay(model.data!!)
                } else {
                    callAliPay(model.data!!)
                }
            } else {
                // Any nonzero payChannel goes to the H5 flow, whichever app the user selected.
                callPayUtil(model.data!!)
            }
        } else {
            showToast(model.message)
        }
    }

    private fun onWechatSelected(view: View) {
        useWechatPay = true
        updatePayChannelSelection()
    }

    private fun onAlipaySelected(view: View) {
        useWechatPay = false
        updatePayChannelSelection()
    }

    private fun onPayClicked(view: View) {
        if (useWechatPay) {
            // The selected app must be installed before any pay request is sent; otherwise a toast
            // is shown and nothing else happens.
            if (!AppInstallChecker.isWechatInstalled(this)) {
                showToast(R.string.wechat_not_installed.getStringRes())
                return
            }
        } else {
            if (!AppInstallChecker.isAlipayInstalled(this)) {
                showToast(R.string.alipay_not_installed.getStringRes())
                return
            }
        }
        val detail = orderDetail
        if (detail != null) {
            GGSMD.accountTransactionServiceBuyCount(detail.gameid, detail.gameName)
            // The trade number comes from the loaded detail, not from the intent extra.
            viewModel.requestPay(detail.buyTradeNo, useWechatPay)
        } else {
            showToast(R.string.order_data_error.getStringRes())
        }
    }

    /**
     * Counts down from payTime and redraws once a second, stopping before 0; payTime 3 shows
     * 00:03, 00:02, 00:01, then the loop ends with 00:01 on screen. A payTime of zero or less
     * draws nothing.
     */
    fun startCountDown(payTime: Long) {
        lifecycleScope.launch {
            var time = payTime
            while (time > 0) {
                withContext(Dispatchers.Main) {
                    binding.countdownText.text = formatCountdown(time)
                }
                delay(1000)
                time -= 1
            }
        }
    }

    /**
     * Pads minutes and seconds to two digits: 125 gives minutes 2 and remainder 5, so "02:05".
     * Minutes are not capped, so 6000 gives "100:00".
     */
    fun formatCountdown(seconds: Long): String {
        return buildString {
            val minutes = seconds / 60
            if (minutes < 10) {
                append("0")
            }
            append(minutes)
            append(":")
            val remainingSeconds = seconds - minutes * 60
            if (remainingSeconds < 10) {
                append("0")
            }
            append(remainingSeconds)
        }
    }

    fun updatePayChannelSelection() {
        binding.wechatCheck.isSelected = useWechatPay
        // The two marks are always opposite, so exactly one channel shows as selected.
        binding.alipayCheck.isSelected = useWechatPay.not()
    }

    fun callAliPay(bean: TransactionPayBean) {
        val payOrderInfo = bean.param
        // An empty order string returns silently, with no toast and no later query.
        if(payOrderInfo.isEmpty()){
            return
        }
        // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher and the result
        // is handled back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val payTask = PayTask(this@TransactionPayActivity)
            val payResultInfo: Map<String, String> = payTask.payV2(payOrderInfo, true)
            val payResult = PayResult(payResultInfo)
            withContext(Dispatchers.Main) {
                when (payResult.resultStatus) {
                    "9000" -> {
                        // Only "9000" records orderId and queries; every other status shows the
                        // same failure toast and leaves orderId as it was.
                        orderId = bean.orderId
                        viewModel.queryPayResult(bean.orderId, true)
                    }
                    "6001" -> {
                        showToast("支付失败！")
                    }
                    else -> {
                        showToast("支付失败！")
                    }
                }
            }
        }
    }

    fun callPayUtil(bean: TransactionPayBean) {
        if(bean.param.isEmpty()){
            return
        }
        // orderId is set before the H5 call so that the resume after returning triggers a result
        // query.
        orderId = bean.orderId
        PayUtil.instance.callH5Pay(bean.param, 0x3ea, this)
    }

    fun callWechatPay(wxpayBean: TransactionPayBean) {
        // Recorded before sendReq so the resume after WeChat returns queries this order.
        orderId = wxpayBean.orderId
        val req = PayReq()
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(this, null)
        msgApi.registerApp(wxpayBean.appId)
        req.appId = wxpayBean.appId
        req.sign = wxpayBean.sign
        // mchId goes into partnerId; every other request field copies the bean field of matching
        // meaning.
        req.partnerId = wxpayBean.mchId
        req.prepayId = wxpayBean.prepayId
        req.packageValue = wxpayBean.packageValue
        req.nonceStr = wxpayBean.nonceStr
        req.timeStamp = wxpayBean.timestamp
        msgApi.sendReq(req)
    }

    /**
     * This runs on every resume once a WeChat or H5 payment has started or an Alipay payment has
     * succeeded. That includes the first
     * return from the payment app, and each query shows the loading dialog.
     */
    override fun onResume() {
        super.onResume()
        if (orderId.isNotEmpty()) {
            showLoadingDialog("正在查询支付结果...")
            viewModel.queryPayResult(orderId, true)
        }
    }

    fun bindClickListeners() {
        // Each listener is a method reference; the handlers ignore the View argument.
        binding.wechatLayout.setOnClickListener(::onWechatSelected)
        binding.alipayLayout.setOnClickListener(::onAlipaySelected)
        binding.payButton.setOnClickListener(::onPayClicked)
    }
}

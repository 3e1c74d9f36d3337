/*
 * Runs the confirm-and-pay screen for a purchased account order: it loads the order by the trade
 * number passed in the intent, shows its details with a countdown, and lets the user pick WeChat
 * or Alipay. Tapping buy asks the view model to prepare payment, and the prepared data is routed
 * to the WeChat SDK, the Alipay SDK or PayUtil. Each route stores orderId, and the order status is
 * then queried until it resolves to success or failure, which opens a result screen and finishes
 * this one. The isNavigated flag ensures only the first final result navigates.
 */
package com.dalsalor.zero.main.buy_account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderDetailBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayResultBean
import com.dalsalor.zero.bean.recharge.PayResult
import com.dalsalor.zero.main.buy_account.viewModel.BuyAccountPayViewModel
import com.dalsalor.zero.utils.PayUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.ActivityBuyAccountPayBinding2
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.AppInstallChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 买号购买订单确认支付页面
 */
class BuyAccountPayActivity : BaseBindingActivity<ActivityBuyAccountPayBinding2>() {

    companion object {

        fun start(context: Context, id: String) {
            Intent(context, BuyAccountPayActivity::class.java).apply {
                // The "id" extra is required: buyTradeNo reads it with !!, so starting the
                // activity any other way throws on first access.
                putExtra("id", id)
            }.run {
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun jump(context: Context, id: String) {
            start(context, id)
        }
    }

    private val viewModel: BuyAccountPayViewModel by viewModels()

    // 是否选中微信支付
    private var isWechatPay = true

    // 当前页面要支付的订单数据
    private var orderDetail: BuyAccountOrderDetailBean? = null

    // 代表已经跳转
    private var isNavigated = false

    /**
     * An empty orderId means no payment has been handed to an external route yet, so onResume
     * skips the status query until one of the pay paths sets it.
     */
    private var orderId: String = ""

    private val buyTradeNo: String by lazy {
        intent.getStringExtra("id")!!
    }

    override fun createBinding(): ActivityBuyAccountPayBinding2 {
        return ActivityBuyAccountPayBinding2.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        // Applies the default WeChat selection to the check icons before any tap.
        updatePayMethodSelection()
        initClickListeners()
    }

    override fun initData() {
        observeOrderDetail()
        observePayChannel()
        observePayResult()
        // The observers are registered before the detail request starts, and onRetry repeats only
        // this request.
        viewModel.queryOrderDetail(buyTradeNo)
    }

    override fun onResume() {
        super.onResume()
        // orderId is set by the WeChat and PayUtil paths before opening those external apps, so
        // returning from them triggers a status check here. Alipay reports its result in-process
        // and queries directly instead.
        if (orderId.isNotEmpty()) {
            showLoadingDialog("正在查询支付结果...")
            viewModel.queryOrderStatus(orderId, true)
        }
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.queryOrderDetail(buyTradeNo)
    }

    // 初始化点击事件监听
    private fun initClickListeners() {
        binding.clWechatPay.setOnClick {
            // 选择微信支付
            isWechatPay = true
            updatePayMethodSelection()
        }

        binding.clAlipayPay.setOnClick {
            // 选择支付宝支付
            isWechatPay = false
            updatePayMethodSelection()
        }

        binding.tvBuy.setOnClick {
            // This call runs before the install and data checks, so it happens on every tap,
            // including taps that go no further.
            orderDetail?.run {
                GGSMD.oneBuyServiceBuyCount(gameName, gameid)
            }

            // The install checks run before the null check, so a missing app is reported even when
            // order data has not loaded.
            if (isWechatPay && !AppInstallChecker.isWechatInstalled(this)) {
                // 未安装微信弹出提示
                showToast(getStringRes(R.string.wechat_not_installed))
                return@setOnClick
            }

            if (!isWechatPay && !AppInstallChecker.isAlipayInstalled(this)) {
                // 未安装支付宝弹出提示
                showToast(getStringRes(R.string.alipay_not_installed))
                return@setOnClick
            }


            if (orderDetail == null) {
                showToast(getStringRes(R.string.order_data_error))
                return@setOnClick
            }

            // The trade number is taken from the loaded detail, not the intent, and the current
            // isWechatPay choice is passed along with it.
            viewModel.preparePayOrder(orderDetail!!.buyTradeNo, isWechatPay)
        }
    }

    // 根据当前支付方式刷新顶部UI
    private fun updatePayMethodSelection() {
        binding.ivWechatCheck.isSelected = isWechatPay
        binding.ivAlipayCheck.isSelected = !isWechatPay
    }

    // 观察订单详情数据
    private fun observeOrderDetail() {
        // 处理订单详情数据
        viewModel.orderDetailLiveData.observe(this) { dataModel ->
            handleOrderDetail(dataModel)
        }
    }

    // 观察支付结果
    private fun observePayResult() {
        // 处理支付结果
        viewModel.orderStatusLiveData.observe(this) { dataModel ->
            handlePayResult(dataModel)
        }
    }

    // 观察支付渠道
    private fun observePayChannel() {
        // 处理支付渠道参数
        viewModel.payResultLiveData.observe(this) { payChannelPair ->
            handlePayChannel(payChannelPair)
        }
    }

    // 处理订单详情数据
    private fun handleOrderDetail(dataModel: BaseDataModel<BuyAccountOrderDetailBean>) {
        // Only a successful response with data fills orderDetail, which the buy button needs;
        // anything else shows the retry error view.
        if (dataModel.isSuccess && dataModel.data != null) {
            // 获取成功隐藏加载页面特征view
            orderDetail = dataModel.data
            binding.orderDetail = dataModel.data
            // 开启倒计时
            startCountDown(dataModel.data!!.payTime)
            // 显示卡片详情
            binding.buyCardView.visibility = View.VISIBLE
            hideLoadingView()
        } else {
            showToast(dataModel.message)
            showErrorView()
        }
    }

    // 处理支付结果
    private fun handlePayResult(dataModel: BaseDataModel<BuyAccountPayResultBean>) {
        // Success here is judged by code == 0, not by isSuccess as in handleOrderDetail.
        if (dataModel.code == 0 && dataModel.data != null) {
            when (dataModel.data!!.resultStatus) {
                // 成功
                1 -> openPaySuccess()

                // 支付中
                0 -> {
                    // Status 0 re-queries after two seconds, and the result comes back through
                    // this same observer, so polling repeats while the order stays pending and the
                    // activity's scope is alive.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(2 * 1000)
                        viewModel.queryOrderStatus(orderId)
                    }
                }

                // 失败
                2 -> openPayFailed()

                else -> hideLoadingDialog()
            }
        } else {
            hideLoadingDialog()
            showToast(dataModel.message)
        }
    }

    // 处理支付渠道参数
    private fun handlePayChannel(payChannelPair: Pair<BaseDataModel<BuyAccountPayBean>, Boolean>) {
        // The Boolean in the pair is read as the WeChat choice, and it matters only when
        // payChannel is 0; any other channel goes to PayUtil whatever the user selected.
        if (payChannelPair.first.code == 0 && payChannelPair.first.data != null) {
            if (payChannelPair.first.data!!.payChannel == 0) {
                if (payChannelPair.second) {
                    // 调用微信支付
                    callWechatPay(payChannelPair.first.data!!)
                } else {
                    // 调用支付宝支付
                    callAliPay(payChannelPair.first.data!!)
                }
            } else {
                // PayUtil支付
                payWithPayUtil(payChannelPair.first.data!!)
            }

        } else {
            showToast(payChannelPair.first.message)
        }
    }

    private fun openPayFailed() {
        // The status can be queried both from onResume and from the polling loop, so this guard
        // stops a second result from opening another screen.
        if (isNavigated) return
        isNavigated = true
        hideLoadingDialog()
        // 跳转支付失败页面
        BuyAccountPayFailedActivity.jump(this)
        finish()
    }

    private fun openPaySuccess() {
        if (isNavigated) return
        isNavigated = true
        hideLoadingDialog()
        // 跳转支付成功页面
        BuyAccountPaySuccessActivity.jump(this)
        finish()
    }

    // 开启订单支付倒计时
    private fun startCountDown(payTime: Long) {
        // Running in lifecycleScope cancels the countdown when the activity is destroyed. The text
        // is refreshed once a second from payTime down to 1; the loop exits at 0 without writing
        // that value.
        lifecycleScope.launch {
            var time = payTime
            while (time > 0) {
                withContext(Dispatchers.Main) {
                    binding.tvCountDown.text = formatTime(time)
                }

                delay(1000)
                time--
            }
        }
    }

    // 格式化时间
    private fun formatTime(time: Long): String {
        val builder = StringBuilder()

        // Integer division splits the seconds. For example, 125 gives minute 2 and second 5,
        // formatted "02:05"; 6000 gives "100:00", because only values under 10 are padded.
        val minute = time / 60
        if (minute < 10) {
            builder.append("0")
        }
        builder.append(minute)
        builder.append(":")

        val second = time - minute * 60
        if (second < 10) {
            builder.append("0")
        }
        builder.append(second)
        return builder.toString()
    }

    // 支付宝支付
    private fun callAliPay(payDataParam: BuyAccountPayBean) {
        // An empty param returns without any message to the user.
        if (payDataParam.param.isEmpty()) return

        // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher, and the
        // result is handled back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val alipay = PayTask(this@BuyAccountPayActivity)
            val result = alipay.payV2(payDataParam.param, true)
            val payResult = PayResult(result)
            withContext(Dispatchers.Main) {
                when (payResult.resultStatus) {
                    // 改变订单状态，展示已支付
                    "9000" -> {
                        // orderId is set only on this status, so any other result leaves
                        // onResume's status check off.
                        orderId = payDataParam.orderId
                        viewModel.queryOrderStatus(orderId, true)
                    }
                    "6001" -> showToast("支付失败！")
                    else -> showToast("支付失败！")
                }
            }
        }
    }

    // 非微信/支付宝渠道使用PayUtil支付
    private fun payWithPayUtil(payDataParam: BuyAccountPayBean) {
        if (payDataParam.param.isEmpty()) return

        // orderId is set before leaving the app, so the status is checked by onResume when the
        // user returns.
        orderId = payDataParam.orderId
        PayUtil.instance
            .callH5Pay(payDataParam.param, 1002, this)
    }

    // 微信支付
    private fun callWechatPay(payDataParam: BuyAccountPayBean) {
        // Setting orderId before sendReq is what makes onResume check the status after WeChat
        // hands control back.
        orderId = payDataParam.orderId

        val request = PayReq()
        val api = WXAPIFactory.createWXAPI(this, null)
        // The API is registered with the app id sent by the server for this order, and the same id
        // is placed in the request.
        api.registerApp(payDataParam.appId)

        request.appId = payDataParam.appId
        request.sign = payDataParam.sign
        // The request's partnerId is filled from the bean's mchId field.
        request.partnerId = payDataParam.mchId
        request.prepayId = payDataParam.prepayId
        request.packageValue = payDataParam.packageValue
        request.nonceStr = payDataParam.nonceStr
        request.timeStamp = payDataParam.timestamp

        api.sendReq(request)
    }
}

/*
 * Lets the user subscribe to or renew a money-saving card and pay for it through an H5 page.
 * initData wires four view-model streams. Page data builds the card pager. User card info decides
 * between a new purchase and a renewal. A recharge order opens the pay page and is remembered in
 * pendingOrderId. An order status answer moves on to BuyStatusActivity. The steps must run in this
 * order: loadRecharge, then H5 pay, then onResume queries pendingOrderId's status. pendingOrderId
 * is cleared when the answer arrives, so the result screen opens once.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding.ActivitySubscribeInvestCardBinding
import app.im.util.getFormattedString
import app.lib.core.ui.voucher.decoration.SuperCardDecoration
import app.lib.core.ui.voucher.decoration.ZeroCardDecoration
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.invest.MergeInvestData
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.dialog.ForbidGameDialog
import com.dalsalor.zero.dialog.InvestCardRenewDialog
import com.dalsalor.zero.dialog.PaymentDialog
import com.dalsalor.zero.dialog.SubscribeNormalCardDialog
import com.dalsalor.zero.dialog.SubscribeSuperCardDialog
import com.dalsalor.zero.dialog.SubscribeZeroCardDialog
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.main.user.adapter.InvestCardAdapter
import com.dalsalor.zero.main.user.viewmodel.SubscribeInvestViewModel
import com.dalsalor.zero.utils.PayUtil
import org.simple.eventbus.EventBus

/**
 * 省钱卡订阅/续费：卡片类型翻页，选卡、选支付方式后走 H5 支付，回到页面时查询订单状态，
 * 支付完成进入购买结果页。
 */
class SubscribeInvestActivity : BaseBindingActivity<ActivitySubscribeInvestCardBinding>() {

    companion object {
        private const val FROM_WEB = "from_web"

        @JvmStatic
        fun start(context: Context?, fromWeb: Boolean) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, SubscribeInvestActivity::class.java)
            intent.putExtra(FROM_WEB, fromWeb)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun launch(activity: Activity, fromWeb: Boolean = false) {
            start(activity, fromWeb)
        }

        @JvmStatic
        fun jump(activity: Activity, fromWeb: Boolean) {
            start(activity, fromWeb)
        }
    }

    private val viewModel: SubscribeInvestViewModel by viewModels()

    /**
     * Kept from the last successful load; showCardDialog does nothing until it is set.
     */
    private var pageData: MergeInvestData? = null

    /**
     * The user's card: status 1 is a valid card, endTime its expiry.
     */
    private var userCardStatus = 0
    private var userCardEndTime = ""

    /**
     * The order sent to the pay page; its status is asked for each time the screen comes back.
     */
    private var pendingOrderId: String? = null
    /**
     * Remembered with the order so the result screen gets the card type that was bought.
     */
    private var pendingCardType: InvestCardType = InvestCardType.NORMAL

    private val fromWeb: Boolean
        get() = intent.getBooleanExtra(FROM_WEB, false)

    override fun createBinding(): ActivitySubscribeInvestCardBinding {
        return ActivitySubscribeInvestCardBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        binding.titleLayout.setTitleText(R.string.subscribe_invest_card_title)
        binding.titleLayout.setOnTitleListener(TitleLayout.OnTitleListener { finish() })
    }

    override fun initData() {
        viewModel.getMergeInvestLiveData().observe(this) {
            val data = it.data
            // A success without data is treated like a failure and shows the error view.
            if (it.isSuccess && data != null) {
                hideLoadingView()
                bindPage(data)
            } else {
                showErrorView()
            }
        }
        viewModel.getUserCardLiveData().observe(this) {
            // Stored for onSubscribe, which treats status 1 as a renewal, and for the renew
            // dialog, which shows the end time.
            userCardStatus = it.status
            userCardEndTime = it.endTime
            binding.tvCardStatus.text = if (it.status == 1) {
                getFormattedString(R.string.valid_period_day, it.endTime)
            } else {
                getString(R.string.invest_card_not_open)
            }
        }
        viewModel.getRechargeLiveData().observe(this) { (wrap, cardType) ->
            val order = wrap.data.data
            if (order == null || order.url.isEmpty()) {
                showToast(getString(R.string.order_data_error))
                return@observe
            }
            pendingOrderId = order.orderId
            pendingCardType = cardType
            PayUtil.instance.callH5Pay(order.url, wrap.type, this)
        }
        viewModel.getOrderStatusLiveData().observe(this) {
            // Only an order this screen sent to pay is handled; clearing pendingOrderId first
            // keeps a repeated status value from opening the result screen twice.
            val orderId = pendingOrderId ?: return@observe
            pendingOrderId = null
            // Other screens are told by EventBus that a card was bought, then the card status
            // shown here is refreshed.
            EventBus.getDefault().post("", "buymoneycardsucc")
            BuyStatusActivity.launch(this, orderId, pendingCardType, fromWeb)
            viewModel.loadUserInfo()
        }
        loadPage()
    }

    private fun loadPage() {
        // Both loads start together; only the page data result hides the loading view.
        showLoadingView()
        viewModel.loadInvestData()
        viewModel.loadUserInfo()
    }

    override fun onRetry() {
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        // Back from the pay page: ask whether the order is paid (code 1 = still waiting).
        pendingOrderId?.let { viewModel.queryOrderStatus(it, this) }
    }

    private fun bindPage(data: MergeInvestData) {
        pageData = data
        binding.tvCardAmount.text = data.investVoucherData.amount
        binding.tvCardDescribe.text = data.investVoucherData.describe
        val types = data.cardList.map { InvestCardType.fromType(it) }
        val adapter = InvestCardAdapter(types, ::onSubscribe) { _, position ->
            binding.vpCard.currentItem = position
        }
        binding.vpCard.adapter = adapter
        // With three types the pager cycles; start in the middle so both directions work.
        if (adapter.count > types.size) {
            binding.vpCard.setCurrentItem(adapter.count / 2 - (adapter.count / 2) % types.size, false)
        }
    }

    /**
     * A valid card is renewed: confirm first with its expiry date.
     */
    private fun onSubscribe(cardType: InvestCardType) {
        // Confirming the renew dialog leads to the same card dialog a new purchase shows.
        if (userCardStatus == 1) {
            InvestCardRenewDialog(this, cardType, userCardEndTime) { showCardDialog(cardType) }.show()
        } else {
            showCardDialog(cardType)
        }
    }

    private fun showCardDialog(cardType: InvestCardType) {
        // Nothing opens before the page has loaded, or when the chosen type has no cards.
        val data = pageData ?: return
        when (cardType) {
            InvestCardType.ZERO -> {
                val list = data.zeroCardListBean?.list
                if (list.isNullOrEmpty()) return
                SubscribeZeroCardDialog(this, ZeroCardDecoration(), list, ::showForbidGames, ::showPayment).show()
            }
            InvestCardType.SUPER -> {
                val list = data.superCardListBean?.list
                if (list.isNullOrEmpty()) return
                SubscribeSuperCardDialog(this, SuperCardDecoration(), ArrayList(list), ::showForbidGames, ::showPayment).show()
            }
            else -> {
                val list = data.normalCardListBean?.result
                if (list.isNullOrEmpty()) return
                SubscribeNormalCardDialog(this, ArrayList(list), ::showForbidGames, ::showPayment).show()
            }
        }
    }

    /**
     * The games a card cannot be used for.
     */
    private fun showForbidGames(investCardType: Int, cardType: Int) {
        viewModel.loadGameLimit(investCardType, cardType).observe(this) {
            if (it.isFail) {
                showToast(it.message)
                return@observe
            }
            // Null data gives an empty game list; names are joined with the Chinese enumeration
            // comma.
            ForbidGameDialog(this, it.data.orEmpty().joinToString("、"), investCardType, cardType).show()
        }
    }

    private fun showPayment(duration: Int, payAmount: String, cardId: Int, cardType: InvestCardType) {
        PaymentDialog(this, payAmount) { dialog, payType ->
            dialog.dismiss()
            // The card, the dialog's payType and the app's package name go to the recharge
            // request; its answer arrives through getRechargeLiveData in initData.
            viewModel.loadRecharge(cardType, cardId, payType, packageName, this)
        }.show()
    }
}

/*
 * Shows the result of a card purchase. launch puts an order id, a from flag and a card-type code
 * into the intent. initData loads that order's status through the view model, and
 * handleOrderStatus fills in the validity, title, description and button label, then hides the
 * loading view. The button's first listener does nothing. It is replaced once a status arrives, so
 * taps before then have no effect.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseActivity
import com.dalsalor.zero.bean.voucher.OrderStatusBean
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.main.web.WebActivity
import app.databinding.ActivityBuyStatusBinding
import user.viewmodel.OrderStatusViewModel
import app.util.TimeUtils
import app.im.util.getFormattedString
import app.im.util.setOnClick

class BuyStatusActivity : BaseActivity() {
    companion object {
        const val ID = "id"
        const val FROM = "from"
        const val CARD_TYPE = "card_type"

        fun launch(activity: Activity, id: String, cardType: InvestCardType, from: Boolean) {
            val intent = Intent(activity, BuyStatusActivity::class.java)
            // These literal keys match the ID, FROM and CARD_TYPE constants that the rest of the
            // class reads back.
            intent.putExtra("id", id)
            intent.putExtra("from", from)
            intent.putExtra("card_type", cardType.type)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBuyStatusBinding

    private var orderStatus: OrderStatusBean? = null

    /**
     * The extra is read on the first access to cardType; if it is absent, 0 is passed to
     * InvestCardType.fromType.
     */
    private val cardTypeDelegate = lazy {
        val intValue = intent.getIntExtra(CARD_TYPE, 0)
        InvestCardType.fromType(intValue)
    }

    private val cardType: InvestCardType by cardTypeDelegate

    private val viewModelDelegate = viewModels<OrderStatusViewModel>()

    private val viewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate. If the base class calls initViewProperty or
        // initData there, the lateinit is already set instead of throwing.
        binding = ActivityBuyStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        Tracker.smcardDonePageviewCount()
    }

    override fun initViewProperty() {
        binding.tvGet.setOnClick {
            // 实际的点击处理在订单状态返回后设置
            if (orderStatus != null) {
            }
        }
    }

    override fun initData() {
        // A missing extra is sent as an empty order id.
        val id = intent.getStringExtra("id")
        viewModel.data.observe(this, createOrderStatusObserver())

        viewModel.loadOrderStatus(id ?: "", this)
    }

    private fun createOrderStatusObserver(): Observer<OrderStatusBean> {
        return Observer {
            handleOrderStatus(it)
        }
    }

    private fun handleOrderStatus(status: OrderStatusBean) {
        orderStatus = status
        binding.tvValidTime.text = getFormattedString(R.string.valid_period_day, TimeUtils.second11String(status.vaildTime))
        binding.tvDesc.text = status.desc
        binding.tvTitle.text = status.title
        // The label depends on isReceived: go_look for a card already received, go_get otherwise.
        if (status.isReceived) binding.tvGet.text =getString(R.string.go_look) else binding.tvGet.text = getString(R.string.go_get)
        binding.loadingView.visibility = View.GONE
        // Each status replaces the listener. When the from extra is false or missing, the tap
        // opens the card detail page. Either way the tap is tracked and the screen finishes.
        binding.tvGet.setOnClick {
            if (!intent.getBooleanExtra(FROM, false))
                WebActivity.jump(this, "https://portal.example/savemoney/card/detail")
            Tracker.smcardDoneCheckButtonClickCount()
            finish()
        }
    }
}

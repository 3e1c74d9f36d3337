/*
 * A bottom sheet for choosing Alipay or WeChat to pay a given amount. onCreate sets a full-width
 * bottom window, renders the price, wires the options and preselects Alipay. Confirm hands this
 * dialog and the chosen code to the callback, which must dismiss it itself because nothing here
 * does.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.lib.databinding.DialogPaymentBinding
import app.im.util.setOnClick
import com.dalsalor.huli.R

class PaymentDialog(context: Context, var money: String, var callback: (PaymentDialog, Int) -> Unit) : Dialog(context, R.style.customDialog_1) {

    private var binding = DialogPaymentBinding.inflate(LayoutInflater.from(context))

    // 1: Alipay, 2: WeChat, -1: none selected yet
    private var payType: Int = -1

    private fun showPrice() {
        val price = context.getString(R.string.payment_price, money)
        // The formatted string resource is parsed as HTML, so markup in the resource or in money
        // is rendered rather than shown literally.
        binding.tvPrice.text = Html.fromHtml(price)
    }

    private fun initListeners() {
        binding.ivAlipayCheck.setOnClick { updatePayType(1) }
        binding.ivWechatCheck.setOnClick { updatePayType(2) }
        binding.tvConfirm.setOnClick {
            callback.invoke(this, payType)
        }
    }

    private fun updatePayType(payType: Int) {
        // Tapping the already selected option is ignored; selection is single-choice, e.g.
        // updatePayType(2) marks wechatOption and clears alipayOption.
        if (this.payType == payType) {
            return
        }
        this.payType = payType
        binding.alipayOption.isSelected = payType == 1
        binding.wechatOption.isSelected = payType == 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setGravity(Gravity.BOTTOM)
        showPrice()
        initListeners()
        updatePayType(1)
    }
}

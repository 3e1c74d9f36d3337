/*
 * Asks for a new transaction price and passes it to the caller only when it is a whole number of
 * at least 6; cancel just closes the dialog.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogChageTransactionPriceBinding
import app.util.ToastUtils
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

/**
 * 交易中心 变价弹框
 */
class TransactionChangePriceDialog(
    context: Context,
    private val callback: (price: Int) -> Unit
) : BaseDialog<DialogChageTransactionPriceBinding>(context, R.style.customDialog_1) {

    override fun createBinding(): DialogChageTransactionPriceBinding =
        DialogChageTransactionPriceBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvNegative.setOnClick {
            dismiss()
        }
        binding.tvPositive.setOnClick {
            // Empty or non-numeric input becomes 0 and is rejected below, e.g. "abc" gives 0 and a
            // toast with the dialog left open, while "6" reaches the callback and the dialog
            // closes.
            val price = binding.etPrice.text.toString().toIntOrNull() ?: 0
            if (price < 6) {
                ToastUtils.show(context, getStringRes(R.string.price_cannot_lower_than_6))
                return@setOnClick
            }
            callback(price)
            dismiss()
        }
    }
}

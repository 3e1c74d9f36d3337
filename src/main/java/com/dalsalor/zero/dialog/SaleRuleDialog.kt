/*
 * Shows a list of sale rules and invokes the callback only after the user has ticked the check
 * icon. Confirm without the tick shows a toast instead, and cancel just dismisses.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogSaleRuleBinding
import app.util.ToastUtils
import app.im.util.setOnClick as click
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog

class SaleRuleDialog(
    context: Context,
    private val rules: List<String>,
    val callback: () -> Unit
) : BaseFullScreenDialog<DialogSaleRuleBinding>(context) {

    /**
     * Starts false, so confirm stays blocked until the icon has been tapped an odd number of
     * times.
     */
    private var checked = false

    override fun createBinding() = DialogSaleRuleBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    fun init() {
        val builder = StringBuilder()
        // Joins the rules with a blank line between them but not after the last one: ["A","B"]
        // becomes "A\n\nB", and an empty list leaves the text empty.
        rules.withIndex().forEach {
            builder.append(it.value)
            if (it.index != rules.size - 1) {
                builder.append("\n\n")
            }
        }
        binding.tvRules.text = builder.toString()

        binding.ivCheck.click {
            checked = !checked
            binding.ivCheck.isSelected = checked
        }

        binding.tvCancel.click {
            dismiss()
        }

        binding.tvConfirm.click {
            if (!checked) {
                ToastUtils.show(context, getStringRes(R.string.please_checked_sale_rule))
                return@click
            }
            // The callback runs before dismiss, and only from an accepted confirm.
            callback()
            dismiss()
        }
    }
}

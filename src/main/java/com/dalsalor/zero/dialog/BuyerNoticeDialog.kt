/*
 * Shows buyer notice texts in a scrollable view and asks the user to tick an accept toggle before
 * confirming. The toggle's selected state is the only record of acceptance. The positive button
 * runs the callback and dismisses only when the toggle is set, and otherwise shows a toast; the
 * negative button only dismisses.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

import app.databinding.DialogBuyerNoticeBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.ToastUtils

class BuyerNoticeDialog(
    context: Context,
    private val contentList: List<String>,
    private val acceptCallback: () -> Unit
) : BaseDialog<DialogBuyerNoticeBinding>(context) {
    override fun createBinding(): DialogBuyerNoticeBinding {
        return DialogBuyerNoticeBinding.inflate(LayoutInflater.from(context))
    }

    private fun showContent() {
        val contentBuilder = StringBuilder()
        // Entries are separated by one blank line, for example ["A", "B"] becomes "A\n\nB"; an
        // empty list gives empty text.
        for (i in contentList.indices) {
            contentBuilder.append(contentList[i])
            if (i != contentList.size - 1) {
                contentBuilder.append("\n").append("\n")
            }
        }
        binding.tvContent.text = contentBuilder.toString()
        // Lets the TextView scroll long notices itself.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initListeners() {
        binding.ivAccepted.setOnClick {
            binding.ivAccepted.isSelected = !binding.ivAccepted.isSelected
        }
        binding.tvNegative.setOnClick {
            dismiss()
        }
        binding.tvPositive.setOnClick {
            if (binding.ivAccepted.isSelected) {
                acceptCallback()
                dismiss()
            } else {
                ToastUtils.show(context, R.string.please_accept_buyer_notice.getStringRes())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContent()
        initListeners()
    }
}

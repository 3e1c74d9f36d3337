/*
 * A confirmation dialog with an optional title, a content text, and cancel and confirm buttons
 * whose clicks go to a Callback through CancelClickAction and ConfirmClickAction. A null or empty
 * title hides the title row. Each button closes the dialog first and then passes the clicked view
 * to its action.
 */
package com.dalsalor.zero.main.welfare.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogCommonBinding
import app.im.util.setOnClick
import app.welfare.dialog.click.CancelClickAction
import app.welfare.dialog.click.ConfirmClickAction
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

/**
 * 福利申请的确认弹窗：标题、内容，取消和确定交给 [Callback]，点击后弹窗关闭。
 */
class ConfirmDialog(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val callback: Callback
) : BaseDialog<DialogCommonBinding>(context, R.style.customDialog_1) {

    interface Callback {
        fun onConfirm(view: View)

        fun onCancel(view: View)
    }

    override fun createBinding() = DialogCommonBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // GONE, not INVISIBLE, so an empty title takes no space and the content moves up.
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvNegative.setText(R.string.cancel)
        binding.tvPositive.setText(R.string.confirm)
        val cancel = CancelClickAction(callback)
        val confirm = ConfirmClickAction(callback)
        binding.tvNegative.setOnClick {
            // The dialog is dismissed before the action runs, so the callback sees it already
            // closed.
            dismiss()
            cancel.invoke(it)
        }
        binding.tvPositive.setOnClick {
            dismiss()
            confirm.invoke(it)
        }
    }
}

/*
 * Asks for a reason before a sub-account is recycled, showing total inside the recycle_hint string
 * rendered as HTML. The handler on d passes the entered text to callback and dismisses; the
 * handler on c dismisses without calling it.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import app.databinding.DialogRecycleSubAccountBinding2
import app.im.util.getFormattedString
import app.im.util.setOnClick

/**
 * 回收子账号对话框
 */
class RecycleSubAccountDialog(
    context: Context,
    private val total: String,
    val callback: (String) -> Unit
) : BaseFullScreenDialog<DialogRecycleSubAccountBinding2>(context) {

    override fun createBinding() = DialogRecycleSubAccountBinding2.inflate(LayoutInflater.from(context))

    /**
     * 显示数字
     */
    private fun showHint() {
        binding.e.text = Html.fromHtml(
            getFormattedString(R.string.recycle_hint, total)
        )
    }

    private fun initView() {
        binding.d.setOnClick {
            // 获得输入的内容
            val reason = binding.a.text?.toString() ?: ""
            callback(reason)
            dismiss()
        }

        binding.c.setOnClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        showHint()

        // Taps outside the window do not dismiss this dialog.
        setCanceledOnTouchOutside(false)
    }
}

/*
 * Shows a list of protocol entries as one scrollable block of coloured text, with a tick image the
 * user must select before the accept callback is allowed to run. When the dialog is created,
 * buildContentText turns each ProtocolBean into a coloured span, using parseColor to resolve its
 * hex colour. It then wires the three click listeners. The selected state of ivChecked is the only
 * record of agreement: toggleSelected flips it and onAcceptClick reads it.
 */
package com.dalsalor.zero.main.buy_account.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import app.databinding.DialogBuyAccountProtocolBinding2
import app.util.ToastUtils
import app.im.util.getColorRes
import app.im.util.getStringRes

import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog
import com.dalsalor.zero.bean.buy_account.ProtocolBean

class BuyAccountProtocolDialog(
    context: Context,
    private val contents: List<ProtocolBean>,
    private val acceptCallback: () -> Unit
) : BaseDialog<DialogBuyAccountProtocolBinding2>(context) {

    override fun createBinding() = DialogBuyAccountProtocolBinding2.inflate(LayoutInflater.from(context))

    //切换是否同意协议选中
    private fun toggleSelected(view: View) {
        // The flag lives only in the view, so the dialog starts unticked and a new instance starts
        // unticked again.
        binding.ivChecked.isSelected = !binding.ivChecked.isSelected
    }

    //点击关闭
    private fun onCloseClick(view: View) {
        dismiss()
    }

    //点击同意协议
    private fun onAcceptClick(view: View) {
        // Without the tick, a toast is shown and the dialog stays open; the callback is not
        // invoked.
        if(!binding.ivChecked.isSelected) {
            ToastUtils.show(context, getStringRes(R.string.please_accept_protocol))
            return
        }
        // The callback runs before dismiss, while the dialog is still showing.
        acceptCallback.invoke()
        dismiss()
    }

    //解析十六进制颜色转换为Int型的颜色值
    private fun parseColor(color: String): Int {
        // 空字符串或无效输入返回默认颜色
        if (color.isEmpty()) {
            return getColorRes(R.color.color_8a8a8f)
        }

        // 补全颜色格式#
        val fullColor = if (color.startsWith("#")) color else "#$color"

        // Color.parseColor throws for formats it cannot read. For example, "ff0000" becomes
        // "#ff0000" and parses, while "xyz" becomes "#xyz", throws, and falls back to the same
        // default colour resource used for empty input.
        return try {
            // 无论长度如何，均使用系统方法解析
            Color.parseColor(fullColor)
        } catch (e: Exception) {
            getColorRes(R.color.color_8a8a8f)
        }
    }

    //构造协议内容的SpannableStringBuilder
    private fun buildContentText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        contents.forEachIndexed { index, protocolBean ->
            val color = parseColor(protocolBean.color)
            // The span covers exactly this entry's text. If the first entry is "abc", its span is
            // 0..3; the two newlines follow, so the second entry starts at 5.
            val start = builder.length
            builder.append(protocolBean.content)
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A blank line is placed between entries but not after the last one; an empty list
            // gives empty text.
            if (index != contents.size - 1) {
                builder.append("\n")
                builder.append("\n")
            }
        }

        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvContent.text = buildContentText()
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.ivChecked.setOnClickListener { toggleSelected(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvAccept.setOnClickListener { onAcceptClick(it) }
    }

}

/*
 * Shows buy-account rule entries as scrollable coloured text, together with a "do not remind"
 * toggle stored in SpUtils under "key_remind_buy_account_rule". When the dialog is created, it
 * builds the text the same way the protocol dialog does. It then restores the toggle from the
 * stored flag and only afterwards attaches listeners. Flipping the toggle changes only the view;
 * the value is written back only when tvPositive is tapped.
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

import app.databinding.DialogBuyAccountRuleBinding2
import app.util.SpUtils
import app.im.util.getColorRes
import app.im.util.setOnClick

import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseDialog
import com.dalsalor.zero.bean.buy_account.ProtocolBean

/**
 * 我要买号规则说明的DIALOG
 */
class BuyAccountRuleDialog(
    context: Context,
    private val contents: List<ProtocolBean>
) : BaseDialog<DialogBuyAccountRuleBinding2>(context) {

    override fun createBinding(): DialogBuyAccountRuleBinding2 {
        return DialogBuyAccountRuleBinding2.inflate(LayoutInflater.from(context))
    }

    //解析十六进制颜色转换为Int型的颜色值
    private fun parseColor(color: String): Int {
        // 空字符串或无效输入返回默认颜色
        if (color.isEmpty()) {
            return getColorRes(R.color.color_8a8a8f)
        }

        // 补全颜色格式#
        val fullColor = if (color.startsWith("#")) color else "#$color"

        // A malformed value such as "#12" makes Color.parseColor throw, so the default colour
        // resource is used instead.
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
            val start = builder.length
            builder.append(protocolBean.content)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the separator newlines appended next from inheriting
            // this entry's colour.
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A separator goes between entries only, never after the last one.
            if (index != contents.size - 1) {
                builder.append("\n")
                builder.append("\n")
            }
        }

        return builder
    }

    private fun initListeners() {
        // This change is not persisted yet; only the tvPositive handler writes it.
        binding.ivNotRemind.setOnClick { binding.ivNotRemind.isSelected = !binding.ivNotRemind.isSelected }
        binding.tvPositive.setOnClick {
            val isCheck = binding.ivNotRemind.isSelected
            //保存是否选中不再提示
            SpUtils.putBoolean(BTApp.getContext(), "key_remind_buy_account_rule", isCheck)

            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvContent.text = buildContentText()
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        //初始化选中状态
        val isCheck = SpUtils.getBoolean(BTApp.getContext(), "key_remind_buy_account_rule")
        binding.ivNotRemind.isSelected = isCheck

        initListeners()
    }
}

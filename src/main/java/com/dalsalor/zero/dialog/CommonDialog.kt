/*
 * Builds a configurable confirm dialog. The Builder collects the title, content, two buttons, the
 * cancel flags and an optional binding hook. CommonDialog keeps that same Builder instance and
 * reads it only in onCreate, so changes made to the Builder after build() and before the dialog is
 * first shown still take effect. onCreate fills the texts, decides which buttons and dividers stay
 * visible, wires the clicks, and then hands the binding to bindingBlock.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.databinding.DialogCommonBinding
import app.im.util.getStringRes
import app.im.util.setOnClick as onClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

/**
 * 通用弹窗构造类
 */
class CommonDialog(
    context: Context,
    private val builder: Builder
) : BaseDialog<DialogCommonBinding>(context, R.style.customDialog_1) {
    override fun createBinding() = DialogCommonBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(builder.isCancelable)
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside)
        binding.tvTitle.text = builder.title
        binding.tvContent.text = builder.content
        binding.tvNegative.text = builder.negativeText
        binding.tvPositive.text = builder.positiveText

        // Content is hidden when it is null or empty, so a dialog with only a title has no blank
        // text row.
        binding.tvContent.isVisible = !builder.content.isNullOrEmpty()
        // 操作按钮
        var noNegative = true
        // The negative button is removed only when both its text and its listener are null, which
        // is what clearNegative produces. The Builder defaults keep it visible.
        if (builder.negativeText == null && builder.negativeListener == null) {
            // 仅一个确认按钮
            binding.tvNegative.isVisible = false
            binding.verticalDivider.isVisible = false
        } else {
            // 同时存在两个按钮
            noNegative = false
        }
        // No Builder method clears the positive side, so this branch runs only when positiveText
        // and positiveListener are both set to null directly. If the negative side is also gone,
        // noNegative is true and the whole action bar and its horizontal divider are hidden.
        // Otherwise they stay visible.
        if (builder.positiveText == null && builder.positiveListener == null) {
            // 没有确认按钮，若也没有取消按钮则隐藏整个操作栏
            binding.tvPositive.isVisible = false
            binding.verticalDivider.isVisible = false
            binding.horizontalDivider.isVisible = !noNegative
            binding.llAction.isVisible = !noNegative
        }
        // 点击事件
        binding.tvNegative.onClick {
            // The listener runs first. dismiss follows only when isDismissOnClick is true, so with
            // the flag false, closing is up to the listener.
            builder.negativeListener?.invoke(this)
            if (builder.isDismissOnClick) {
                dismiss()
            }
        }
        binding.tvPositive.onClick {
            builder.positiveListener?.invoke(this)
            if (builder.isDismissOnClick) {
                dismiss()
            }
        }
        // This runs last, so it can override any text or visibility set above.
        builder.bindingBlock?.invoke(binding)
    }

    class Builder constructor(val context: Context) {
        var title: String = getStringRes(R.string.hint)
        var content: String? = null
        var isCancelable = true
        var isCanceledOnTouchOutside = true
        var isDismissOnClick = true

        /* 取消按钮 */
        var negativeText: String? = getStringRes(R.string.cancel)
        /**
         * The default listener closes the dialog itself, so a default button still dismisses even
         * when isDismissOnClick is false.
         */
        var negativeListener: ((CommonDialog) -> Unit)? = { it.dismiss() }

        /* 确定按钮 */
        var positiveText: String? = getStringRes(R.string.confirm)
        var positiveListener: ((CommonDialog) -> Unit)? = { it.dismiss() }

        // 在最后进行操作，可以重绘视图
        var bindingBlock: ((DialogCommonBinding) -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setCancelable(cancelable: Boolean) = apply { this.isCancelable = cancelable }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) =
            apply { this.isCanceledOnTouchOutside = canceledOnTouchOutside }

        /**
         * 左侧的取消按钮
         */
        fun setNegative(
            text: String = getStringRes(R.string.cancel),
            listener: (CommonDialog) -> Unit = { it.dismiss() }
        ) = apply {
            this.negativeText = text
            this.negativeListener = listener
        }

        fun clearNegative() = apply {
            this.negativeText = null
            this.negativeListener = null
        }

        /**
         * 右侧的确定按钮
         */
        fun setPositive(
            text: String = getStringRes(R.string.confirm),
            listener: (CommonDialog) -> Unit = { it.dismiss() }
        ) = apply {
            this.positiveText = text
            this.positiveListener = listener
        }

        fun setBindingBlock(block: ((DialogCommonBinding) -> Unit)) = apply {
            this.bindingBlock = block
        }

        /**
         * Creates the dialog without showing it. Each call, like show(), makes a new dialog that
         * shares this Builder.
         */
        fun build(): CommonDialog {
            return CommonDialog(context, this)
        }

        fun show(): CommonDialog {
            val dialog = CommonDialog(context, this)
            dialog.show()
            return dialog
        }
    }
}

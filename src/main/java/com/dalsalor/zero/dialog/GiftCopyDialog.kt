/*
 * Fills the shared two-button dialog layout with the gift title, the code itself and the
 * cancel/copy labels.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogCommonBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.ToastUtils
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

/**
 * 礼包领取成功：显示礼包码，"复制"把礼包码放进剪贴板，提示后关闭并回调 [onCopy]。
 */
class GiftCopyDialog(
    context: Context,
    private val code: String?,
    private val onCopy: () -> Unit
) : BaseDialog<DialogCommonBinding>(context, R.style.customDialog_1) {

    override fun createBinding() = DialogCommonBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.setText(R.string.gift_receive_success)
        binding.tvContent.text = code
        binding.tvNegative.setText(R.string.cancel)
        binding.tvPositive.setText(R.string.copy)
        binding.tvNegative.setOnClick {
            dismiss()
        }
        binding.tvPositive.setOnClick {
            // Copy runs in this order: clipboard, toast, the caller's callback, then dismiss.
            // Cancel only dismisses and never calls onCopy.
            ClipKit.copyToClipboard(context, code)
            ToastUtils.show(context, getStringRes(R.string.copy_successfully))
            onCopy()
            dismiss()
        }
    }
}

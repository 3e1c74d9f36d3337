/*
 * Shows a non-cancelable sheet holding a gift code, with a close button and a copy button. When a
 * TeamExtension is given, the opening and each button press are also reported through GGSMD with
 * the extension's gameId and gameName. With a null extension those calls are skipped and the
 * dialog otherwise behaves the same.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import app.databinding.DialogGroupChatGiftBinding
import app.util.ToastUtils
import app.im.util.getStringRes
import app.im.util.setOnClick as onClick
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.im.TeamExtension

/**
 * 群礼包内容弹窗
 */
class DialogGroupChatGift(
        context: Context,
        private val giftCode: String,
        private val extension: TeamExtension?
) : BaseFullScreenDialog<DialogGroupChatGiftBinding>(context) {
    override fun createBinding() = DialogGroupChatGiftBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are both disabled, so the user has to use close or copy.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (extension != null) {
            GGSMD.impageimgiftviewsShow(extension.gameId, extension.gameName)
        }
        // ViewData
        binding.tvGiftCode.text = giftCode
        binding.tvClose.onClick {
            if (extension != null) {
                GGSMD.impageimgiftcancelClicks(extension.gameId, extension.gameName)
            }
            dismiss()
        }
        binding.tvCopyGiftCode.onClick {
            if (extension != null) {
                GGSMD.impageimgiftgetClicks(extension.gameId, extension.gameName)
            }
            // The copy call runs first, then the success toast is shown unconditionally, and then
            // the dialog closes.
            ClipKit.copyToClipboard(context, giftCode)
            ToastUtils.show(context, getStringRes(R.string.copy_successfully))
            dismiss()
        }
    }

    /**
     * Places the sheet at the bottom of the screen.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
}

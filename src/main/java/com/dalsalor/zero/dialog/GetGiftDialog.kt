/*
 * Shows a claimed gift code in a full-screen dialog. The user can copy the code to the clipboard,
 * which is confirmed by a toast, or close the dialog with the confirm button.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import app.databinding.DialogGetGiftBinding2
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.ToastUtils

/**
 * 领取礼包成功弹框
 * @param context Context
 * @param code String
 */
class GetGiftDialog(context: Context, val code: String) : BaseFullScreenDialog<DialogGetGiftBinding2>(context) {
    override fun createBinding(): DialogGetGiftBinding2 = DialogGetGiftBinding2.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCode.text = code
        binding.tvCopy.setOnClick {
            // The handler expects the clicked view and asserts it is non-null. That view's context
            // is used for both the clipboard copy and the toast that follows it.
            ClipKit.copyToClipboard(it!!.context, code)
            ToastUtils.show(it.context, getStringRes(R.string.copy_successfully))
        }
        binding.tvConfirm.setOnClick {
            dismiss()
        }

    }
}

/*
 * Shows a fixed rules dialog. Its only wiring is a confirm button that dismisses it, and its
 * window setup comes from BaseFullScreenDialog.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogGameUserRuleBinding
import app.im.util.setOnClick as onClick
import com.dalsalor.zero.base.BaseFullScreenDialog

/**
 * 专属用户规则弹窗
 */
class GameUserRuleDialog(context: Context) : BaseFullScreenDialog<DialogGameUserRuleBinding>(context) {
    override fun createBinding(): DialogGameUserRuleBinding = DialogGameUserRuleBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvConfirm.onClick {
            dismiss()
        }
    }
}

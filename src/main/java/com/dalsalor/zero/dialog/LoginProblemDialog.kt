package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.lib.databinding.DialogLoginProblemBinding
import app.im.util.setOnClick

/**
 * "Need help" sheet of the account-login screen: forgot password, or appeal to customer service.
 * Each choice closes the sheet and hands its view to the caller.
 */
class LoginProblemDialog(
    context: Context,
    private val onForgot: (View) -> Unit,
    private val onApply: (View) -> Unit
) : BTDialog(context) {

    private val binding = DialogLoginProblemBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvForgot.setOnClick {
            dismiss()
            onForgot(binding.tvForgot)
        }
        binding.tvAppeal.setOnClick {
            dismiss()
            onApply(binding.tvAppeal)
        }
        binding.tvCancel.setOnClick {
            dismiss()
        }
    }
}

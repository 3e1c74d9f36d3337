/*
 * Checks the current pay password before it can be changed. The next button is enabled only when
 * the input holds six characters, and a tap sends the text to the view model. The observed result
 * either shows the response message or opens SetPayPasswordActivity with the returned auth token.
 * The forgot-password link goes to phone authentication instead, and both exits finish this
 * screen.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import com.dalsalor.zero.base.BaseBindingActivity

import app.databinding.ActivityModifyPayPasswordBinding
import app.profit.viewmodel.CheckPayPasswordViewModel
import app.im.util.setOnClick
import app.util.KeyboardUtils

class ModifyPayPasswordActivity : BaseBindingActivity<ActivityModifyPayPasswordBinding>() {
    val viewModel: CheckPayPasswordViewModel by viewModels()

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, ModifyPayPasswordActivity::class.java))
        }
    }

    override fun createBinding(): ActivityModifyPayPasswordBinding {
        return ActivityModifyPayPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        observeCheckResult()
    }

    override fun initViewProperty() {
        addInputWatcher()
        bindClickListeners()
        KeyboardUtils.showKeyboard(binding.etInput)
    }

    fun bindClickListeners() {
        binding.tvNextStep.setOnClick {
            KeyboardUtils.hideKeyboard(binding.etInput)
            // Only the checkResult observer hides this dialog, so it stays up until a result is
            // posted.
            showLoadingDialog()
            viewModel.checkPayPassword(binding.etInput.text.toString())
        }

        binding.tvForgetPassword.setOnClick {
            PayPasswordAuthPhoneActivity.jump(this)
            finish()
        }
    }

    fun observeCheckResult() {
        viewModel.checkResult.observe(this) { baseDataModel ->
            hideLoadingDialog()
            // Success needs both a non-failed response and non-null data; otherwise the message is
            // toasted and the user stays here to retry.
            if (baseDataModel.isFail || baseDataModel.data == null) {
                showToast(baseDataModel.message)
            } else {
                SetPayPasswordActivity.jump(this, baseDataModel.data!!.authToken)
                finish()
            }
        }
    }

    fun addInputWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //输入框变化前
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //输入框变化中
            }

            override fun afterTextChanged(s: Editable?) {
                //输入框变化后，若Edit输入框的文本长度为6，则下一步按钮置为可用
                binding.tvNextStep.isEnabled = binding.etInput.length() == 6
            }
        })
    }
}

/*
 * Shows a given password in an input field, masked at first. An eye icon toggles visibility, a
 * copy button puts the password on the clipboard, and a close button dismisses. The visibility
 * flag and the icon's selected state are kept in step, and every change re-applies the
 * transformation.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import app.databinding.DialogSecondPasswordBinding2
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.im.util.setOnClick as click
import app.im.util.getStringRes
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog

class SecondPasswordDialog(
    context: Context,
    private val password: String
) : BaseDialog<DialogSecondPasswordBinding2>(context, R.style.customDialog_1) {

    /**
     * Starts false, so the password first appears masked.
     */
    private var passwordVisible = false

    /**
     * Hides the soft keyboard for the input before closing, since the field can hold focus.
     */
    override fun dismiss() {
        KeyboardUtils.hideKeyboard(binding.passwordInput)
        super.dismiss()
    }

    override fun createBinding() = DialogSecondPasswordBinding2.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.passwordInput.setText(password)
        binding.ivPasswordShow.isSelected = passwordVisible
        applyPasswordTransformation()

        binding.ivPasswordShow.click {
            passwordVisible = !passwordVisible
            binding.ivPasswordShow.isSelected = passwordVisible
            applyPasswordTransformation()
        }

        binding.ivPasswordCopy.click {
            // Copies the constructor's password rather than the field's current text, so edits
            // typed into the input are not what gets copied.
            ClipKit.copyToClipboard(context, password)
            ToastUtils.show(context, getStringRes(R.string.copy_successfully))
        }

        binding.tvDismiss.click {
            dismiss()
        }
    }

    private fun applyPasswordTransformation() {
        if (passwordVisible) {
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        } else {
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
        // Setting a transformation method can move the cursor, so it is put back at the end of the
        // text.
        binding.passwordInput.setSelection(binding.passwordInput.length())
    }
}

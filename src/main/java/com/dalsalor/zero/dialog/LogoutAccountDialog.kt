/*
 * A full-screen confirmation on BaseFullScreenDialog: cancel just closes it, while next runs the
 * caller's callback and then closes it.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogLogoutAccountBinding
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseFullScreenDialog

class LogoutAccountDialog(
    context: Context,
    val callback: () -> Unit
) : BaseFullScreenDialog<DialogLogoutAccountBinding>(context) {

    override fun createBinding(): DialogLogoutAccountBinding {
        return DialogLogoutAccountBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCancel.setOnClick { dismiss() }
        binding.tvNext.setOnClick {
            // Runs before dismiss, so if the callback throws, the dialog stays open.
            callback()
            dismiss()
        }
    }
}

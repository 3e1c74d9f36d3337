/*
 * A full-screen dialog whose only wired control, the apply button, runs the callback and then
 * dismisses; its binding comes from the dialog's own layoutInflater.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import app.databinding.DialogPermissionBinding
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseFullScreenDialog

class PermissionDialog(context: Context, val callback: () -> Unit) : BaseFullScreenDialog<DialogPermissionBinding>(context) {
    override fun createBinding(): DialogPermissionBinding {
        return DialogPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvApply.setOnClick {
            callback()
            dismiss()
        }
    }
}

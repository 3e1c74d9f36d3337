/*
 * A dialog whose binding is supplied to BaseDialog through createBinding. The positive button only
 * closes it; the negative button closes it and then hands the kept activity and original string to
 * QiYuKit.loginJump.
 */
package com.dalsalor.zero.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogLoginSubAccountBinding
import app.im.util.setOnClick
import com.dalsalor.common.utils.qiyu.QiYuKit
import com.dalsalor.zero.base.BaseDialog

class LoginSubAccountDialog(private val activity: Activity, private val original: String) : BaseDialog<DialogLoginSubAccountBinding>(activity) {

    override fun createBinding(): DialogLoginSubAccountBinding {
        // Inflated with no parent and not attached to one.
        return DialogLoginSubAccountBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvPositive.setOnClick { dismiss() }
        binding.tvNegative.setOnClick {
            dismiss()
            QiYuKit.loginJump(activity, original)
        }
    }
}

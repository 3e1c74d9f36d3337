/*
 * A two-button confirmation dialog that other dialogs extend; the binding is protected so
 * subclasses can change its texts after onCreate.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.core.lib.databinding.DialogOkBinding
import app.im.util.setOnClick
import com.dalsalor.huli.R

open class OKDialog(context: Context, callback: Callback?) : Dialog(context, R.style.customDialog_1) {

    protected var binding = DialogOkBinding.inflate(LayoutInflater.from(context))
    var callback: Callback? = callback

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each button calls its callback method, if a callback is set, before dismiss; back or
        // outside taps call neither.
        binding.no.setOnClick {
            callback?.onCancel()
            dismiss()
        }
        binding.ok.setOnClick {
            callback?.onConfirm()
            dismiss()
        }
    }
}

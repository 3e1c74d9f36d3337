package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.lib.databinding.DialogVoiceSmsBinding
import app.im.util.setOnClick

/**
 * Asks whether the verification code should be told by a voice call; confirming hands the click to
 * the caller, which sends the request.
 */
class VoiceSMSDialog(context: Context, private val onConfirm: View.OnClickListener) : BTDialog(context) {

    private val binding = DialogVoiceSmsBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClick {
            dismiss()
        }
        binding.tvConfirm.setOnClick {
            onConfirm.onClick(binding.tvConfirm)
            dismiss()
        }
    }
}

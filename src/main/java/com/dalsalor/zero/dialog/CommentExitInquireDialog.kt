package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalsalor.huli.R

import app.im.util.getStringRes

class CommentExitInquireDialog(context: Context, ok: OKDialog.Callback) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // OKDialog's layout is reused; these values are set after super.onCreate so they replace
        // whatever it set.
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = R.string.exit_editing.getStringRes()
        binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8f))
        binding.tvMessage.text = R.string.exit_editing_confirm.getStringRes()
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.textSize = 15f
        binding.tvConfirm.text = R.string.confirm.getStringRes()
        binding.tvCancel.text = R.string.cancel.getStringRes()
    }
}

/*
 * Reuses OKDialog as an exit-editing confirmation and passes its callback through. The texts and
 * message style are set after the base onCreate, so they override anything the base set. The
 * message is shown at 15sp.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalsalor.huli.R

import app.im.util.getStringRes

class CommentExitInquireDialog(context: Context, ok: OKDialog.Callback) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = R.string.exit_editing.getStringRes()
        binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8f))
        binding.tvContent.text = R.string.exit_editing_confirm.getStringRes()
        binding.tvContent.visibility = View.VISIBLE
        binding.tvContent.textSize = 15f
        binding.ok.text = R.string.confirm.getStringRes()
        binding.no.text = R.string.cancel.getStringRes()
    }
}

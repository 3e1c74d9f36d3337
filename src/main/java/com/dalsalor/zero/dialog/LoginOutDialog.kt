/*
 * A sign-out confirmation that reuses the OKDialog layout and its confirm and cancel wiring,
 * changing only texts and styling.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.im.util.getStringRes
import com.dalsalor.huli.R

class LoginOutDialog(context: Context, ok: Callback) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because it sets the content view and button handlers; the
        // lines below then overwrite its texts.
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = getStringRes(R.string.sign_out)
        binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8f))
        binding.tvContent.text = getStringRes(R.string.sign_out_confirm)
        binding.tvContent.visibility = View.VISIBLE
        binding.tvContent.textSize = 15F
        binding.ok.text = getStringRes(R.string.confirm)
        binding.no.text = getStringRes(R.string.cancel)
    }
}

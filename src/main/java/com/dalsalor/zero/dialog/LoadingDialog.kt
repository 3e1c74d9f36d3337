/*
 * A loading dialog with an optional message line. The layout is inflated at construction, so
 * setMessage may be called before show; onCreate then attaches those same views.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.lib.databinding.DialogLoadingBinding
import app.util.StringUtils
import com.dalsalor.huli.R

class LoadingDialog(context: Context) : Dialog(context, R.style.customDialog_2) {

    private var binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    fun setMessage(message: String?) {
        if (StringUtils.isEmpty(message)) {
            // GONE rather than INVISIBLE, so an empty message takes no room in the layout.
            binding.tvMessage.visibility = View.GONE
        } else {
            binding.tvMessage.text = message
            binding.tvMessage.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}

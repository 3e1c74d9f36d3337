/*
 * Hosts a slider check and reports its result, together with the dialog itself, through callback.
 * The caller decides whether to dismiss, and the cancel button dismisses without calling it.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SlidingVerifyBinding
import app.im.util.setOnClick as click
import com.dalsalor.huli.R

class SlidingVerifyDialog(context: Context, val callback: (Dialog, Boolean) -> Unit) :
    Dialog(context, R.style.customDialog_1) {

    private val binding = SlidingVerifyBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Makes the window full width with content height; the attributes are assigned back to the
        // window so the change takes effect.
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes

        // Passes this dialog so the caller can dismiss it or keep it open after a failed slide.
        binding.slider.setCallback { success ->
            callback(this@SlidingVerifyDialog, success)
        }

        initListener()
    }

    fun initListener() {
        binding.tvCancel.click {
            dismiss()
        }
    }
}

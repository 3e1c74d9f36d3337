/*
 * Shows a caller-supplied view inside a full-screen dialog that back presses and outside taps
 * cannot cancel, so closing it is left to code holding the dialog.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogFullscreenVideoBinding
import com.dalsalor.zero.base.BaseFullScreenDialog

class VideoFullScreenDialog(context: Context, private var view: View) : BaseFullScreenDialog<DialogFullscreenVideoBinding>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must not already have a parent, since ViewGroup.addView throws for a child
        // attached elsewhere.
        binding.container.addView(view)
        setCancelable(false)
    }

    override fun createBinding(): DialogFullscreenVideoBinding {
        return DialogFullscreenVideoBinding.inflate(LayoutInflater.from(context))
    }
}

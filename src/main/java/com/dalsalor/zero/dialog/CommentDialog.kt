/*
 * A bottom-anchored, full-width dialog for entering one comment. Its binding is inflated at
 * construction, so clearInput and setHint work before the first show. onCreate wires the commit
 * button, sizes the window and opens the keyboard.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.dalsalor.huli.R

import app.lib.main.databinding.DialogCommentBinding
import app.im.util.setOnClick
import app.util.KeyboardUtils

class CommentDialog(context: Context): Dialog(context, R.style.dialog_comment) {
    private val binding = DialogCommentBinding.inflate(LayoutInflater.from(context))
    private var listener: SubmitListener? = null

    fun clearInput() {
        binding.etComment.setText("")
    }

    fun setHint(hint: String) {
        binding.etComment.hint = hint
    }

    fun setListener(listener: SubmitListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvCommit.setOnClick {
            // Input is trimmed but not checked, so blank input arrives as an empty string; with no
            // listener set, the click does nothing.
            listener?.onSubmit(binding.etComment.text.toString().trim())
        }

        setContentView(binding.root)

        window?.setGravity(Gravity.BOTTOM)

        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes

        // onCreate runs only on this instance's first show, so later shows do not reopen the
        // keyboard here.
        KeyboardUtils.showKeyboard(binding.etComment)
    }

    interface SubmitListener {
        fun onSubmit(input: String)
    }
}

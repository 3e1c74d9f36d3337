/*
 * Shows a full-screen newcomer dialog with a caller-supplied drawable and a countdown line.
 * onCreate sets the content view, stretches the window, puts bgDrawable on a and wires the
 * handlers: a records a click count, runs callback and dismisses, while b only dismisses.
 * showTimeLeft can be called from outside to refresh the countdown text.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog
import app.databinding.DialogRookieBinding2
import app.im.util.getStringRes
import app.im.util.setOnClick

class RookieDialog(context: Context, private val bgDrawable: Drawable, private val callback: () -> Unit) :
    BaseDialog<DialogRookieBinding2>(context) {

    override fun createBinding() = DialogRookieBinding2.inflate(layoutInflater)

    private fun initListener() {
        binding.b.setOnClick {
            dismiss()
        }

        binding.a.setOnClick {
            Tracker.newcomerActivitiesPopupClickCount()
            callback()
            dismiss()
        }
    }

    fun showTimeLeft(text: String) {
        // Calls made while the dialog is not showing are dropped and not stored, so text appears
        // only from the first call after it is shown.
        if (isShowing) {
            // The given text is appended to the rookie_time_left string with no separator.
            val content = getStringRes(R.string.rookie_time_left) + text
            binding.d.text = content
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(window?.attributes) {
            this?.width = LinearLayout.LayoutParams.MATCH_PARENT
            this?.height = LinearLayout.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }
        binding.a.setImageDrawable(bgDrawable)
        initListener()
    }

}

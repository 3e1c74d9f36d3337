/*
 * A seek bar used as a slide check that reports one result each time the thumb is released.
 * Reaching max (100) passes; any earlier release fails and snaps progress back to 0. The result
 * goes to the callback set with setCallback, if one is set.
 */
package com.dalsalor.zero.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Slide-to-verify bar: dragging the thumb to the end passes, letting it go earlier fails and
 * puts the thumb back to the start.
 */
class SlideVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var callback: ((Boolean) -> Unit)? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Compared against max, so a release at 99 fails.
                val success = progress >= max
                if (!success) {
                    // The reset happens before the callback runs, so the callback already sees the
                    // thumb back at the start.
                    progress = 0
                }
                callback?.invoke(success)
            }
        })
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }
}

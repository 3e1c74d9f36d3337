/*
 * Shows a GIF from a URL full screen in a dialog and plays it a single time. Glide loads it into
 * an ImageView, and its listener sets one loop and hooks the animation's end. The end of the
 * animation, a failed load and a tap on the container each lead to closeDialog. Any dismissal
 * fires the dismiss listener, which calls onClose.
 */
package com.dalsalor.zero.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Plays a page's GIF once over the screen and closes when it ends, when it fails to load, or on a
 * tap. [onClose] runs once the dialog is gone.
 */
class WebAnimationDialog(
    private val activity: Activity,
    private val url: String,
    private val onClose: () -> Unit
) : BTDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val container = FrameLayout(context)
        container.addView(imageView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(container)
        // Stretches the dialog window to the whole screen, so the tappable container covers all of
        // it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.setOnClickListener { closeDialog() }
        setOnDismissListener { onClose() }

        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity)
            .asGif()
            .load(url)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Closes through the container's message queue instead of inside Glide's
                    // callback. Returning false lets Glide still hand the failure to its target.
                    container.post { closeDialog() }
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false in both callbacks lets Glide set the drawable on the
                    // ImageView and start it. A null resource skips the loop setup.
                    resource ?: return false
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            closeDialog()
                        }
                    })
                    return false
                }
            })
            .into(imageView)
    }

    private fun closeDialog() {
        // Three paths reach this, so a call after the dialog is gone, or after the activity is
        // destroyed, does nothing.
        if (!isShowing || activity.isDestroyed) return
        dismiss()
    }
}

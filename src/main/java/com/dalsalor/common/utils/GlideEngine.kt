/*
 * Lets the picture selector load images through Glide, from one shared instance returned by
 * createGlideEngine. It offers plain, folder and grid loads, plus a preview load that drives the
 * selector's loading indicator. Each load starts from Glide.with(context), so requests follow that
 * context's lifecycle.
 */
package com.dalsalor.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 相册图片加载：PictureSelector's image engine on Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * lazy creates the single instance on first request and is synchronized by default.
         */
        private val INSTANCE: GlideEngine by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = INSTANCE
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview of one image; the callback's loading state spans the Glide request.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        // A custom target is used instead of into(imageView) so that both outcomes hide the
        // loading indicator before setting the image.
        Glide.with(context).load(url).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback?.onHideLoading()
                view.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
                view.setImageDrawable(errorDrawable)
            }

            // Called when Glide releases the request, for example when the view is reused, so the
            // released drawable is no longer shown.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes a single frame, so animated images appear still in folder covers.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}

package app.base.common.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.databinding.ImageBindingAdapter

/**
 * Image loading for the chat rows; hands on to [ImageBindingAdapter].
 */
object ImageBinder {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        ImageBindingAdapter.loadImage(view, url)
    }

    /**
     * The default drawable shows while loading and when the url is empty or fails.
     */
    @JvmStatic
    fun loadImageOrDefault(view: ImageView, url: String?, default: Drawable?) {
        ImageBindingAdapter.loadImage(view, url, default)
    }
}

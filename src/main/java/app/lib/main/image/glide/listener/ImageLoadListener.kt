/*
 * An abstract Glide RequestListener for Drawable loads that routes results to two simpler
 * callbacks. On success a non-null drawable goes to onLoaded; on failure the possibly null
 * exception goes to onFailed, which subclasses may override. Both overrides return false, so Glide
 * still hands the result or error to its target.
 */
package app.lib.main.image.glide.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide 加载监听：成功时把图片交给 onLoaded，失败时交给 onFailed（默认什么都不做）；
 * 都不拦截 Glide 的后续处理。
 */
abstract class ImageLoadListener : RequestListener<Drawable> {

    abstract fun onLoaded(resource: Drawable)

    open fun onFailed(e: GlideException?) {}

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onFailed(e)
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (resource != null) onLoaded(resource)
        return false
    }
}

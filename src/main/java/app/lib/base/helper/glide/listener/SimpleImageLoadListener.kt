/*
 * Narrows Glide's RequestListener to two callbacks, onLoadFail and onLoadSuccess, so implementers
 * write only those two. Both overrides return false, which leaves Glide to carry on as usual,
 * setting the image on its target or showing its error drawable.
 */
package app.lib.base.helper.glide.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide 图片加载监听的简化版：只报失败和成功（带图片），都不拦截 Glide 的后续处理。
 */
interface SimpleImageLoadListener : RequestListener<Drawable> {

    fun onLoadFail()

    fun onLoadSuccess(resource: Drawable)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onLoadFail()
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // A ready call that carries no drawable is treated as a failure, so onLoadSuccess always
        // gets a non-null image.
        if (resource == null) onLoadFail() else onLoadSuccess(resource)
        return false
    }
}

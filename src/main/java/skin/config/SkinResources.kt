package skin.config

import android.content.Context
import android.graphics.drawable.Drawable
import lib.app.skin.loader.SkinLoader

/**
 * Skin resource lookups for the inflaters, and how newly inflated skin views are handled.
 */
object SkinResources {

    /**
     * applyNow skins a new view without keeping it; cacheViews skins it and keeps it so a later
     * skin change reaches it; with both false the view is only kept.
     */
    class Config(var applyNow: Boolean = false, var cacheViews: Boolean = true)

    val config = Config()

    fun getColor(context: Context, resId: Int): Int =
        SkinLoader.SkinResources.getInstance().getColor(context, resId)

    fun getDrawable(context: Context, resId: Int): Drawable? =
        SkinLoader.SkinResources.getInstance().getDrawable(context, resId)
}

/*
 * Base class for per-view-type skinning strategies. The registry picks a subclass by view class,
 * passes it the attribute-to-resource-id map via setAttrResIds2, then calls applySkin. Inside
 * applySkin, subclasses resolve colors and drawables through getAttrColor and getAttrDrawable,
 * which read that map.
 */
package skin.attr

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import skin.config.SkinResources

/**
 *  皮肤切换的view工厂接口
 */
abstract class SkinViewInflater {

    //皮肤资源id<K:color, V:resid>
    private var attrResIds: Map<String, Int>? = null

    /**
     * 应用皮肤
     */
    abstract fun applySkin(view: View)

    /**
     * 创建视图
     */
    open fun createView(name: String, context: Context, attr: AttributeSet): View? {
        // Returning null tells the registry to try other inflaters, or the factory's default
        // creation.
        return null
    }

    /**
     * 获取支持的属性
     */
    abstract fun getAttributes(): Array<SkinAttribute>

    /**
     * 返回皮肤inflate的view类型
     */
    abstract fun getViewClass(): Class<*>

    /**
     * 创建安卓命名空间的SkinAttribute
     */
    fun createAndroidAttribute(name: String): SkinAttribute {
        return SkinAttribute("http://schemas.android.com/apk/res/android", name)
    }

    /**
     * 创建自定义的SkinAttribute
     */
    fun createAutoAttribute(name: String): SkinAttribute {
        return SkinAttribute("http://schemas.android.com/apk/res-auto", name)
    }

    /**
     * 获取皮肤的资源
     */
    fun getAttrColor(context: Context, name: String): Int {
        // Throws IllegalStateException if called before any map was set, which happens only
        // through setAttrResIds2.
        check(attrResIds != null) { "you must call setAttrResIds() first" }

        // A name missing from the map yields 0 rather than a color lookup.
        val resId: Int = attrResIds?.get(name) ?: return 0

        return SkinResources.getColor(context, resId)

    }

    fun getAttrDrawable(context: Context, name: String): Drawable? {
        check(attrResIds != null) { "you must call setAttrResIds() first" }
        // A name missing from the map yields null, so callers must handle no drawable.
        val resId: Int = attrResIds?.get(name) ?: return null
        return SkinResources.getDrawable(context, resId)
    }

    /**
     * SkinViewRegistry.applyAttrResIds calls this right before applySkin, replacing any earlier
     * map.
     */
    fun setAttrResIds2(attrResIds: Map<String, Int>) {
        this.attrResIds = attrResIds
    }

}

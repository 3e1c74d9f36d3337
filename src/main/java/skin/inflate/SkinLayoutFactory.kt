/*
 * LayoutInflater factory that creates and skins only views marked enable="true" in the skin
 * namespace. A view comes first from the registered skin inflaters, then from the AppCompat
 * delegate or the framework classes. Depending on SkinManager and SkinResources.config, its
 * attribute resource ids are applied at once, cached in SkinManager for later re-skinning, or
 * both.
 */
package skin.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.skin.SkinManager
import skin.attr.SkinViewRegistry
import skin.config.SkinResources

/**
 * mContext only matters when it is an AppCompatActivity, whose delegate then creates AppCompat
 * widget variants.
 */
class SkinLayoutFactory(private val mContext: Context) : LayoutInflater.Factory2 {

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The older single-argument factory entry point is routed here with no parent.
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        view: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Returning null makes LayoutInflater create unmarked views itself, with no skinning.
        if (!isSkinEnabled(attrs)) {
            return null
        }
        var skinView: View? = null
        // 通过具体的皮肤inflate views inflaters，没有就使用默认的
        skinView = SkinViewRegistry.createViewFromInflaters(name, context, attrs)

        if (skinView == null) {
            skinView = createViewCompat(view, name, context, attrs)
        }

        skinView.let {
            skinView?.apply {
                // When SkinManager is disabled, the view is returned unskinned and uncached.
                if (SkinManager.instance.isEnabled()) {
                    // applyNow takes precedence over cacheViews. Views skinned immediately are not
                    // cached and are not re-skinned through applyViewCache later.
                    if (SkinResources.config.applyNow) {
                        val attrResIds = SkinViewRegistry.collectAttrResIds(this, attrs)
                        SkinViewRegistry.applyAttrResIds(this, attrResIds)
                    } else if (SkinResources.config.cacheViews) {
                        val attrResIds = SkinViewRegistry.collectAttrResIds(this, attrs)
                        SkinViewRegistry.applyAttrResIds(this, attrResIds)
                        SkinManager.instance.addViewCache(
                            ViewCache(
                                this,
                                attrResIds
                            )
                        )
                    } else {
                        // Only caches, so the view keeps its XML look until the cache is applied.
                        val attrResIds = SkinViewRegistry.collectAttrResIds(this, attrs)
                        SkinManager.instance.addViewCache(
                            ViewCache(
                                this,
                                attrResIds
                            )
                        )
                    }
                }
            }
        }

        return skinView
    }

    private fun isSkinEnabled(attrs: AttributeSet): Boolean {
        return attrs.getAttributeBooleanValue("http://schemas.android.com/android/skin", "enable", false)
    }

    private fun createViewCompat(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        var result: View? = null
        try {
            // The delegate returns null for names it does not map, and the framework lookup then
            // takes over.
            result = if (mContext is AppCompatActivity) {
                (mContext as AppCompatActivity).delegate.createView(
                    parent,
                    name,
                    context,
                    attrs
                ) ?: createFrameworkView(name, context, attrs)
            } else {
                createFrameworkView(name, context, attrs)
            }
        } catch (e: Exception) {
            // Any failure is printed and yields null, leaving creation to LayoutInflater.
            e.printStackTrace()
        }

        return result
    }

    private fun createFrameworkView(name: String, context: Context, attrs: AttributeSet): View? {
        val inflater = LayoutInflater.from(context)
        // A name containing a dot is treated as fully qualified and created without a prefix.
        if (name.contains('.')) {
            return inflater.createView(name, null, attrs)
        }
        // Prefixes are tried in order. Only ClassNotFoundException moves to the next one; other
        // errors reach createViewCompat's catch.
        for (prefix in arrayOf("android.widget.", "android.view.", "android.webkit.")) {
            try {
                return inflater.createView(name, prefix, attrs)
            } catch (e: ClassNotFoundException) {
                // try the next framework package
            }
        }
        return null
    }
}

/*
 * Re-skins ordinary views: the background of any view, the text colour of a TextView and the image
 * of an ImageView. getAttributes lists the three attribute names from the companion constants, and
 * applySkin resolves each for the view's context, writing only the values that resolve.
 */
package app.base.core.util.skin.inflater

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import skin.attr.SkinAttribute
import skin.attr.SkinViewInflater

/**
 * 基础控件换肤：background of any view, textColor of text views, src of image views.
 */
class SkinAppCompatViewInflater : SkinViewInflater() {

    override fun getViewClass(): Class<*> = View::class.java

    override fun getAttributes(): Array<SkinAttribute> = arrayOf(
        createAndroidAttribute(BACKGROUND),
        createAndroidAttribute(TEXT_COLOR),
        createAndroidAttribute(SRC)
    )

    override fun applySkin(view: View) {
        val context = view.context
        getAttrDrawable(context, BACKGROUND)?.let { view.background = it }
        if (view is TextView) {
            val color = getAttrColor(context, TEXT_COLOR)
            // A colour of 0 counts as unset, so a fully transparent skin colour is never applied
            // here.
            if (color != 0) view.setTextColor(color)
        }
        if (view is ImageView) {
            getAttrDrawable(context, SRC)?.let { view.setImageDrawable(it) }
        }
    }

    private companion object {
        const val BACKGROUND = "background"
        const val TEXT_COLOR = "textColor"
        const val SRC = "src"
    }
}

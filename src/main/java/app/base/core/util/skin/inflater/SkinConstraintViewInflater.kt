/*
 * Re-skins a ConstraintLayout background: getAttributes lists only background, and applySkin sets
 * the drawable resolved for the view's context, keeping the current background when the lookup
 * returns null.
 */
package app.base.core.util.skin.inflater

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import skin.attr.SkinAttribute
import skin.attr.SkinViewInflater

/**
 * ConstraintLayout 换肤：background.
 */
class SkinConstraintViewInflater : SkinViewInflater() {

    override fun getViewClass(): Class<*> = ConstraintLayout::class.java

    override fun getAttributes(): Array<SkinAttribute> = arrayOf(createAndroidAttribute(BACKGROUND))

    override fun applySkin(view: View) {
        getAttrDrawable(view.context, BACKGROUND)?.let { view.background = it }
    }

    private companion object {
        const val BACKGROUND = "background"
    }
}

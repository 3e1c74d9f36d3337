/*
 * Re-skins a CardView background: getAttributes lists only cardBackgroundColor, and applySkin
 * reads that colour for the view's context.
 */
package app.base.core.util.skin.inflater

import android.view.View
import androidx.cardview.widget.CardView
import skin.attr.SkinAttribute
import skin.attr.SkinViewInflater

/**
 * CardView 换肤：cardBackgroundColor.
 */
class SkinCardViewInflater : SkinViewInflater() {

    override fun getViewClass(): Class<*> = CardView::class.java

    override fun getAttributes(): Array<SkinAttribute> = arrayOf(createAutoAttribute(CARD_BACKGROUND_COLOR))

    override fun applySkin(view: View) {
        val color = getAttrColor(view.context, CARD_BACKGROUND_COLOR)
        // A colour of 0 leaves the card unchanged; any view other than a CardView fails the cast
        // with ClassCastException.
        if (color != 0) (view as CardView).setCardBackgroundColor(color)
    }

    private companion object {
        const val CARD_BACKGROUND_COLOR = "cardBackgroundColor"
    }
}

/*
 * Re-skins a TabLayout: getAttributes lists the indicator, normal text and selected text colour
 * attributes, and applySkin resolves each for the view's context and applies them, treating 0 as
 * unset. The cast on entry fails with ClassCastException for any other view type.
 */
package app.base.core.util.skin.inflater

import android.view.View
import com.google.android.material.tabs.TabLayout
import skin.attr.SkinAttribute
import skin.attr.SkinViewInflater

/**
 * Material TabLayout 换肤：indicator colour and the normal / selected tab text colours.
 */
class SkinMaterialViewInflater : SkinViewInflater() {

    override fun getViewClass(): Class<*> = TabLayout::class.java

    override fun getAttributes(): Array<SkinAttribute> = arrayOf(
        createAutoAttribute(INDICATOR_COLOR),
        createAutoAttribute(TEXT_COLOR),
        createAutoAttribute(SELECTED_TEXT_COLOR)
    )

    override fun applySkin(view: View) {
        val tabLayout = view as TabLayout
        val context = view.context
        val indicator = getAttrColor(context, INDICATOR_COLOR)
        if (indicator != 0) tabLayout.setSelectedTabIndicatorColor(indicator)
        val normal = getAttrColor(context, TEXT_COLOR)
        val selected = getAttrColor(context, SELECTED_TEXT_COLOR)
        // setTabTextColors takes both colours together, so if either is 0, for example normal set
        // and selected 0, both text colours stay as they were.
        if (normal != 0 && selected != 0) tabLayout.setTabTextColors(normal, selected)
    }

    private companion object {
        const val INDICATOR_COLOR = "tabIndicatorColor"
        const val TEXT_COLOR = "tabTextColor"
        const val SELECTED_TEXT_COLOR = "tabSelectedTextColor"
    }
}

/*
 * Builds styled TextViews for a game tag, where a type of Int.MAX_VALUE marks a placeholder tag.
 * Both view builders set padding, centering and text size, then call setText and setBackground on
 * the new view. Those two methods hold all the type-based styling: a placeholder gets the dadada
 * text color and drawable, and any other tag gets 8a8a8f text on bg_r2_4.
 */
package com.dalsalor.zero.bean.details

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.im.util.dpToPx
import app.im.util.dpToPxFloat
import com.dalsalor.huli.R

data class GameTagListBean(
        var type: Int,//Int.MAX_VALUE为假标签
        var name: String
) {

    /**
     * Banner variant uses 4dp padding on every side and 11sp text, where getView uses 3dp by 2.5dp
     * and 10sp.
     */
    fun getBannerOrderView(context: Context?): TextView {
        return TextView(context).apply {
            setPadding(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
            gravity = Gravity.CENTER
            includeFontPadding = false
            textSize = 11f    //11sp
            setText(this@apply)
            setBackground(this)
        }
    }

    fun getView(context: Context?): TextView {
        return TextView(context).apply {
            // Each float dp value is cut to an Int, so a fractional pixel count from 2.5dp is
            // rounded down.
            setPadding(3f.dpToPxFloat().toInt(), 2.5f.dpToPxFloat().toInt(), 3f.dpToPxFloat().toInt(), 2.5f.dpToPxFloat().toInt())
            gravity = Gravity.CENTER
            includeFontPadding = false
            textSize = 10f    //10sp
            setText(this)
            setBackground(this)
        }
    }

    fun setBackground(view: View) {
        if (type == Int.MAX_VALUE) {
            view.setBackgroundResource(R.drawable.shape_dadada_radius_2)
        } else {
            view.setBackgroundResource(R.drawable.bg_r2_4)
        }
    }

    fun setText(textView: TextView) {
        if (type != Int.MAX_VALUE) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_8a8a8f))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_dadada))
        }
        textView.text = name
    }
}

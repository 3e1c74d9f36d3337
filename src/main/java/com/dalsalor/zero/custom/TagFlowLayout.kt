/*
 * Builds one TextView per tag and places the tags left to right, wrapping to a new row when the
 * next tag would pass the content width. onMeasure and onLayout walk the children with the same
 * wrap rule and an 8 dp gap between tags and between rows. Children that are gone take no space.
 */
package com.dalsalor.zero.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Row-wrapping list of text tags (search history, hot words). A tap reports the tag's position in
 * the list last set.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var itemClickListener: ((Int) -> Unit)? = null

    private val spacing = dp(8)

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setTags(tags: List<String>) {
        // Old views are dropped first, so each call replaces the whole list and indices restart at
        // 0.
        removeAllViews()
        tags.forEachIndexed { index, tag ->
            val view = TextView(context)
            view.text = tag
            view.setPadding(dp(12), dp(4), dp(12), dp(4))
            view.setOnClickListener { itemClickListener?.invoke(index) }
            addView(view)
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A tag that starts a row is never wrapped, so one wider than maxWidth sits alone on
            // its row; with an UNSPECIFIED width every tag stays on one row.
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            // x carries a trailing gap, which widest subtracts, e.g. tags of 40 and 60 px with 16
            // px gaps give x = 116 and widest = 100.
            x += child.measuredWidth + spacing
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // A bounded width spec uses its full size, not the widest row.
        val width = if (unbounded) widest + paddingLeft + paddingRight else MeasureSpec.getSize(widthMeasureSpec)
        val height = y + rowHeight + paddingTop + paddingBottom
        // resolveSize lets an EXACTLY height replace, or an AT_MOST height cap, the summed row
        // heights.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Uses the same wrap test as onMeasure, applied to the width actually assigned.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}

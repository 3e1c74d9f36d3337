package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A one-line row of tag views in the order they were added. Children that no longer fit in the
 * width are left out (not laid out) rather than wrapped or squeezed.
 */
class OrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Space between two tags, in px. */
    var spacing: Int = (4 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var used = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val next = used + (if (used > 0) spacing else 0) + child.measuredWidth
            if (next > maxWidth) break
            used = next
            height = maxOf(height, child.measuredHeight)
        }
        val w = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else used + paddingLeft + paddingRight
        setMeasuredDimension(w, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val right = x + child.measuredWidth
            if (right > maxRight) {
                // Does not fit: laid out empty, so it is not drawn.
                child.layout(0, 0, 0, 0)
                continue
            }
            val top = paddingTop + (b - t - paddingTop - paddingBottom - child.measuredHeight) / 2
            child.layout(x, top, right, top + child.measuredHeight)
            x = right + spacing
        }
    }
}

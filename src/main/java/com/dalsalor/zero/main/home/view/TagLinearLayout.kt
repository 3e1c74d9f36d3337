/*
 * Extends LinearLayout so that one TextView child is resized to fill whatever width the other
 * visible children leave. The normal LinearLayout measure runs first and supplies measuredWidth,
 * then measureTagView re-measures the children against it. The target TextView is picked using the
 * excluded resource id attribute, where -1 means that no id was given.
 */
package com.dalsalor.zero.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsalor.zero.R

class TagLinearLayout : LinearLayout {

    var excludedId: Int = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TagLinearLayout)
        excludedId = typeArray.getResourceId(R.styleable.TagLinearLayout_excluded, -1)
        typeArray.recycle()
    }

    // The excluded TextView gets exactly the width left over by the other visible children.
    fun measureTagView(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(childCount < 1) return
        var childWidth = 0
        var excludedTextView: TextView? = null
        for (i in 0 until childCount) {
            var child: View = getChildAt(i)
            // Branches are tried in order, so a TextView taken as the target is never counted in
            // childWidth, even when it is GONE.
            when {
                excludedId == -1 && i == 0 && child is TextView -> {
                    excludedTextView = child
                }
                child is TextView && child.id == excludedId -> {
                    excludedTextView = child
                }
                child.visibility != View.GONE -> {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    // Each other visible child adds its measured width plus its left and right
                    // margins, when its layout params carry margins.
                    childWidth += child.measuredWidth + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                }
            }
        }
        if(excludedTextView != null) {
            // If measuredWidth is 300 and one other child is 80 wide with 10 px margins on each
            // side, the target gets exactly 200.
            measureChild(excludedTextView, MeasureSpec.makeMeasureSpec(measuredWidth - childWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super must run first, because measureTagView reads the measuredWidth that it sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureTagView(widthMeasureSpec, heightMeasureSpec)
    }
}

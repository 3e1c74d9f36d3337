/*
 * Gates both touch paths on canScroll. While it is false, the pager neither intercepts nor handles
 * swipes, but setCurrentItem still changes pages. A change takes effect from the next touch event.
 */
package com.dalsalor.zero.main.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 首页 ViewPager：网页可通过 setCanScroll 锁住左右滑动（EventBus "web_scroll_status"）。
 */
class ScrollableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Short-circuits, so while locked ViewPager's own handling is not called at all.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }
}

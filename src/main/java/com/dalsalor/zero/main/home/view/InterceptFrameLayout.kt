/*
 * Sets a no-intercept request on the setRoot container when a finger goes down and clears it on up
 * or cancel. Touches are then dispatched as a FrameLayout normally does.
 */
package com.dalsalor.zero.main.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 横向滑动的标签栏外层：手指按下到抬起之间，setRoot 给的外层容器（首页左右滑动的页面）不拦截触摸，
 * 横滑只滚动标签栏（与 BannerViewPager 同样的做法）。
 */
class InterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var root: ViewGroup? = null

    fun setRoot(root: ViewGroup) {
        this.root = root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> root?.requestDisallowInterceptTouchEvent(true)
            // Clearing on cancel too keeps root able to intercept later gestures after one is
            // taken away.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> root?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}

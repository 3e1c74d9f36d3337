/*
 * Shows a view as an application window through WindowManager, lets the user drag it, and keeps it
 * docked at a horizontal screen edge. snapToEdge animates the window x to 0 or to the screen
 * width; when that animation ends, it schedules a HideTask that slides the inner container out by
 * a third of its width two seconds later. A touch cancels the pending HideTask and undoes the
 * slide, dragging moves the window with the finger, and lifting snaps it again; a touch shorter
 * than 100 ms also runs the dismiss callback. lp and the touch listener are only set up in show.
 */
package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.utils.TaskUtils

class FloatingView {

    /**
     * Runnable posted after a snap. side is the x that snapToEdge animated to; slideInFrom reads 0
     * as left and any other value as right.
     */
    private class HideTask(private val floatView: FloatingView, private val side: Int) : Runnable {
        override fun run() {
            floatView.slideInFrom(side)
        }
    }

    private var floatView: View? = null
    private var dismissCallback: (() -> Unit)? = null
    private lateinit var lp: WindowManager.LayoutParams
    private var windowManager: WindowManager? = null
    private var gravity = Gravity.START or Gravity.TOP
    /**
     * True while the container is drawn shifted by slideInFrom. A touch resets it, and restore
     * skips snapping while it is set.
     */
    private var slidOut = false
    private var slideAnimation: AnimationSet? = null
    private var lastDownTime: Long = 0L
    private var hideRunnable: Runnable? = null

    fun show(view: View, context: Context) {
        // A view left from an earlier show is removed from the window before the new one is set
        // up.
        if (floatView != null) {
            windowManager?.removeView(floatView)
        }
        this.windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // x puts the view's right edge at the screen's right edge, which relies on the view being
        // measured already; unmeasured, measuredWidth is 0 and x equals the screen width.
        lp = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = this@FloatingView.gravity
            //初始位置
            x = ScreenUtils.getScreenWidth(context) - view.measuredWidth
            //y 距屏幕底部219dp
            y = ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(219, context)
            //窗口像素格式
            format = PixelFormat.RGBA_8888
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        floatView = view
        // addView only runs for a view with no parent yet, but the touch listener is attached in
        // either case.
        if (view.parent == null) {
            windowManager?.addView(view, lp)
        }
        attachTouchListener()

        //延时50ms后贴边
        floatView?.postDelayed({
            snapToEdge()
        }, 50)
    }

    fun remove() {
        floatView?.let {
            // removeViewImmediate detaches synchronously. Clearing both references afterwards
            // turns hide, restore and any scheduled HideTask or snap into no-ops until show runs
            // again.
            windowManager?.removeViewImmediate(it)
        }
        floatView = null
        windowManager = null
    }

    fun hide() {//隐藏floatview
        // Only visibility changes: the window stays added, and a scheduled HideTask is not
        // cancelled.
        floatView?.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener() {//处理点击和拖动那些
        if (floatView == null || windowManager == null) return

        floatView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastDownTime = System.currentTimeMillis()
                    //如果点击的时候有隐藏任务,取消
                    cancelPendingHide()
                    // A touch on a slid-out view puts the container back before any drag. The
                    // slide animation is cancelled, and rotateContainer replaces it.
                    if (slidOut) {
                        slidOut = false
                        slideAnimation?.cancel()
                        rotateContainer()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    v.let {
                        // Centers the window on the finger. rawY is a screen coordinate, so the
                        // status bar height is subtracted before it becomes lp.y.
                        lp.x = event.rawX.toInt() - v.measuredWidth / 2
                        lp.y = event.rawY.toInt() - v.measuredHeight / 2 - BTApp.getStatusBarHeight(v.context)
                        windowManager!!.updateViewLayout(v, lp)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The snap runs on every lift. A down-to-up time under 100 ms, for example 80
                    // ms, also counts as a tap; 150 ms only ends a drag.
                    snapToEdge()

                    //点击事件
                    if (System.currentTimeMillis() - lastDownTime < 100) {
                        dismissCallback?.invoke()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // receives it.
            false
        }
    }

    private fun cancelPendingHide() {//取消延迟任务
        hideRunnable?.let {
            TaskUtils.removeCallbacks2(it)
            hideRunnable = null
        }
    }

    private fun rotateContainer() {
        floatView?.let {
            it.findViewById<View>(R.id.container)!!.apply {
                // A 0-to-0 degree rotation with zero duration and fillAfter leaves the container
                // unrotated. Starting it replaces the container's slide animation, so the
                // third-width shift is dropped.
                val rotateAnimation = RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

                AnimationSet(true).run {
                    addAnimation(rotateAnimation)
                    duration = 0
                    fillAfter = true
                    startAnimation(this)
                }
            }
        }
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun restore() {
        //重新显示,未滑出时贴边
        floatView?.visibility = View.VISIBLE
        // A slid-out view is left shifted; snapping it would also schedule another slide.
        if (!slidOut) {
            snapToEdge()
        }
    }

    private fun slideInFrom(side: Int) {//贴边后向屏幕外平移三分之一宽度
        val view = floatView
        view?.run {
            // Nothing happens when the view is detached or its container is unmeasured. slidOut
            // then stays false, so restore and the next touch treat the view as docked.
            if (view.parent == null)
                return

            val container = view.findViewById<View>(R.id.container)!!
            //视图还没有被测量出来,这个时候获取不到宽度
            if (container.width == 0)
                return

            slideAnimation = AnimationSet(true)
            // The shift is a third of the container width, left when side is 0 and right
            // otherwise. A 150px container moves by 50px, and integer division drops any
            // remainder.
            val translateAnimation = TranslateAnimation(0f, if (side == 0) -(container.width / 3).toFloat() else (container.width / 3).toFloat(), 0f, 0f)
            slideAnimation?.run {
                addAnimation(translateAnimation)
                duration = 500
                fillAfter = true
                container.startAnimation(this)
            }
            slidOut = true
        }
    }

    private fun snapToEdge() {
        floatView?.apply {
            val originLayoutParam = this.layoutParams as WindowManager.LayoutParams

            // Chooses the target by comparing the current x with half the screen width: on a
            // 1080px screen, x = 400 animates to 0 and x = 700 to 1080.
            val middle = ScreenUtils.getScreenWidth(this.context) / 2
            val x = if (originLayoutParam.x < middle) 0 else ScreenUtils.getScreenWidth(this.context)

            val hideAnimation = ValueAnimator.ofInt(originLayoutParam.x, x)
            hideAnimation.addUpdateListener {
                originLayoutParam.x = it.animatedValue as Int
                windowManager?.updateViewLayout(floatView, originLayoutParam)
            }

            hideAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // A hide is only scheduled once the snap animation ends. Any earlier one is
                    // cancelled first, so a single HideTask fires, 2000 ms later.
                    cancelPendingHide()
                    hideRunnable = HideTask(this@FloatingView, x)
                    TaskUtils.postDelayed2(hideRunnable!!, 2000)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            hideAnimation.start()
        }
    }
}

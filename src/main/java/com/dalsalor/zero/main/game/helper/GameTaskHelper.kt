/*
 * Floats a small task view over the current activity near the bottom-right of the screen and
 * removes it two seconds after it appears. show inflates and measures the view, computes its
 * window position and, after a 30 ms delay, hands it to addViewToWindow. addViewToWindow adds the
 * view and starts the countdown on the activity's lifecycleScope. hideView removes the view at
 * most once, guarded by isShowing. show must run before hideView, because both lateinit fields are
 * set there.
 */
package com.dalsalor.zero.main.game.helper

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import app.databinding.ViewGameTaskBinding
import app.util.ScreenUtils

import com.dalsalor.zero.utils.TaskUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameTaskHelper {

    /**
     * Starts true and only turns false in hideView, so a hide that happens before the delayed add
     * also stops the add.
     */
    private var isShowing: Boolean = true

    private lateinit var taskBinding: ViewGameTaskBinding

    private lateinit var windowManager: WindowManager

    fun show(context: Context) {
        taskBinding = ViewGameTaskBinding.inflate(LayoutInflater.from(context))

        val view = taskBinding.root

        taskBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val screenWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 70)
        // Places the view's right edge 70dp from the screen's right edge.
        val x = screenWidth - taskBinding.root.measuredWidth

        val screenHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPx(219, context)
        // Centres the view in a 67dp band that starts 219dp above the bottom edge. For example, at
        // density 1 with a 2000px screen and a 47px-tall view, y = 1781 + (67 − 47) / 2 = 1791.
        val y = screenHeight + (ScreenUtils.dpToPx(context, 67) - taskBinding.root.measuredHeight) / 2

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            gravity = Gravity.LEFT or Gravity.TOP
            this.x = x
            this.y = y
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        if (view.parent == null) {
            TaskUtils.postDelayed2({
                addViewToWindow(view, layoutParams, context)
            }, 30)
        }
    }

    fun hideView() {
        val view = taskBinding.root
        if (isShowing && view.isAttachedToWindow) {
            isShowing = false
            windowManager.removeViewImmediate(view)
        }
    }

    private fun addViewToWindow(view: View, lp: WindowManager.LayoutParams, context: Context) {
        if (!isShowing) return
        windowManager.addView(view, lp)

        // The context must be an AppCompatActivity, and its lifecycleScope cancels the countdown
        // if the activity is destroyed first.
        startCountdown((context as AppCompatActivity).lifecycleScope)
    }

    private fun startCountdown(scope: LifecycleCoroutineScope) {
        //2秒后执行
        scope.launch {
            delay(2000)
            hideView()
        }
    }
}

package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏
 */
object StatusBarUtils {

    /**
     * Solid status bar colour; a white bar gets dark icons so they stay visible.
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        setStatusBarColor(activity, color)
        setDarkMode(activity, color == Color.WHITE)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * [dark] true gives dark status bar icons (for light backgrounds), false light icons.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    /**
     * Lays the content out under a transparent status bar with the given system UI [flags], and
     * sets the icon mode as [setDarkMode].
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean, flags: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var uiFlags = flags
        if (dark) uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = uiFlags
    }

    /**
     * Transparent status bar over full-screen content with light icons (image viewers).
     */
    @JvmStatic
    fun setStatusBar(activity: Activity) {
        setStatusBarMode(activity, false, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    @JvmStatic
    fun initStatusBar(activity: Activity) = setStatusBar(activity)
}

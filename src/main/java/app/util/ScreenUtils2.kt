package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics

/**
 * 屏幕信息与按设计宽度的密度适配
 */
object ScreenUtils2 {

    /**
     * Width of the design draft in dp that the screen width is mapped to.
     */
    private const val DESIGN_WIDTH_DP = 375f

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Screen size as "width*height" in pixels, e.g. "1080*2340".
     */
    @JvmStatic
    fun getw_h(context: Context): String {
        val dm = context.resources.displayMetrics
        return "${dm.widthPixels}*${dm.heightPixels}"
    }

    /**
     * Sets the activity's density so that the screen width is [DESIGN_WIDTH_DP] dp wide; the
     * font scale of the application is kept.
     */
    @JvmStatic
    fun adaptScreen(activity: Activity, application: Application) {
        val appMetrics = application.resources.displayMetrics
        val fontScale = appMetrics.scaledDensity / appMetrics.density
        val targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP
        val activityMetrics = activity.resources.displayMetrics
        activityMetrics.density = targetDensity
        activityMetrics.scaledDensity = targetDensity * fontScale
        activityMetrics.densityDpi = (targetDensity * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }
}

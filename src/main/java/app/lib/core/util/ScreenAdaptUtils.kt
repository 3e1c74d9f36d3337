package app.lib.core.util

import android.app.Activity
import android.app.Application

/**
 * Screen adaptation by width: the density is set so that the screen is DESIGN_WIDTH dp wide, on
 * the application's and the activity's metrics; the font scale the user chose is kept.
 */
object ScreenAdaptUtils {

    /** Width of the design, in dp. */
    private const val DESIGN_WIDTH = 375f

    @JvmStatic
    fun adapt(activity: Activity, application: Application) {
        val appMetrics = application.resources.displayMetrics
        if (appMetrics.widthPixels <= 0) return
        val fontScale = appMetrics.scaledDensity / appMetrics.density
        val targetDensity = appMetrics.widthPixels / DESIGN_WIDTH
        val targetScaledDensity = targetDensity * fontScale
        val targetDensityDpi = (160 * targetDensity).toInt()

        appMetrics.density = targetDensity
        appMetrics.scaledDensity = targetScaledDensity
        appMetrics.densityDpi = targetDensityDpi

        val activityMetrics = activity.resources.displayMetrics
        activityMetrics.density = targetDensity
        activityMetrics.scaledDensity = targetScaledDensity
        activityMetrics.densityDpi = targetDensityDpi
    }
}

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * 应用包相关
 */
object PackageUtils {

    @JvmStatic
    fun getAppPackageName(): String = AppContextHolder.getAppContext().packageName

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Starts the launcher activity of [packageName]; false when it has none.
     */
    @JvmStatic
    fun launchApp(packageName: String?): Boolean {
        val intent = IntentUtils.getLaunchIntent(packageName) ?: return false
        AppContextHolder.getAppContext().startActivity(intent)
        return true
    }

    /**
     * Window alpha of the activity, e.g. 0.5f to dim it behind a popup and 1f to restore it.
     */
    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val window = activity.window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }
}

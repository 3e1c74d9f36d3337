package app.util

import android.content.Intent

/**
 * Intent 工具
 */
object IntentUtils {

    /**
     * Launch intent of an installed app in a new task, or null when there is none.
     */
    @JvmStatic
    fun getLaunchIntent(packageName: String?): Intent? {
        if (packageName.isNullOrEmpty()) return null
        val intent = AppContextHolder.getAppContext().packageManager.getLaunchIntentForPackage(packageName)
            ?: return null
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}

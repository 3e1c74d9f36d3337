package com.dalsalor.zero.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.util.AppContextHolder

/**
 * 通知权限
 */
object NotificationUtils {

    val instance: NotificationUtils
        get() = this

    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(AppContextHolder.getAppContext()).areNotificationsEnabled()
    }

    /**
     * When notifications are off on Android 13 and later, asks for the notification permission
     * once per call; earlier versions have no runtime permission to ask for.
     */
    fun checkNotificationEnabled(activity: Activity) {
        if (isNotificationEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /**
     * Opens the system notification settings of this app.
     */
    fun openNotificationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}

/*
 * Checks runtime permissions against the application context, and runs the startup permission
 * request. After that request, a data backup runs if storage access was granted. An explanation
 * dialog leading to a settings page appears when storage or phone state access is still missing.
 */
package com.dalsalor.zero.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.util.LoginHelper
import app.util.MiuiPermissionHelper
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.dialog.PermissionDialog
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtils {

    /**
     * Uses the context from BTApp rather than an activity, so checks work from any caller. The app
     * must be initialized first.
     */
    fun isPermissionGranted(permission: String): Boolean {
        val app = BTApp.getContext()
        return ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPhoneStatePermission(): Boolean {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
    }

    @JvmStatic
    fun hasStoragePermission(): Boolean {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Tries the permission page from MiuiPermissionHelper. If it throws, it falls back to the
     * general app settings page.
     */
    private fun openPermissionSettings(activity: Activity) {
        try {
            MiuiPermissionHelper.openPermissionSettings(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            MiuiPermissionHelper.openAppSettings(activity)
        }
    }

    private fun requestPermission(activity: Activity) {
        val dialog = PermissionDialog(activity) { openPermissionSettings(activity) }
        dialog.show()
    }

    /**
     * granted is ignored, and each permission is checked again by itself. For example, with
     * storage granted but phone state denied, the backup still runs and the dialog is also shown.
     * The subscription is not kept, so it cannot be cancelled. Errors are only printed.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun requestStartupPermissions(activity: Activity) {
        RxPermissions(activity)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
                .subscribe({ granted ->
                    if (hasStoragePermission()) {
                        LoginHelper.backupFoxData(activity)
                    }
                    if (!hasStoragePermission() || !hasPhoneStatePermission()) {
                        requestPermission(activity)
                    }
                }) { throwable: Throwable -> throwable.printStackTrace() }
    }
}

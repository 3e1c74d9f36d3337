/*
 * Opens the screen where the user manages this app's permissions. openPermissionSettings sends
 * Xiaomi devices to openMiuiPermissionEditor and all others to the standard app details page. The
 * MIUI path reads the MIUI version name through a getprop process, picks an intent for that
 * version, and falls back to app details when the version is unknown or starting the activity
 * throws.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object MiuiPermissionHelper {

    // 打开系统的应用详情设置页
    fun openAppSettings(context: Context) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * 在系统应用权限编辑器中打开当前应用程序的权限
     * @参数 context    用于打开应用权限编辑器的 Context 。
     */
    fun openPermissionSettings(context: Context) {
        val m = Build.MANUFACTURER
        // The manufacturer is compared after lowercasing, and only "xiaomi" takes the MIUI path.
        if (m.lowercase() == "xiaomi") {
            openMiuiPermissionEditor(context)
        } else {
            openAppSettings(context)
        }
    }

    fun openMiuiPermissionEditor(context: Context) {
        val v = getMiuiVersion()
        try {
            var intent: Intent? = null
            // Version names must match exactly; null or any value outside V5 to V12 leaves intent
            // null and leads to app details.
            if ("V5" == v) {
                val uri = Uri.parse("package:" + context.packageName)
                intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            } else if ("V6" == v || "V7" == v) {
                intent = Intent()
                intent.action = "miui.intent.action.APP_PERM_EDITOR"
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", context.packageName)
            } else if ("V8" == v || "V9" == v || "V10" == v || "V11" == v || "V12" == v) {
                intent = Intent()
                intent.action = "miui.intent.action.APP_PERM_EDITOR"
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", context.packageName)
            }
            if (null == intent) {
                openAppSettings(context)
            } else {
                context.startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            openAppSettings(context)
        }
    }

    /**
     * @return MIUI 版本名，读取失败时返回 null。
     */
    fun getMiuiVersion(): String? {
        val propName = "ro.miui.ui.version.name"
        var line: String
        var reader: BufferedReader? = null
        try {
            // Runs getprop as a separate process and reads only the first line of its output.
            val p = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = reader.readLine()
            reader.close()
        } catch (ex: IOException) {
            LogUtils.e("Unable to read sysprop $propName", ex)
            return null
        } finally {
            // Closes the reader again in case an IOException skipped the close inside try.
            try {
                reader?.close()
            } catch (e: IOException) {
                LogUtils.e("Exception while closing InputStream", e)
            }

        }
        return line
    }

}

/*
 * Reports whether an app with a given package name is on the device, first by scanning the
 * installed-package list and then by asking for a launch intent; the other three methods call it
 * with fixed package names.
 */
package app.util

import android.content.Context

object AppInstallChecker {

    /**
     * 检查指定包名的应用是否已安装
     * @param context 上下文
     * @param packageName 包名，例如 "com.eg.android.AlipayGphone"
     * @return true 表示已安装，false 表示未安装
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without querying the package manager.
        if (packageName.isEmpty()) {
            return false
        }
        val packageManager = context.packageManager
        // 取系统所有已安装的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        if (pinfo.isNotEmpty()) {
            for (i in pinfo.indices) {
                // A match anywhere in the list returns true at once.
                if (pinfo[i].packageName == packageName) {
                    return true
                }
            }
        }
        // 另一种方式：尝试获取启动 Intent
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }

    /**
     * 检查支付宝是否已安装
     */
    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.eg.android.AlipayGphone")
    }

    /**
     * 检查微信是否已安装
     */
    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.tencent.mm")
    }

    /**
     * 检查QQ是否已安装
     */
    @JvmStatic
    fun isQqInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.tencent.mobileqq")
    }
}

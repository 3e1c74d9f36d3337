/*
 * Starts the crash reporting SDK and forwards caught exceptions to it; init must run before
 * reportException, since it sets the app identity and the user data attached to reports.
 */
package app.util

import android.content.Context
import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.manager.UUIDManager
import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {

    @JvmStatic
    fun init(context: Context) {
        val strategy = CrashReport.UserStrategy(context).apply {
            appVersion = BTApp.version + ""
            appPackageName = "com.example.app"
        }
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.putUserData(context, "last_time", "11171950")
        // Adds the guest id only when one has already been stored.
        UUIDManager.getInstance().run {
            if (hasStoredGuestId()) {
                CrashReport.putUserData(context, Constant.GUEST_ID, getUuid())
            }
        }
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }
}

/*
 * Opens a payment URL with an ACTION_VIEW intent. payType is used as the request code, so the
 * caller's onActivityResult can tell which payment came back. A single shared instance comes from
 * the companion.
 */
package com.dalsalor.zero.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

class PayUtil {
    /**
     * 唤起h5支付
     * @param url 支付url
     * @param payType 支付类型
     */
    fun callH5Pay(url: String, payType: Int, activity: AppCompatActivity) {
        // An empty url does nothing and gives no result.
        if (url.isNotEmpty()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse(url)
            intent.data = content_url
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, payType)
            } else {
                // No activity resolved; try anyway and report the outcome
                BuglyLog.e("PayUtil", "callH5Pay begin $url")
                // runCatching turns a failed launch, such as no app being able to handle the URL,
                // into a reported exception instead of a crash. On success a Throwable is posted
                // only as a marker that the launch worked.
                runCatching {
                    activity.startActivityForResult(intent, payType)
                    BuglyLog.e("PayUtil", "callH5Pay end")
                    CrashReport.postCatchedException(Throwable("PayUtil callH5Pay success"))
                }.onFailure {
                    CrashReport.postCatchedException(it)
                }
            }
        }
    }

    companion object {
        /**
         * Created once, on first access to instance.
         */
        val instance: PayUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayUtil()
        }
    }
}

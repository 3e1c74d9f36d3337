/*
 * Shows one custom toast, built once and reused for every message, and only when called on the
 * main thread. Messages containing two known network error texts are swapped for string resources,
 * and showing is throttled to once per 1500 ms.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.im.util.getStringRes
import com.dalsalor.huli.R

@SuppressLint("StaticFieldLeak")
object ToastUtils {

    private var lastShowTime: Long = 0

    private var toastText: TextView? = null
    private var toastView: View? = null
    private var toast: Toast? = null

    @JvmStatic
    fun show(context: Context?, text: String?){
        context ?: return
        if (text.isEmptyText()){
            return
        }
        // Calls from other threads return without showing anything.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            var result = text.toString()
            if (result.contains("No address associated with hostname")) {
                result = R.string.please_check_network_status.getStringRes()
            }
            // Both checks run in order, so a message containing both texts ends up with the second
            // resource.
            if (result.contains("HttpException")) {
                result = R.string.network_anomaly_2.getStringRes()
            }
            if (null == this.toastView){
                // Inflated with the application context and kept in static fields, so the same
                // view and toast serve every later call.
                this.toastView = LayoutInflater.from(context.applicationContext).inflate(R.layout.toast_text_layout, null)
                this.toastText = toastView?.findViewById(R.id.text)
                this.toast = Toast(context.applicationContext)
                toast?.apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    duration = Toast.LENGTH_SHORT
                    view = toastView
                }

            }
            // The text is set before the throttle check. A call 1000 ms after a show still changes
            // the visible text, while a call at 1600 ms shows the toast again.
            this@ToastUtils.toastText?.text = result

            // 1500毫秒内不重复弹出
            if (System.currentTimeMillis() - 1500 < lastShowTime) {
                return
            }
            lastShowTime = System.currentTimeMillis()
            toast?.show()
        }
    }
}

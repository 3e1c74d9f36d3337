/*
 * Maps the active network's transports to one of the labels WIFI, MOBILE, ETHERNET or OTHER. It
 * gives NONE when the connectivity service or the active network's capabilities are missing.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络类型
 */
object NetworkKit {

    /**
     * "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" when there is no active network.
     */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return "NONE"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        // The checks run in order, so a network that has both Wi-Fi and cellular transport reports
        // WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}

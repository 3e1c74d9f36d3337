package app.util

import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * 日志工具：只在可调试的包里输出到 logcat
 */
object LogUtils {

    private const val DEFAULT_TAG = "huli"

    private var debugFlag: Boolean? = null

    /**
     * Output follows the debuggable flag of the installed application, read on first use once
     * [AppContextHolder] has the application.
     */
    private val debuggable: Boolean
        get() {
            debugFlag?.let { return it }
            if (!AppContextHolder.isInitialized()) return false
            val flag = (AppContextHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            debugFlag = flag
            return flag
        }

    /**
     * Forgets a flag read earlier, so the next log call reads it again.
     */
    @JvmStatic
    fun init() {
        debugFlag = null
    }

    @JvmStatic
    fun isDebug(): Boolean = debuggable

    @JvmStatic
    fun isLoggable(): Boolean = debuggable

    @JvmStatic
    fun isEnabled(): Boolean = debuggable

    /**
     * Log output is written at once, so there is nothing buffered to flush.
     */
    @JvmStatic
    fun flush() {
    }

    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (debuggable) Log.d(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        if (debuggable) Log.i(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (debuggable) Log.e(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun e(msg: String?, tr: Throwable?) {
        if (debuggable) Log.e(DEFAULT_TAG, msg, tr)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        if (debuggable) Log.e(tagOf(tag), msg, tr)
    }

    @JvmStatic
    fun log(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = i(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = e(tag, msg)
}

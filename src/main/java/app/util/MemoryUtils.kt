package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

/**
 * 内存与存储
 */
object MemoryUtils {

    private const val MIN_AVAILABLE_RAM = 1024L * 1024 * 1024

    /**
     * Total RAM in bytes.
     */
    val ramSize: Long
        get() {
            val am = AppContextHolder.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            return info.totalMem
        }

    /**
     * Total size in bytes of the data partition.
     */
    val diskSize: Long
        get() {
            val stat = StatFs(Environment.getDataDirectory().path)
            return stat.blockCountLong * stat.blockSizeLong
        }

    /**
     * True when the system is not low on memory and at least 1 GB of RAM is free.
     */
    fun hasEnoughMemory(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return !info.lowMemory && info.availMem >= MIN_AVAILABLE_RAM
    }
}

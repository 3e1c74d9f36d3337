/*
 * Installs downloaded APK files after writing channel data into each one as a JSON zip comment.
 * install either launches a file at once or queues it, and each later app resume launches at most
 * one queued file through installNext. The shared installing flag gates immediate launches below
 * Android Q.
 */
package com.dalsalor.zero.main.download.helper

import android.os.Build
import com.dalsalor.common.utils.ZipChannelKit
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.manager.ChannelManager
import com.dalsalor.zero.manager.UUIDManager
import app.util.LogUtils
import com.dalsalor.zero.utils.installApk
import app.util.isEmptyText
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject
import java.io.File
import java.util.LinkedList

class InstallHelper private constructor() {
    companion object {
        private val INSTANCE: InstallHelper by lazy { InstallHelper() }

        @JvmStatic
        fun getInstance(): InstallHelper = INSTANCE
    }

    /**
     * Set before each launch and cleared only when a resume finds nothing left to install.
     */
    private var installing = false
    /**
     * push and pop both work at the head, so the most recently queued file installs first.
     */
    private val pendingFiles = LinkedList<File>()

    init {
        // Resume queued installs once the app returns to the foreground
        BTApp.getInstances().resumeStatus.observeForever {
            if (!it) return@observeForever
            if (pendingFiles.isNotEmpty()) installNext()
            else installing = false
        }
    }

    fun install(file: File) {
        // Launches while the app is resumed, or below Android Q when no install is in progress;
        // otherwise the file waits for a resume.
        if (BTApp.getInstances().resumeStatus.value == true || (!installing && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
            installing = true
            writeChannelComment(file)
            file.installApk()
        } else pendingFiles.push(file)
    }

    private fun installNext() {
        while (pendingFiles.isNotEmpty()) {
            pendingFiles.pop()?.run {
                // Files that no longer exist are dropped, and the loop tries the next one.
                if (!exists()) return@run
                installing = true
                writeChannelComment(this)
                installApk()
                // Leaves after one launch, so the remaining files wait for a later resume.
                return
            }
        }
        installing = false
    }

    private fun writeChannelComment(file: File) {
        try {
            // With no channel info, the APK is installed unchanged.
            if (ChannelManager.instance.channelInfo.isEmptyText()) return
            val json = JSONObject(ChannelManager.instance.channelInfo)
            json.put("guestId", UUIDManager.getInstance().getUuid())
            json.put("packageName", "com.dalsalor.huli")
            ZipChannelKit.setZipComment(file.absolutePath, json.toString())
            if (LogUtils.isEnabled()) LogUtils.d("InstallHelper", "channel : ${ZipChannelKit.getZipComment(file.absolutePath)}")
        } catch (e: Exception) {
            BuglyLog.e("InstallHelper",  "guestId : ${UUIDManager.getInstance().getUuid()}")
            CrashReport.postCatchedException(e)
        }
    }
}

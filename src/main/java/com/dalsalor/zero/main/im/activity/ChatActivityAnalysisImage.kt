/*
 * Compresses the image at compressPath on the IO dispatcher into a new JPEG in the image cache
 * directory, then passes that file's path to sendImage through TaskUtils.post2.
 */
package com.dalsalor.zero.main.im.activity

import androidx.lifecycle.lifecycleScope
import app.util.ImageCompressor
import com.dalsalor.zero.constants.Constants
import com.dalsalor.zero.utils.TaskUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 压缩图片后发送
 */
fun ChatActivity.analysisImage(compressPath: String) {
    lifecycleScope.launch(Dispatchers.IO) {
        // The name is the current time in milliseconds, so each call normally writes its own file
        // rather than overwriting an earlier one.
        val compressFile = File(
            Constants.getImageCachePath(),
            "${System.currentTimeMillis()}.jpg"
        )
        ImageCompressor.compressImage(File(compressPath), compressFile)

        TaskUtils.post2 { sendImage(compressFile.absolutePath, true) }
    }
}

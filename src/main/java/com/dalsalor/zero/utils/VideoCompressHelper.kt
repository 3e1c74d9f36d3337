/*
 * Compresses a video at medium quality into a time-named mp4 under the cache "video" folder, then
 * runs ffmpeg over that file into a second mp4 in the same folder. Control flows from compress
 * through the VideoCompress listener's onSuccess into correctFastStart, whose ffmpeg onEnd decides
 * between successCallback with the ffmpeg output path and failCallback with a localized message.
 * getCompressPath supplies the folder for both outputs, and the returned task is the one
 * VideoCompress started.
 */
package com.dalsalor.zero.utils

import app.util.FfmpegArgsBuilder
import app.util.FileUtils
import app.util.LogUtils
import com.dalsalor.common.utils.Constant
import com.dalsalor.ffmpeg.listener.FFmpegListener
import com.dalsalor.ffmpeg.manager.FFmpegCmd
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import app.im.util.toResString
import com.vincent.videocompressor.VideoCompress
import java.io.File
import kotlin.random.Random

object VideoCompressHelper {

    fun compress(
        inputPath: String,
        successCallback: (String) -> Unit,
        failCallback: (String) -> Unit
    ): VideoCompress.VideoCompressTask {
        // The compressed file is named by the current time in milliseconds, for example
        // "1700000000000.mp4".
        val outPath = File(getCompressPath(), "${System.currentTimeMillis()}.mp4").absolutePath
        return VideoCompress.compressVideoMedium(inputPath, outPath,
            object : VideoCompress.CompressListener {
                override fun onStart() {
                }

                override fun onProgress(percent: Float) {
                    LogUtils.e("VideoCompressHelper", "VideoCompressHelper Progress $percent")
                }

                override fun onSuccess() {
                    LogUtils.e("VideoCompressHelper", "VideoCompressHelper onSuccess $outPath")
                    // The caller never receives the compressed file itself, only the path ffmpeg
                    // wrote; an empty string here means ffmpeg ended with a nonzero result.
                    correctFastStart(outPath) {
                        LogUtils.e("VideoCompressHelper", "VideoCompressHelper correctFastStart ")
                        if (it.isEmpty()) {
                            failCallback(R.string.compression_failed.toResString())
                        } else {
                            successCallback(it)
                        }
                    }
                }

                override fun onFail() {
                    // Compression failure and ffmpeg failure both reach the caller as the same
                    // localized message, so they cannot be told apart.
                    failCallback(R.string.compression_failed.toResString())
                    LogUtils.e("VideoCompressHelper", "VideoCompressHelper onFail $outPath")
                }
            })
    }

    // Runs ffmpeg on the file into a new output path, which is handed to the callback when ffmpeg ends
    // with result 0; an empty string is handed over when ffmpeg ends with any other result
    private fun correctFastStart(path: String, callback: (String) -> Unit) {
        // The underscore and a random suffix from 0 to 999 keep this name from matching the
        // compressed file's plain millisecond name, so ffmpeg never writes over its own input.
        val output = File(getCompressPath(), "${System.currentTimeMillis()}_${Random.nextInt(1000)}.mp4").absolutePath
        FFmpegCmd.exec(
            FfmpegArgsBuilder.buildFfmpegArgs(path, output),
            object : FFmpegListener {
                override fun onBegin() {
                    LogUtils.e("VideoCompressHelper", "VideoCompressHelper onBegin ")
                }

                override fun onEnd(result: Int) {
                    callback(if (result == 0) output else "")
                    LogUtils.e("VideoCompressHelper", "VideoCompressHelper onEnd $result")
                }
            }
        )
    }

    /**
     * Creates only the last "video" level if it is missing, and falls back to Constant.FILE_PATH
     * when any exception is thrown while resolving the cache directory.
     */
    private fun getCompressPath(): String {
        try {
            val fileDir = FileUtils.getCacheFile(BTApp.getContext())
            val videoCacheDir = File(fileDir, "video")
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdir()
            }
            return videoCacheDir.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Constant.FILE_PATH
    }
}

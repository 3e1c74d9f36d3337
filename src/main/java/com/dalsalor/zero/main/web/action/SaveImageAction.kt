/*
 * Downloads the image at params.url as a bitmap, writes it on an IO coroutine to a new .jpg under
 * an image folder of Constant.FILE_PATH, then queues a media scan and answers the bridge. handle
 * returns null at once, and every later step runs from Glide's ready listener. The callback is
 * named by the top-level callHandler field and fires only once a non-empty file exists, so a
 * failed load or an empty write sends no callback.
 */
package com.dalsalor.zero.main.web.action

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import app.util.BitmapUtils
import web.bridge.action.BridgeAction
import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

//保存图片
class SaveImageAction : BridgeAction {

    override fun handle(data: JSONObject, callback: (String) -> Unit): Any? {
        // A request without a params object is dropped: nothing is loaded and the callback is not
        // invoked.
        val params: JSONObject = data.optJSONObject("params") ?: return null
        // The application context keeps the load independent of any activity's lifecycle, and
        // submit() with no size loads the image at its original dimensions.
        Glide.with(BTApp.getContext())
            .asBitmap()
            .load(params.optString("url", ""))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure as usual; no callback is sent
                    // on this path.
                    return false
                }

                override fun onResourceReady(
                    bitmap: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (bitmap != null) {
                        GlobalScope.launch(Dispatchers.IO) {
                            // The name is the current epoch milliseconds, so saves made in
                            // different milliseconds land in separate files such as
                            // image/<millis>.jpg.
                            val mFile: File =
                                File(Constant.FILE_PATH + "/image/" + System.currentTimeMillis() + ".jpg")
                            if (!mFile.parentFile.exists()) {
                                mFile.parentFile!!.mkdirs()
                            }
                            BitmapUtils.saveCompressed(bitmap, mFile)
                            // This guards against a write that failed or produced an empty file.
                            if (mFile.exists() && mFile.length() > 0) {
                                TaskUtils.instance.post2 {
                                    // Scans the saved image file. The
                                    // scan is posted separately from the callback below.
                                    MediaScannerConnection.scanFile(BTApp.getContext(),
                                        arrayOf(mFile.absolutePath),
                                        null,
                                        object : MediaScannerConnection.MediaScannerConnectionClient {
                                            override fun onMediaScannerConnected() {}
                                            override fun onScanCompleted(
                                                path: String?,
                                                uri: Uri?,
                                            ) {
                                            }
                                        })
                                }
                                val callHandler: String = data.optString("callHandler", "")
                                // The callback runs on this IO thread rather than on the main
                                // thread, after the scan has been posted.
                                callback(callHandler)
                            }
                        }
                    }
                    // Returning false here also lets Glide deliver the bitmap to its target as
                    // usual.
                    return false
                }
            })
            .submit()
        return null
    }
}

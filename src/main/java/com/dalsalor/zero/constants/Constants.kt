/*
 * On first request, creates the image cache folder under the app cache if it is missing, then
 * keeps its absolute path.
 */
package com.dalsalor.zero.constants

import com.dalsalor.zero.app.BTApp
import java.io.File

object Constants {

    private val imageCache = lazy {
        val dir = File(BTApp.getContext().cacheDir, "imgae")
        if (!dir.exists())
            dir.mkdirs()
        dir.absolutePath
    }

    fun getImageCachePath(): String = imageCache.value
}

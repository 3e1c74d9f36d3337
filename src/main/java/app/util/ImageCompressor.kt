package app.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 使用[BitmapUtils]的方便工具
 */
object ImageCompressor {
    fun compressImage(from: File, to: File): File {
        // The 500 is in kilobytes, the same unit as maxSize.
        return compressImage(from, to, 500) // 默认最大大小为 500kb
    }

    /**
     * 在经过尺寸缩放和质量压缩的两阶段压缩处理后保存图片。
     * @param from 图片源文件
     * @param to 要保存图片的文件
     * @param maxSize 压缩后的最大大小（以kb为单位）
     * @return 文件 [to]
     */
    fun compressImage(from: File, to: File, maxSize: Int): File {
        // Sample-decode first to bound memory, then apply the EXIF rotation, which the decoder
        // ignores. Then step the JPEG quality down until the file fits in maxSize kb.
        val bitmap = BitmapUtils.decodeSampledBitmap(from)
        val rotate = BitmapUtils.rotateByExif(bitmap, from.absolutePath)
        BitmapUtils.compressFileToSize(rotate, to, maxSize)
        return to
    }

    /**
     * 将位图保存到文件中。
     * @param bitmap 要保存的位图文件
     * @param to 要保存位图的目标文件
     * @param format 位图的压缩格式（例如 [android.graphics.Bitmap.CompressFormat.JPEG]）
     * @param quality 保存的位图质量（从 0 到 100）
     */
    fun saveBitmap(
        bitmap: Bitmap, to: File, format: Bitmap.CompressFormat,
        quality: Int) {
        try {
            // Failures are only printed. The caller gets no signal, and `to` may be missing or
            // only partly written.
            FileOutputStream(to).use { fos ->
                bitmap.compress(format, quality, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 将位图保存到文件中。
     * 等于调用 `saveBitmap(bitmap, to, Bitmap.CompressFormat.JPEG, quality)`。
     * @param bitmap 要保存的位图文件
     * @param to 要保存位图的目标文件
     * @param quality 保存的位图质量（从 0 到 100）
     */
    fun saveJpeg(bitmap: Bitmap, to: File, quality: Int) {
        saveBitmap(bitmap, to, Bitmap.CompressFormat.JPEG, quality)
    }
}

/*
 * Decodes, rotates, scales and JPEG-compresses bitmaps, and writes them to files or byte arrays.
 * For a file, decodeSampledBitmap reads only the bounds, picks a sample factor with
 * calculateInSampleSize, then decodes and raises the factor on OutOfMemoryError; rotateByExif then
 * turns the bitmap to match the EXIF orientation. compressToSize and compressFileToSize lower the
 * JPEG quality step by step until a byte or kilobyte limit is met or a floor is reached, the
 * latter writing through ImageCompressor.saveJpeg. saveCompressed recycles the bitmap it receives.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * [bitmap] 压缩到 [maxBytes] 字节
     */
    fun compressToSize(bitmap: Bitmap, maxBytes: Int): ByteArray {
        // One stream is reused and reset before each attempt, so it only holds the latest
        // encoding.
        val os = ByteArrayOutputStream()
        // 首先以最高质量压缩为JPEG
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        var quality = 100
        // 如果其大小大于maxBytes，则递减质量重新压缩以达到所需大小
        while (os.toByteArray().size > maxBytes && quality != 10) {
            os.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
            quality -= 10
        }
        // 获取字节数组
        val byteArr = os.toByteArray()
        return byteArr
    }

    /**
     * 将位图保存到图像文件
     *
     * @param output 文件要保存位图
     *
     */
    fun compressFileToSize(inputBitmap: Bitmap, output: File, sizeThresholdKb: Int): File {
        // Saves at 95, 90 and so on down to 10, rewriting output each time, and stops at the first
        // file whose size in whole kilobytes (rounded down) is at most sizeThresholdKb; if none
        // fits, the file from quality 10 remains.
        var quality = 100
        while (quality > 10) {
            quality -= 5
            ImageCompressor.saveJpeg(inputBitmap, output, quality)
            val currentSizeKb = output.length() / 1024
            if (currentSizeKb <= sizeThresholdKb) break
        }
        return output
    }

    /**
     * 计算缩放因子
     *
     * @param width 图片宽度
     * @param height 图片高度
     * @return 解码时使用的采样倍数
     */
    fun calculateInSampleSize(width: Int, height: Int): Int {
        // Odd sides are rounded up to even. reqWidth is the shorter side, and reqHeight is the
        // longer side.
        val widthRemainder = width % 2
        val heightRemainder = height % 2
        val width_value = if (widthRemainder == 1) width + 1 else width
        val height_value = if (heightRemainder == 1) height + 1 else height
        val reqWidth = if (width_value > height_value) height_value else width_value
        val reqHeight = if (width_value > height_value) width_value else height_value

        val bound = 1280
        // Example: 3000x4000 gives reqWidth 3000, reqHeight 4000 and ratio 0.75, so the first
        // branch returns 2.
        val ratio = reqWidth.toDouble() / reqHeight.toDouble()

        // 比例在 (0.5625, 1] 之间
        return if (ratio <= 1.0 && ratio > 9.0 / 16.0) {
            when {
                reqHeight < 1664 -> 1
                reqHeight in 1664..4989 -> 2
                reqHeight in 4990..10239 -> 4
                else -> {
                    // Above 10239 the factor is the long side divided by 1280 with integer
                    // division, e.g. 12800 gives 10.
                    val hr = reqHeight / bound
                    if (hr == 0) 1 else hr
                }
            }
        } else {
            // 比例在 (0.5, 0.5625] 之间
            if (ratio <= 9.0 / 16.0 && ratio > 0.5) {
                // Example: 1080x1920 has a ratio of exactly 9/16, lands here, and 1920 / 1280
                // gives 1.
                val hr = reqHeight / bound
                if (hr == 0) 1 else hr
            } else {
                // Ratios of 0.5 or less: 1000x3000 gives ratio 1/3, bound / ratio = 3840, and
                // ceil(3000 / 3840) = 1.
                Math.ceil(reqHeight / (bound / ratio)).toInt()
            }
        }

    }

    /**
     * 通过 Glide 加载指定尺寸的图片，并压缩为字节数组。
     *
     * @param context 上下文
     * @param imageUrl 图片地址
     * @param size 加载的宽高
     * @param targetSize 压缩后的最大字节数
     * @return 压缩后的字节数组，失败时为空数组
     */
    fun fetchCompressedBytes(
        context: Context, imageUrl: String, size: Point, targetSize: Int
    ): ByteArray {
        // submit().get() blocks the calling thread until Glide delivers a bitmap center-cropped to
        // size.x by size.y; any failure returns an empty array.
        try { // 获取预期大小的Bitmap文件
            val bitmap = Glide.with(context).asBitmap().load(imageUrl).centerCrop()//剪切
                .override(size.x, size.y).submit().get()
            return compressToSize(bitmap, targetSize) // 并转换为所需的字节数组。
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }

    /**
     * 从视频文件获取预期尺寸的视频帧位图。
     * @param path 视频文件路径
     * @return 视频帧位图，取不到帧时为 null
     */
    fun getVideoFrame(path: String): Bitmap? { // 创建一个MediaMetadataRetriever对象，用于从视频中提取帧位图
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(path)
            // 取1微秒处最接近的关键帧
            var frame = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return null
            // 宽度超过720时按比例缩小
            val maxWidth = 720
            if (frame.width > maxWidth) {
                val resized = Bitmap.createScaledBitmap(
                    frame, maxWidth, frame.height * maxWidth / frame.width, /* filter */ true)
                recycleBitmap(frame)
                frame = resized
            }
            return frame
        } finally {
            media.release()
        }
    }

    fun getExifRotation(path: String): Int {
        try {
            val exif = ExifInterface(path)
            val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three pure rotations map to degrees; normal, flipped, transposed or unknown
            // tags give 0, as does an IOException while reading.
            return when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return 0
    }

    fun recycleBitmap(bitmap: Bitmap) {
        try {
            // The isRecycled check lets the same bitmap be passed more than once; any other
            // exception is only printed.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 按给定的角度旋转位图
     *
     * @param bitmap 要旋转的位图文件
     * @param rotation 旋转的角度
     * @return 新的旋转位图
     */
    fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Returns a new bitmap with filtering on; the source is not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 先检查EXIF中的旋转，如果需要将位图旋转回来
     *
     * @param bitmap 位图文件源
     * @param path 位图文件的文件路径
     * @return 新的或原始的位图文件
     */
    fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
        val rotation = BitmapUtils.getExifRotation(path)
        // When no rotation is needed the same instance comes back, so the result is a new object
        // only when EXIF asks for a turn.
        return if (rotation != 0) BitmapUtils.rotateBitmap(bitmap, rotation) else bitmap
    }

    fun saveCompressed(bitmap: Bitmap, file: File) {
        // 首先检查大小。如果是，压缩它
        try {
            // use closes the stream even when scaling or encoding throws; errors are only printed
            // and may leave an empty or partial file.
            BufferedOutputStream(FileOutputStream(file)).use { os ->
                val resized = if (bitmap.width > 720) {
                    // Bitmaps wider than 720 px are scaled to 720 keeping the aspect ratio, e.g.
                    // 1440x1080 to 720x540, and the input is recycled at once.
                    val newHeight = bitmap.height * 720 / bitmap.width
                    Bitmap.createScaledBitmap(bitmap, 720, newHeight, true).also { recycleBitmap(bitmap)
                    }
                } else {
                    bitmap
                }           // 以JPEG格式保存到本地。
                resized.compress(Bitmap.CompressFormat.JPEG, 70, os)
                // When no scaling happened this recycles the input itself, so in both branches the
                // caller's bitmap is unusable after the call.
                recycleBitmap(resized)
                os.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun decodeSampledBitmap(from: File): Bitmap {
        // 首先在我们不加载位图的情况下找出图像的界限
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(from.path, options)
        options.inJustDecodeBounds = false
        // If the bounds pass fails, both sizes are -1, the ratio is 1 and the factor is 1.
        var scale = calculateInSampleSize(options.outWidth, options.outHeight)
        while (true) {
            // Each OutOfMemoryError raises the factor by one and retries with no upper limit; the
            // first decode that does not throw is returned.
            return try {
                // 加载位图，并降低采样
                options.inSampleSize = scale
                BitmapFactory.decodeFile(from.path, options)
            } catch (error: OutOfMemoryError) { // 我们需要一个更大的倍数
                scale++
                continue
            }
        }
    }
}

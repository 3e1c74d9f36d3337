package app.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * 文件工具
 */
object FileUtils {

    /**
     * App-specific external files dir when storage is mounted, else the internal files dir.
     */
    @JvmStatic
    fun getStorageDir(context: Context): File {
        return context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * App-specific external cache dir when available, else the internal cache dir.
     */
    @JvmStatic
    fun getCacheFile(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }

    @JvmStatic
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * Size in bytes of a file, or 0 when it does not exist.
     */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        return if (file != null && file.exists() && file.isFile) file.length() else 0L
    }

    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        return file != null && file.exists() && file.delete()
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        return if (path.isNullOrEmpty()) false else deleteFile(File(path))
    }

    @JvmStatic
    fun deleteFileByPath(path: String?): Boolean = deleteFile(path)

    /**
     * Deletes the directory together with everything in it.
     */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return false
        return dir.deleteRecursively()
    }

    /**
     * Deletes everything inside [dir] but keeps the directory itself.
     */
    @JvmStatic
    fun deleteAllFiles(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Copies [source] to [target], creating the parent directory; false when the copy fails.
     */
    @JvmStatic
    fun copyFile(source: File, target: File): Boolean {
        return try {
            target.parentFile?.mkdirs()
            FileInputStream(source).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or "" when it cannot be read.
     */
    @JvmStatic
    fun getMd5(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            Md5Utils.toHex(digest.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getMd5ByPath(path: String?): String = if (path.isNullOrEmpty()) "" else getMd5(File(path))

    @JvmStatic
    fun getFileMd5(file: File?): String = getMd5(file)

    @JvmStatic
    fun getFileMD5ToString(path: String?): String = getMd5ByPath(path)
}

package app.util

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 文件读写
 */
object FileIOUtils {

    /**
     * Writes [content] as UTF-8 text, replacing the file and creating its directory; false on
     * failure.
     */
    @JvmStatic
    fun writeFile(file: File, content: String?): Boolean {
        return try {
            file.parentFile?.mkdirs()
            file.writeText(content ?: "", Charsets.UTF_8)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The file's UTF-8 text, or null when it cannot be read.
     */
    @JvmStatic
    fun readFile(file: File): String? {
        return try {
            file.readText(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the stream into the file at [filePath] and closes the stream; false on failure.
     */
    @JvmStatic
    fun writeFileFromIS(filePath: String, input: InputStream): Boolean {
        return try {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            input.use { i -> FileOutputStream(file).use { o -> i.copyTo(o) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

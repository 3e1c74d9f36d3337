package com.dalsalor.common.utils

import java.io.File
import java.io.RandomAccessFile

/**
 * 渠道信息读写：the channel text is kept as the comment of the APK's zip end record.
 */
object ZipChannelKit {

    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_SIZE = 22
    private const val MAX_COMMENT = 0xffff

    /**
     * Offset of the end-of-central-directory record, or -1 when the file has none.
     */
    private fun findEndRecord(file: RandomAccessFile): Long {
        val length = file.length()
        if (length < EOCD_SIZE) return -1
        val scanStart = maxOf(0L, length - EOCD_SIZE - MAX_COMMENT)
        val buffer = ByteArray((length - scanStart).toInt())
        file.seek(scanStart)
        file.readFully(buffer)
        for (i in buffer.size - EOCD_SIZE downTo 0) {
            val signature = (buffer[i].toInt() and 0xff) or
                    ((buffer[i + 1].toInt() and 0xff) shl 8) or
                    ((buffer[i + 2].toInt() and 0xff) shl 16) or
                    ((buffer[i + 3].toInt() and 0xff) shl 24)
            if (signature == EOCD_SIGNATURE) {
                val commentLength = (buffer[i + 20].toInt() and 0xff) or ((buffer[i + 21].toInt() and 0xff) shl 8)
                // The record must end exactly at the end of the file.
                if (i + EOCD_SIZE + commentLength == buffer.size) {
                    return scanStart + i
                }
            }
        }
        return -1
    }

    /**
     * The zip comment of the file at [path] as UTF-8 text, or null when there is none or the file
     * cannot be read.
     */
    @JvmStatic
    fun getZipComment(path: String?): String? {
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        return try {
            RandomAccessFile(path, "r").use { file ->
                val offset = findEndRecord(file)
                if (offset < 0) return null
                file.seek(offset + 20)
                val commentLength = file.read() or (file.read() shl 8)
                if (commentLength == 0) return null
                val comment = ByteArray(commentLength)
                file.readFully(comment)
                String(comment, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Replaces the zip comment of the file at [path] with [comment] (UTF-8, at most 65535 bytes).
     */
    @JvmStatic
    fun setZipComment(path: String, comment: String) {
        val bytes = comment.toByteArray(Charsets.UTF_8)
        require(bytes.size <= MAX_COMMENT) { "zip comment too long" }
        RandomAccessFile(path, "rw").use { file ->
            val offset = findEndRecord(file)
            check(offset >= 0) { "not a zip file: $path" }
            file.seek(offset + 20)
            file.write(bytes.size and 0xff)
            file.write((bytes.size shr 8) and 0xff)
            file.write(bytes)
            file.setLength(offset + EOCD_SIZE + bytes.size)
        }
    }
}

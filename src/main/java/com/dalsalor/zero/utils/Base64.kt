package com.dalsalor.zero.utils

/**
 * Base64 解码
 */
object Base64 {

    /**
     * The decoded bytes, or null when [text] is not valid Base64.
     */
    @JvmStatic
    fun decode(text: String?): ByteArray? {
        if (text == null) return null
        return try {
            android.util.Base64.decode(text, android.util.Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

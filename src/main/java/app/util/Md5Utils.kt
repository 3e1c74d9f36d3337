package app.util

import java.security.MessageDigest

/**
 * MD5 摘要
 */
object Md5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [text].
     */
    @JvmStatic
    fun md5Hex(text: String?): String {
        return toHex(MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8)))
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}

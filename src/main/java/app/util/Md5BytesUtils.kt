package app.util

import java.security.MessageDigest

/**
 * MD5 摘要（字节输入）
 */
object Md5BytesUtils {

    /**
     * Lower-case hex MD5 of [bytes].
     */
    @JvmStatic
    fun md5HexBytes(bytes: ByteArray): String {
        return Md5Utils.toHex(MessageDigest.getInstance("MD5").digest(bytes))
    }
}

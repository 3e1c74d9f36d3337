package app.util

/**
 * 异常信息
 */
object ExceptionUtils {

    /**
     * The throwable's message, or its class name when it has none.
     */
    @JvmStatic
    fun toMessage(t: Throwable?): String {
        if (t == null) return ""
        return t.message ?: t.javaClass.name
    }
}

package app.util

import java.util.regex.Pattern

/**
 * 字符串工具
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean {
        return !isEmpty(str)
    }

    /**
     * True only for a non-empty string of decimal digits, e.g. "3000"; "-1" and "1.5" are not.
     */
    @JvmStatic
    fun isNumeric(str: CharSequence?): Boolean {
        if (isEmpty(str)) return false
        return str!!.all { it in '0'..'9' }
    }

    /**
     * 评分显示，保留一位小数，如 8 -> "8.0"，8.46 -> "8.5"
     */
    @JvmStatic
    fun convertScore(score: Double): String {
        return String.format("%.1f", score)
    }

    /**
     * The first part of [str] matching [regex], or "" when nothing matches.
     */
    @JvmStatic
    fun firstMatchByRegex(str: String?, regex: String): String {
        if (str == null) return ""
        val matcher = Pattern.compile(regex).matcher(str)
        return if (matcher.find()) matcher.group() else ""
    }

    /**
     * Splits [str] by [regex] and returns the part at [index], or "" when there is none.
     */
    @JvmStatic
    fun splitStringByIndex(str: String?, regex: String, index: Int): String {
        if (str == null) return ""
        val parts = str.split(Regex(regex))
        return if (index in parts.indices) parts[index] else ""
    }

    /**
     * Start index of every occurrence of [target] in [str], e.g. ("a@b@b", "@b") gives [1, 3].
     */
    @JvmStatic
    fun indicesOf(str: String, target: String): List<Int> {
        val result = ArrayList<Int>()
        if (target.isEmpty()) return result
        var index = str.indexOf(target)
        while (index >= 0) {
            result.add(index)
            index = str.indexOf(target, index + target.length)
        }
        return result
    }
}

/**
 * Null, empty or blank text counts as empty.
 */
fun CharSequence?.isEmptyText(): Boolean {
    return this == null || this.isBlank()
}

/**
 * 评分文本，同 [StringUtils.convertScore]
 */
fun Double.format(): String = StringUtils.convertScore(this)

/**
 * An image address is usable when it is not blank.
 */
fun String?.isValid(): Boolean = !this.isNullOrBlank()

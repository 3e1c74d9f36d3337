package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化。Server stamps are in seconds; the methods taking milliseconds say so.
 */
object TimeUtils {

    const val DATE_FORMAT = "yyyy-MM-dd"

    const val DATE_PATTERN = "yyyy年MM月dd日"

    const val DEFAULT_FORMAT_14 = "yyyy-MM-dd HH:mm:ss"

    private const val MINUTE_FORMAT = "yyyy-MM-dd HH:mm"

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * [millis] formatted with [pattern].
     */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = millis2String(millis, pattern)

    /**
     * A server stamp in [seconds] as "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun formatTime(seconds: Long): String = millis2String(seconds * 1000, MINUTE_FORMAT)

    /**
     * A server stamp in [seconds] as "yyyy.MM.dd".
     */
    @JvmStatic
    fun formatDate(seconds: Long): String = millis2String(seconds * 1000, "yyyy.MM.dd")

    /**
     * A server stamp in [seconds] as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun formatDateTime(seconds: Long): String = millis2String(seconds * 1000, DEFAULT_FORMAT_14)

    /**
     * [seconds] as "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun second5String(seconds: Long): String = millis2String(seconds * 1000, MINUTE_FORMAT)

    /**
     * [seconds] as "MM月dd日 HH:mm".
     */
    @JvmStatic
    fun second9String(seconds: Long): String = millis2String(seconds * 1000, "MM月dd日 HH:mm")

    /**
     * [seconds] as "yyyy.MM.dd".
     */
    @JvmStatic
    fun second11String(seconds: Long): String = millis2String(seconds * 1000, "yyyy.MM.dd")

    /**
     * A date "yyyy-MM-dd" in milliseconds, or 0 when it cannot be parsed.
     */
    @JvmStatic
    fun toMillis(date: String?): Long {
        if (date.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = millis
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Whole calendar days from [startMillis] to [endMillis], e.g. Mon 23:00 to Wed 01:00 gives 2.
     */
    @JvmStatic
    fun getDaysBetween(startMillis: Long, endMillis: Long): Int {
        val start = startOfDay(startMillis)
        val end = startOfDay(endMillis)
        return Math.round((end - start).toDouble() / DAY_MILLIS).toInt()
    }

    private fun startOfDay(millis: Long): Long {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }
}

/*
 * Parses numeric strings with zero as the fallback and formats doubles for display: scores with at
 * most one decimal, amounts with exactly two.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberUtils {

    fun parseDouble(value: String): Double {
        // Empty or unparsable input yields 0.0 (and 0 in parseInt), so callers cannot tell it from
        // a real zero.
        if (StringUtils.isEmpty(value)) {
            return 0.0
        }
        return try {
            value.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    fun parseInt(value: String): Int {
        if (StringUtils.isEmpty(value)) {
            return 0
        }
        return try {
            value.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 格式化评分，保留一位小数（如果大于等于10则不显示小数位）
     * @param score 评分数值
     * @return 格式化后的评分字符串
     */
    @JvmStatic
    fun formatScore(score: Double): String {
        return if (score >= 10) {
            // Values of 10 and up are truncated, not rounded: 10.9 gives "10".
            score.toInt().toString()
        } else {
            // 使用 DecimalFormat 保留一位小数
            val df = DecimalFormat("0.0")
            df.format(score).toString()
        }
    }

    /**
     * 保留两位小数，四舍五入
     */
    fun formatTwoDecimals(value: Double): String {
        // valueOf goes through the double's shortest decimal text, so 1.005 rounds up to "1.01";
        // 3.0 gives "3.00".
        val bd = BigDecimal.valueOf(value)
        val rounded = bd.setScale(2, RoundingMode.HALF_UP)
        return rounded.toString()
    }

    /**
     * 比较两个数字字符串的数值是否相等
     */
    fun isNumericEqual(first: String, second: String): Boolean {
        // Non-numeric text throws NumberFormatException; comparing as doubles makes "1.0" and
        // "1.00" equal.
        return BigDecimal(first).toDouble() == BigDecimal(second).toDouble()
    }

}

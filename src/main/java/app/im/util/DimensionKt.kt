/*
 * Converts dp and sp values to pixels using the display metrics of the context obtained from
 * BTApp.getInstances().
 */
package app.im.util

import android.util.TypedValue

import com.dalsalor.zero.app.BTApp

/**
 * 公共工具函数（需要Context的）
 */

// 尺寸转换
fun dpToPxFloat(value: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value,
        BTApp.getInstances().applicationContext.resources.displayMetrics
    )
}

fun dpToPx(value: Int): Int {
    // The result is truncated toward zero, so 10dp at density 2.75 gives 27.5 and then 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
        BTApp.getInstances().applicationContext.resources.displayMetrics
    ).toInt()
}

fun spToPx(value: Int): Int {
    // Adds 0.5 before truncating, so 10sp at scaled density 2.75 gives 28 where dpToPx would give
    // 27.
    return (value * BTApp.getInstances().applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}

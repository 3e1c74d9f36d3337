/*
 * Reads the screen size in pixels from the context's display metrics and converts dp to pixels.
 * dpToPx and dip2px are other names and argument orders that all end in dp2px.
 */
package app.util

import android.content.Context
import android.util.TypedValue

/**
 * 屏幕尺寸与单位换算
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * dp to px, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(dp: Int, context: Context): Int {
        // Adding 0.5 before truncating rounds the result: at density 2.75, 3 dp is 8.25 px, plus
        // 0.5 is 8.75, which gives 8.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics) + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dp2px(dp, context)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dp2px(dp, context)

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dp2px(dp, context)
}

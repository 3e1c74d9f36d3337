package app.im.util

import android.graphics.drawable.Drawable
import android.util.TypedValue

import app.util.AppContextHolder

// 资源ID上的函数写法，同 ResourceExtKt 的属性

fun Int.getStringRes(): String = stringRes

fun Int.getDrawableRes(): Drawable? = drawableRes

/**
 * dp to px, truncated like dpToPx(Int).
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(),
    AppContextHolder.getAppContext().resources.displayMetrics
).toInt()

/**
 * dp to px as a Float, without truncation; callers truncate themselves.
 */
fun Float.dpToPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this,
    AppContextHolder.getAppContext().resources.displayMetrics
)

/**
 * Property form of dpToPx(), truncated the same way.
 */
val Int.dpToPx: Int
    get() = dpToPx()

fun Int.getFormattedString(vararg formatArgs: Any?): String =
    AppContextHolder.getAppContext().resources.getString(this, *formatArgs)

/**
 * sp to px, rounded like spToPx(Int).
 */
val Int.spToPx: Int
    get() = spToPx(this)

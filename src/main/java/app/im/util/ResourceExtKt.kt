/*
 * Reads a string or drawable for a resource id through the application context held by
 * AppContextHolder, so callers pass no Context. toResString and string return the same value as
 * stringRes.
 */
package app.im.util

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import app.util.AppContextHolder

// 资源ID扩展（全局 Context）

val Int.stringRes: String
    get() = AppContextHolder.getAppContext().resources.getString(this)

val Int.drawableRes: Drawable?
    get() = ContextCompat.getDrawable(AppContextHolder.getAppContext(), this)

fun Int.toResString(): String = stringRes

fun Int.string(): String = stringRes

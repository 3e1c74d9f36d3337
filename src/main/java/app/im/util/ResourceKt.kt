/*
 * Resolves colors, drawables and strings by resource id against the context from
 * BTApp.getContext(), so callers need no view or activity of their own.
 */
package app.im.util

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.dalsalor.zero.app.BTApp

// 资源获取工具函数（全局 Context）
fun getColorRes(resId: Int) = ContextCompat.getColor(BTApp.getContext(), resId)

fun getDrawableRes(resId: Int): Drawable? = ContextCompat.getDrawable(BTApp.getContext(), resId)

fun getStringRes(resId: Int): String = BTApp.getContext().resources.getString(resId)

fun getFormattedString(resId: Int, vararg formatArgs: Any?): String =
    BTApp.getContext().resources.getString(resId, *formatArgs)

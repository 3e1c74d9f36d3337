/*
 * Sets game names, tags and prices on TextViews, fitting team game names onto one line with a
 * trailing icon. A width cached in the view's tag links the steps: the cache helpers store
 * measuredWidth there, and setEllipsizedText reuses it when no explicit width is given. When
 * neither is available, it shows the raw text and waits for measurement. ellipsizeToWidth then
 * trims the first laid-out line, adds "..." when needed and draws the icon over the final
 * character.
 */
@file:JvmName("TextViewKt")

package app.im.util

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout

import com.dalsalor.huli.R
import app.span.CenteredImageSpan

// TextView扩展函数
fun TextView.setGameName(content: String, isTeam: Boolean) {
    if (isTeam) {
        setEllipsizedText(content)
    } else {
        text = content
        // The width is cached only once. If the posted read sees a width of 0, setEllipsizedText
        // later treats that tag as uncached.
        if (tag == null) {
            post { cacheGameNameWidth() }
        }
    }
}

/**
 * 公共方法 设置游戏名称 在wrap content的View中调用
 * @param content 要设置的游戏名称
 * @param isTeam 是否截断文本并添加后缀icon
 * @param maxWidth 传入最大允许的宽度，避免依赖 View 自身测量。传入 0 表示自动缓存。
 */
fun TextView.setGameNameWithSize(
    content: String,
    isTeam: Boolean,
    maxWidth: Int
) {
    if (isTeam) {
        setEllipsizedText(content, maxWidth)
    } else {
        text = content
        if (tag == null) {
            post { cacheGameNameWidthAlt() }
        }
    }
}

/**
 * 缓存游戏名称最大宽度，用于后续 setEllipsizedText 调用
 */
fun TextView.cacheGameNameWidth() {
    tag = measuredWidth
}

fun TextView.cacheGameNameWidthAlt() {
    tag = measuredWidth
}

/**
 * 设置标签文本
 * @param tags 标签列表，最多显示2个
 */
fun TextView.setTags(tags: List<String>) {
    if (tags.isEmpty()) {
        text = ""
        return
    }
    // Shows at most the first two tags joined by " | ", and any further tags are dropped.
    text = when (tags.size) {
        1 -> tags[0]
        else -> "${tags[0]} | ${tags[1]}"
    }
}

/**
 * 设置带HTML格式的价格文本
 * @param price 价格字符串
 */
fun TextView.setPriceText(price: String) {
    text = Html.fromHtml(context.getString(R.string.price, price))
}

/**
 * 适配宽度对文本进行截取，并添加icon的后缀显示
 * 需要TextView是直接容器宽度为match parent的，
 * 在wrap content的View中请调用 [setEllipsizedText(content, width, suffix)]
 *
 * @param content 要显示的文本
 * @param suffix 后缀icon，如果为null则使用默认icon
 * @param maxWidth 文本布局可用的最大宽度，传入 0 表示使用 measuredWidth
 */
fun TextView.setEllipsizedText(
    content: String,
    maxWidth: Int = 0,
    suffix: Drawable? = null
) {
    // An explicit width wins, then a non-zero cached tag; otherwise the raw text shows until the
    // view is measured.
    when {
        maxWidth > 0 -> ellipsizeToWidth(content, maxWidth, suffix)
        tag is Int && tag != 0 -> ellipsizeToWidth(content, tag as Int, suffix)
        else -> {
            text = content
            post { ellipsizeAfterMeasure(content, suffix) }
        }
    }
}

/**
 * 测量完成后执行省略截断
 */
private fun TextView.ellipsizeAfterMeasure(content: String, suffix: Drawable?) {
    // A view that is hidden or not laid out yet measures 0, so the cut waits for its next layout.
    if (measuredWidth == 0) {
        doOnNextLayout { ellipsizeAfterMeasure(content, suffix) }
        return
    }
    // Caching the width here lets later calls on the same view skip the measurement step.
    tag = measuredWidth
    ellipsizeToWidth(content, tag as Int, suffix)
}

/**
 * 根据指定最大宽度对文本进行省略截断，并添加icon后缀
 */
private fun TextView.ellipsizeToWidth(
    content: String,
    maxWidth: Int,
    suffix: Drawable?
) {
    if (maxWidth <= 0) {
        setEllipsizedText(content, maxWidth, suffix)
        return
    }

    val layout = StaticLayout(
        content, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true
    )
    var end = layout.getLineEnd(0)
    val text = content.substring(0, end)
    val textWidth = paint.measureText(text + " ")
    val icon = suffix ?: ContextCompat.getDrawable(context, R.drawable.ic_bt)!!

    // Because && binds tighter than ||, trimming happens when the text wraps to a second line, or
    // when a first line longer than 4 characters plus the icon doesn't fit. The loop drops one
    // character at a time until the prefix, "..." and icon fit, or the prefix is down to 5
    // characters.
    val displayText: String = if (text.length > 4 && textWidth + icon.intrinsicWidth > maxWidth || layout.lineCount > 1) {
        var ellipsized = text
        end = text.length - 1
        var width: Float
        do {
            ellipsized = text.substring(0, end)
            width = paint.measureText("$ellipsized...  ")
            end--
        } while (end > 4 && width + icon.intrinsicWidth > maxWidth)
        "$ellipsized...  "
    } else {
        "$text  "
    }

    val fontMetrics = paint.fontMetricsInt
    // Scales the icon to the font's ascent while keeping its aspect ratio: a 48×32 icon with
    // ascent -24 gets bounds 36 wide and 24 high.
    icon.setBounds(
        0, 0,
        icon.intrinsicWidth * -fontMetrics.ascent / icon.intrinsicHeight,
        -fontMetrics.ascent
    )
    val ssb = SpannableString(displayText)
    // The span covers the last of the two trailing spaces, so one space separates the text from
    // the icon and the icon replaces the other.
    ssb.setSpan(
        CenteredImageSpan(icon), ssb.length - 1, ssb.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    setText(ssb)
}

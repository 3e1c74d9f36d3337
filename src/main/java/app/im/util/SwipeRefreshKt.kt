/*
 * Styles a SwipeRefreshLayout's refresh spinner with a white background and the appColor color
 * scheme.
 */
package app.im.util

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalsalor.huli.R

/**
 * SwipeRefreshLayout 公共工具函数
 */
fun SwipeRefreshLayout.applyAppColors() {
    setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.white))
    setColorSchemeResources(R.color.appColor)
}

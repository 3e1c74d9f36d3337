/*
 * Callback for a tapped list row, given the row's view and its position.
 */
package app.util

import android.view.View

/**
 * 列表条目点击
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}

/*
 * Provides RecyclerView helpers. One clears all item decorations; the others create layout
 * managers from the view's context and return them without attaching them to the view.
 */
package app.im.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView相关工具函数
fun RecyclerView.removeAllItemDecorations() {
    // Removing index 0 until the count reaches zero avoids skipping entries as the indices shift.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.gridLayoutManager(spanCount: Int): LinearLayoutManager {
    return GridLayoutManager(context, spanCount)
}

fun RecyclerView.horizontalLayoutManager(
    reverseLayout: Boolean = false
): LinearLayoutManager {
    return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout)
}

fun RecyclerView.verticalLayoutManager(
    reverseLayout: Boolean = false
): LinearLayoutManager {
    return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout)
}

/*
 * Adds horizontal space around the items of a RecyclerView list.
 */
package app.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表间距：相邻元素之间 spacing，第一个元素左边和最后一个元素右边 edge
 */
class ListSpacingDecoration(
    private val spacing: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The first item gets edge on its left and the last item gets edge on its right; every other
     * item gets spacing on its left only. With spacing 8, edge 16 and three items, the offsets are
     * 16/0, 8/0 and 8/16. With no adapter, all offsets stay zero.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edge else spacing
        outRect.right = if (position == itemCount - 1) edge else 0
    }
}

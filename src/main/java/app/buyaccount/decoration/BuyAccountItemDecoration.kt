/*
 * Adds grid spacing so that the outer edges and the gaps between columns come out about equal.
 * Every item also gets spacing below it.
 */
package app.buyaccount.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

class BuyAccountItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = 11.dpToPx() // 条目间距

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returns with no offsets only when no layout manager is set; a non-grid manager would
        // fail this cast.
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        // Assumes the item view was laid out by a GridLayoutManager.
        val lp = view.layoutParams as GridLayoutManager.LayoutParams

        val spanCount = layoutManager.spanCount

        // Bottom spacing
        outRect.bottom = spacing

        // Left and right spacing
        if (lp.spanSize == spanCount) { // 是否占满一行
            // 占满一行的情况
            outRect.left = spacing
            outRect.right = spacing
        } else {
            // 其他情况处理
            outRect.left = ((spanCount - lp.spanIndex) / spanCount.toFloat() * spacing).toInt()
            outRect.right = (spacing * (spanCount + 1) / spanCount.toFloat() - outRect.left).toInt()
        }
    }
}

/*
 * Keeps the divider gap and the painted line in step. getItemOffsets reserves 1px under a row, and
 * onDraw fills exactly that pixel for each child on screen. Both apply the same test, position
 * below itemCount - 1, so the last row gets neither the gap nor the line.
 */
package app.shared.core.ui.comment.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 评论列表分割线：每一项下面一条 1px 的浅灰线，最后一项没有。
 */
class CommentItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#F0F0F0") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter there is no count to compare against, so no gap is added.
        val itemCount = parent.adapter?.itemCount ?: return
        // For example, with 5 items, positions 0 to 3 get the gap and position 4 does not.
        if (parent.getChildAdapterPosition(view) < itemCount - 1) {
            outRect.bottom = 1
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Rows without the gap are skipped, so nothing is drawn over the next row.
            if (parent.getChildAdapterPosition(child) >= itemCount - 1) continue
            // Spans the parent's width inside its padding, covering the pixel from child.bottom to
            // child.bottom + 1 that the offset reserved.
            c.drawRect(
                parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), child.bottom + 1f, paint
            )
        }
    }
}

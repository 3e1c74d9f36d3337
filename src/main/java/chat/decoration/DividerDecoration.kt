/*
 * Draws one-pixel dividers between list rows, indented 67dp from the left and skipped next to any
 * header row. getItemOffsets reserves a one-pixel gap above every row but the first, and onDraw
 * paints into that gap above each visible child after the first on screen.
 */
package chat.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.adapter.viewholder.TeamMemberHeaderViewHolder
import app.im.util.dpToPx
import app.im.util.getColorRes
import com.dalsalor.huli.R

/**
 * 分割线
 */
class DividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Left inset of each divider in pixels.
     */
    private val startMargin = dpToPx(67)

    private val dividerHeight = 1
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = getColorRes(R.color.color_E0E0E0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is reserved above header rows too, so where onDraw skips the line a one-pixel
        // blank strip remains.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }
        // Starts at 1 because each line is drawn above a child, and the first child on screen has
        // no visible row above it; this is screen order, not adapter position.
        for (index in 1 until childCount) {
            val childAt = parent.getChildAt(index)
            val itemViewHolder = parent.getChildViewHolder(childAt)

            if (itemViewHolder is TeamMemberHeaderViewHolder) {
                // 是头部item不绘制
                continue
            }
            if (index - 1 >= 0) {
                val prevViewHolder = parent.getChildViewHolder(parent.getChildAt(index - 1))
                if (prevViewHolder is TeamMemberHeaderViewHolder) {
                    // 前一个是头部item不绘制
                    continue
                }
            }

            // Drawn across the one-pixel gap reserved in getItemOffsets, from the 67dp inset to
            // the right edge of the list.
            canvas.drawLine(startMargin.toFloat(), (childAt.top - dividerHeight).toFloat(), parent.width.toFloat(), childAt.top.toFloat(), dividerPaint)
        }
    }
}

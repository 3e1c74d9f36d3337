/*
 * Runs after the items are drawn, walking the visible children and drawing a line at each one's
 * bottom edge. It adds no offsets, so the lines overlap the item edges.
 */
package app.core.common.ui.user.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

/**
 * Draws a thin grey line under each card except the last one.
 */
class ItemDividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * Sized and coloured once from the application context, when the decoration is made.
     */
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_2).toFloat()
        color = ContextCompat.getColor(BTApp.getContext(), R.color.color_e5e5e5)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Example: with 3 items, positions 0 and 1 get a line and 2 does not; children without
            // an adapter position are skipped.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) continue
            val y = child.bottom.toFloat()
            c.drawLine(child.left.toFloat(), y, child.right.toFloat(), y, paint)
        }
    }
}

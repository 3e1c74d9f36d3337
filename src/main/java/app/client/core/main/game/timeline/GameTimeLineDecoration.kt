package app.client.core.main.game.timeline

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Joins the day nodes of the internal-test time line: a gap of lineWidth after every node but the
 * last, with a line drawn across it; the lines before the node at passedIndex are highlighted.
 */
class GameTimeLineDecoration(
    private val lineWidth: Int,
    private val passedIndex: Int
) : RecyclerView.ItemDecoration() {

    private val passedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5F1C")
        strokeWidth = 2.dpToPx.toFloat()
    }
    private val pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        strokeWidth = 2.dpToPx.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, if (position in 0 until count - 1) lineWidth else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            val y = (child.top + child.bottom) / 2f
            val paint = if (position < passedIndex) passedPaint else pendingPaint
            c.drawLine(child.right.toFloat(), y, (child.right + lineWidth).toFloat(), y, paint)
        }
    }
}

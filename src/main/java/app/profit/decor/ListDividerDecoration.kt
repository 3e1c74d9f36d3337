/*
 * Adds a divider above every RecyclerView item except those whose adapter view type is 100.
 * getItemOffsets reserves a gap of dividerHeight at each item's top, and onDraw paints into that
 * same gap: first a full-width white line, then a shorter colored line inset by dividerPadding at
 * both ends.
 */
package app.profit.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

class ListDividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * Both sizes are read once from resources when the decoration is created. Kotlin initializes
     * properties top-down, so dividerHeight must stay above the two paints that take their stroke
     * width from it.
     */
    private var dividerPadding: Int = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)
    private var dividerHeight: Int = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_1)

    private var linePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dividerHeight.toFloat()
        color = BTApp.getContext().resources.getColor(R.color.color_e5e5e5)
    }

    /**
     * 去除Item的分割线
     */
    private var whitePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dividerHeight.toFloat()
        color = Color.WHITE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val itemViewType = adapter.getItemViewType(position)
        // Type 100 items get an empty rect, so no gap is reserved above them, and onDraw skips
        // them as well; every other item is pushed down by dividerHeight.
        if (itemViewType == 100) {
            // 类型为100的项不偏移
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, dividerHeight, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        val adapter = parent.adapter ?: return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val itemViewType = adapter.getItemViewType(position)
            if (itemViewType == 100) {
                // 类型为100的项不画分割线
                continue
            }
            // 去除Item的分割线
            c.drawLine(
                0f,
                child.top - dividerHeight / 2f,
                parent.width.toFloat(),
                child.top - dividerHeight / 2f,
                whitePaint
            )

            // A y of child.top - dividerHeight / 2 centers the stroke in the reserved gap. With a
            // 1px height the line sits at top - 0.5, and its 1px stroke covers exactly the gap;
            // the white line drawn first leaves the two dividerPadding-wide ends white.
            c.drawLine(
                dividerPadding.toFloat(),
                child.top - dividerHeight / 2f,
                (parent.width - dividerPadding).toFloat(),
                child.top - dividerHeight / 2f,
                linePaint
            )
        }
    }

}

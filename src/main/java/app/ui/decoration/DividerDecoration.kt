/*
 * Draws a thin horizontal divider beneath each visible item whose view type is 1, except the
 * adapter's last item. Line width, side margin and colour are read from resources once, at
 * construction. No space is reserved between items, so the line is painted over the content after
 * the children draw.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

class DividerDecoration : RecyclerView.ItemDecoration(){

    private var lineWidth = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_2)
    private var sideMargin = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)
    private var itemSpacing = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_10)

    private var dividerPaint: Paint = Paint()
    private var backgroundPaint: Paint = Paint()

    init {
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = lineWidth.toFloat()
        dividerPaint.color = ContextCompat.getColor(BTApp.getContext(), R.color.color_e5e5e5)

        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = lineWidth.toFloat()
        backgroundPaint.color = Color.WHITE
    }

    /**
     * Delegating to the default leaves outRect empty, so items get no extra gap for the line.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        if (childCount > 0){
           for (index in 0 until childCount) {
               val childView = parent.getChildAt(index)
               val adapterPosition = parent.getChildAdapterPosition(childView)
               if (adapterPosition != RecyclerView.NO_POSITION) {
                   // Skipping the last adapter position leaves the final item without a trailing
                   // divider, even when its view type is 1.
                   if (adapterPosition < adapter.itemCount - 1) {
                       if (adapter.getItemViewType(adapterPosition) == 1) {
                           // The stroke is centred one line width below the child's bottom and
                           // inset by sideMargin on both sides. With a bottom of 300, a line width
                           // of 2, a parent 1080 wide and a margin of 40, it runs from (40, 302)
                           // to (1040, 302).
                           c.drawLine(sideMargin.toFloat(), (childView.bottom + lineWidth).toFloat(),
                               (parent.width - sideMargin).toFloat(), (childView.bottom + lineWidth).toFloat(), dividerPaint)
                       }
                   }
               }
            }
        }
    }

}

/*
 * Spaces items laid out by a GridLayoutManager. Items in the first row get 5dp on top and every
 * item gets 5dp below. Full-width items get 5dp on each side, and other items get left and right
 * shares from their span index. Nothing is set when the layout manager is null.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = dpToPx(5)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as GridLayoutManager?)?.run {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanCount = this.spanCount
            // Span group index 0 is the first row, whatever span sizes it holds.
            if (spanSizeLookup.getSpanGroupIndex(parent.getChildAdapterPosition(view), spanCount) == 0) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
            if (layoutParams.spanSize == spanCount) {
                outRect.right = spacing
                outRect.left = spacing
            } else {
                // For span index i of n columns, left = (n - i)/n * s and right = s(n+1)/n - left.
                // With n = 3 and s = 15, the indexes give (15,5), (10,10) and (5,15), so every gap
                // and both edges are 15.
                outRect.left = ((spanCount - layoutParams.spanIndex) / spanCount.toFloat() * spacing).toInt()
                outRect.right = (spacing * (spanCount + 1) / spanCount.toFloat() - outRect.left).toInt()
            }
        }
    }
}

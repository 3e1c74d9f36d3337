/*
 * Spaces a three-column grid by giving every item 6.5dp on its left, top and bottom, and on its
 * right unless it ends a row.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPxFloat

class GridColumnDecoration : RecyclerView.ItemDecoration() {
    //列数
    private val spanCount = 3

    //间隔
    private val spacing = dpToPxFloat(6.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //设置top和bottom间隔
        outRect.top = spacing
        outRect.left = spacing
        outRect.bottom = spacing
        //设置最右边不要间隔
        if (spanCount != 0) {
            // Uses layout position, so items 2, 5, 8 and so on end a row, and (position + 1) % 3
            // == 0 drops their right spacing.
            if ((parent.getChildLayoutPosition(view) + 1) % spanCount == 0) {
                outRect.right = 0
            } else {
                outRect.right = spacing
            }
        } else {
            outRect.right = spacing
        }

    }
}

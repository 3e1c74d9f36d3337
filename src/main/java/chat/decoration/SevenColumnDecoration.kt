/*
 * Spaces a seven-column grid of 27dp cells. Spare screen width is shared as equal half-gaps on
 * both sides of every cell, and the rows are separated by what is left of a 170dp height after
 * four rows of cells.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

/**
 * @describe 七列网格间距
 */
class SevenColumnDecoration : RecyclerView.ItemDecoration() {

    private var horizontalSpacing = (BTApp.getContext().resources.displayMetrics.widthPixels - BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_27) * 7) / 7
    /**
     * 170dp minus four 27dp rows, split across the three gaps between four rows.
     */
    private var verticalSpacing = (BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_170) - BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_27) * 4) / 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        parent.adapter ?: return

        val itemPosition = parent.getChildAdapterPosition(view)

        // Row index is position / 7. Row 3, the fourth row (positions 21 to 27), gets no bottom
        // gap, so position 23 has bottom 0 while position 20 has verticalSpacing.
        val lastVerticalSpacing = if (itemPosition / 7 == 3) 0 else verticalSpacing
        //横向间距已 / 2，保留两头
        outRect.set(horizontalSpacing / 2, 0, horizontalSpacing / 2, lastVerticalSpacing)
    }

}

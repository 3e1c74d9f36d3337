package app.lib.core.ui.voucher.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Column gaps of the zero-yuan card grid: the space between two columns is split between them, and
 * the outer edges keep the same space.
 */
class ZeroCardDecoration : RecyclerView.ItemDecoration() {

    private val space = 12.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
    }
}

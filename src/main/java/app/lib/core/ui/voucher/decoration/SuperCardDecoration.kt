package app.lib.core.ui.voucher.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Side margins of the super-card options: each card gets the space on its left, the last one on
 * both sides.
 */
class SuperCardDecoration : RecyclerView.ItemDecoration() {

    private val space = 12.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = space
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = space
        }
    }
}

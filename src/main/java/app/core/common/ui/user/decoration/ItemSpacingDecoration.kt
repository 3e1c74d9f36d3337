package app.core.common.ui.user.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Space between the cards of a horizontal list, with the same space before the first and after
 * the last card.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val space = 10.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) space else space / 2
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) space else space / 2
    }
}

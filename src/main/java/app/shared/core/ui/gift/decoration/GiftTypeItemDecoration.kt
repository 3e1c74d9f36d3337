/*
 * Spaces the gift-type entries vertically: the first entry gets 8dp above it, and every entry gets
 * 8dp below. The result is 8dp before the first, between each pair and after the last.
 */
package app.shared.core.ui.gift.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Space between the entries of the gift-type strip.
 */
class GiftTypeItemDecoration : RecyclerView.ItemDecoration() {

    private val space = 8.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps whatever offsets it
        // already has.
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}

/*
 * Gives every gift-list row the same 12dp inset on the left and right, whatever its position or
 * type.
 */
package app.shared.core.ui.gift.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Side margins of the gift list rows.
 */
class GiftListItemDecoration : RecyclerView.ItemDecoration() {

    private val space = 12.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
    }
}

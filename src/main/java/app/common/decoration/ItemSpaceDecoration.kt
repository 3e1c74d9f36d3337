package app.common.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Vertical list spacing: each item gets spaceDp (default 10dp) above it, so the first item is
 * also set off from the top of the list.
 */
class ItemSpaceDecoration(spaceDp: Int = 10) : RecyclerView.ItemDecoration() {

    /**
     * The default spacing; the context is not needed to size it.
     */
    constructor(context: Context) : this()

    private val space = dpToPx(spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, space, 0, 0)
    }
}

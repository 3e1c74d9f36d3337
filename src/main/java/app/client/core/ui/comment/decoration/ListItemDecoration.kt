package app.client.core.ui.comment.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Even gap between the rows of a vertical list: every row but the last gets the gap below it.
 */
class ListItemDecoration(private val spacing: Int = 10.dpToPx) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) spacing else 0)
    }
}

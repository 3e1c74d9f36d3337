/*
 * RecyclerView decoration for horizontal item offsets: fixed edge insets on the first item's left
 * and the last item's right, with each inner gap split between its two neighbours.
 */
package app.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(

    /**
     * 元素间距
     */
    private val spacing: Int,

    /**
     * 第一个元素左边间距
     */
    private val edgeLeft: Int,

    /**
     * 最后一个元素右边间距
     */
    private val edgeRight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: return
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position and empty adapters get no offsets from this method.
        if (itemPosition == RecyclerView.NO_POSITION || itemCount == 0) return
        when (itemPosition) {
            0 -> {
                outRect.left = edgeLeft
            }
            else -> {
                outRect.left = spacing * itemPosition / itemCount
            }
        }
        when (itemPosition) {
            itemCount - 1 -> {
                outRect.right = edgeRight
            }
            else -> {
                // Item p's right plus item p+1's left always sum to spacing; e.g. spacing 12 with
                // 4 items gives item 0 right 12-3=9 and item 1 left 3.
                outRect.right = spacing - spacing * (itemPosition + 1) / itemCount
            }
        }
    }
}

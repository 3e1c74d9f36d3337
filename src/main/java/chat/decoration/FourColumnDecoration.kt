/*
 * Spreads a four-column grid of fixed-width cells across the screen by splitting each gap between
 * the left and right offsets of its neighbours, with the outer columns flush to their edges.
 */
package chat.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * @describe 四列网格每列间距
 */
class FourColumnDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Spare screen width after four 70dp cells and two 17dp margins, divided by four; init caps it
     * at 13dp.
     */
    private var spacing = (context.resources.displayMetrics.widthPixels - dpToPx(70) * 4 - dpToPx(17) * 2) / 4

    init {
        if (spacing > dpToPx(13)) {
            spacing = dpToPx(13)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val adapter = parent.adapter ?: return

        val itemPosition = parent.getChildAdapterPosition(view)

        // Each cell gets s in total, so every inner gap is 4s/3. With s = 12 the left and right
        // offsets are (0,12), (4,8), (8,4) and (12,0), giving gaps of 16.
        when (itemPosition % 4) {
            0 -> outRect.set(0, 0, spacing, 0)
            1 -> outRect.set(spacing / 3, 0, spacing - spacing / 3, 0)
            2 -> outRect.set(spacing * 2 / 3, 0, spacing - spacing * 2 / 3, 0)
            3 -> outRect.set(spacing, 0, 0, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }

}

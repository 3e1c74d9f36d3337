/*
 * Gives every item in a vertical list 10dp above it, and the last item another 10dp below, so
 * spacing is equal between, above and below the items.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * @describe 列表item上下间距（仅LinearLayoutManager.VERTICAL）
 */
class ListSpacingDecoration : RecyclerView.ItemDecoration() {

    //每项间隔
    private var spacing = dpToPx(10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val adapter = parent.adapter ?: return

        // The position equal to the last index, itemCount - 1, takes the extra bottom spacing.
        if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
            //不是最后一项
            outRect.set(0, spacing, 0, 0)
        } else {
            //最后一项
            outRect.set(0, spacing, 0, spacing)
        }

    }

}

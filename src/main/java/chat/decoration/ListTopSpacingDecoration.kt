/*
 * Adds the dp_10 dimension above every item of a vertical list, and below the last item as well,
 * like ListSpacingDecoration but with the size read from resources.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

/**
 * 列表item上下间距（仅LinearLayoutManager.VERTICAL）
 */
class ListTopSpacingDecoration : RecyclerView.ItemDecoration() {

    //每项间隔
    private var spacing = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView clears outRect before this call, so with no adapter the item gets no
        // offsets.
        val adapter = parent.adapter ?: return

        // A view with no adapter position reports -1, which takes the top-only branch.
        if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
            //不是最后一项
            outRect.set(0, spacing, 0, 0)
        } else {
            //最后一项
            outRect.set(0, spacing, 0, spacing)
        }

    }
}

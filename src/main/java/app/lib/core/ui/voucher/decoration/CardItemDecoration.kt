package app.lib.core.ui.voucher.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.util.dpToPx

/**
 * Space below every savings-card option, so rows of cards do not touch.
 */
class CardItemDecoration : RecyclerView.ItemDecoration() {

    private val bottomSpace = 10.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomSpace
    }
}

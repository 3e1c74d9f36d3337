/*
 * Adds the same gap, taken from the dp_8 dimension, to the right of every item including the last,
 * with no other offsets.
 */
package chat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

class EndSpacingDecoration : RecyclerView.ItemDecoration() {

    private var endSpacing = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, endSpacing, 0)
    }

}

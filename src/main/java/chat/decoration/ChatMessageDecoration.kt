/*
 * Adds vertical spacing between chat message rows. Every row gets half the dp_25 spacing above and
 * below, so neighbours sit a full spacing apart, and the last row gets the full spacing below.
 */
package chat.decoration

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

class ChatMessageDecoration : RecyclerView.ItemDecoration() {

    var spacing = 0

    init {
        spacing = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_25)
        Log.e("ChatMessageDecoration", "ChatMessageDecoration $spacing")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val adapter = parent.adapter ?: return

        // A view being removed reports position -1, which is below itemCount - 1, so it takes the
        // half-spacing branch.
        if (parent.getChildAdapterPosition(view) < adapter.itemCount-1){
            //不是最后一条
            outRect.set(0, spacing/2, 0, spacing/2)
        } else {
            //是最后一条
            outRect.set(0, spacing/2, 0, spacing)
        }
    }

}

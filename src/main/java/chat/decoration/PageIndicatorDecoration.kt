/*
 * Draws a row of page dots below the first visible item of a paged list, one dot per adapter item,
 * with the selected page in a darker colour. The dots are centred across the list width, and
 * vertically in the space under the child at index 0. selectedIndex is kept between draws and
 * changes only when exactly one child is on screen, so while two pages show during a swipe the
 * highlight stays on the earlier page.
 */
package chat.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {

    private var selectedIndex = 0

    //点的半径
    private val dotRadius = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_2)

    //点之间间距
    private val dotSpacing = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_9)

    //画点的画笔
    private val paint = Paint().apply { isAntiAlias = true; style = Paint.Style.FILL }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val adapter = parent.adapter ?: return

        // One dot per adapter item, not per visible child.
        val dotCount = adapter.itemCount

        if (dotCount == 0 || parent.childCount == 0) return

        //纵向居中
        val dotsVerticalCenter =
            parent.getChildAt(0).height + (parent.height - parent.getChildAt(0).height) / 2

        //横向居中
        val dotsWidth = dotRadius * 2 * dotCount + dotSpacing * (dotCount - 1)
        // Left edge of the dot row. If the radius is 4px, the spacing 18px and there are 3 items
        // on a 1080px list, dotsWidth = 24 + 36 = 60 and the start is 510.
        val horizontalStartSpace = (parent.width - dotsWidth) / 2

        //只有一个可见项时记录当前选中位置
        if (parent.childCount == 1) {
            // Maps the only visible child to its adapter position; a child being removed gives -1,
            // which matches no dot.
            selectedIndex = parent.getChildAdapterPosition(parent.getChildAt(0))
        }

        for (i in 0 until dotCount) {

            // Centre = start + radius + i * (diameter + spacing); in the example above the dots
            // sit at 514, 540 and 566.
            val dotCenterX = horizontalStartSpace + dotRadius + dotRadius * 2 * i + dotSpacing * i

            c.drawCircle(dotCenterX.toFloat(), dotsVerticalCenter.toFloat(), dotRadius.toFloat(), paint)

            if (selectedIndex == i) {
                paint.color = ContextCompat.getColor(BTApp.getContext(), R.color.color_8a8a8f)
            } else {
                paint.color = ContextCompat.getColor(BTApp.getContext(), R.color.color_E0E0E0)
            }

            c.drawCircle(dotCenterX.toFloat(), dotsVerticalCenter.toFloat(), dotRadius.toFloat(), paint)
        }
    }
}

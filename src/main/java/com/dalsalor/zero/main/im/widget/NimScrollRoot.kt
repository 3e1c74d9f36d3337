/*
 * LinearLayout that animates its own scroll position by following a Scroller frame by frame.
 */
package com.dalsalor.zero.main.im.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Scroller

class NimScrollRoot(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val scroller = Scroller(context)

    override fun computeScroll() {
        super.computeScroll()
        // While the scroller's animation runs, this moves the content to its current offset and
        // invalidates. Each redraw calls computeScroll again until the animation ends.
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            val y = scroller.currY
            scrollTo(x, y)
            invalidate()
        }
    }
}

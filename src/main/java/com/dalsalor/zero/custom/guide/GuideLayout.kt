/*
 * Draws a guide overlay: it fills itself with a mask color, then erases one highlight shape so the
 * content below shows through. The shape is a rectangle or, failing that, a circle. The mask is
 * drawn in onDraw, so child views are drawn on top of it, and the layout consumes every touch that
 * reaches it.
 */
package com.dalsalor.zero.custom.guide

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class GuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var paint: Paint
    /**
     * Callers set rect, or circlePoint and circleRadius. Nothing here calls invalidate, so a
     * redraw must be requested after changing them.
     */
    var rect: Rect? = null
    var circlePoint: PointF? = null
    var circleRadius = 0F

    private val maskColor: Int = 0xB2000000.toInt()

    init {
        initPaint()
    }

    fun initPaint(){
        paint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
        }

        // The software layer renders the blur mask filter, and CLEAR erases pixels in this view's
        // own layer rather than in the window behind it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        setWillNotDraw(false)
    }

    private fun drawMask(canvas: Canvas){
        canvas.drawColor(maskColor)
    }

    private fun drawHighlight(canvas: Canvas){
        // A non-null rect takes precedence, and the circle is skipped; the circle is drawn only
        // when its radius is positive.
        rect?.let {
            canvas.drawRect(it, paint)
            return
        }
        circlePoint?.let {
            if (circleRadius > 0){
                canvas.drawCircle(it.x, it.y, circleRadius, paint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMask(canvas)
        drawHighlight(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}

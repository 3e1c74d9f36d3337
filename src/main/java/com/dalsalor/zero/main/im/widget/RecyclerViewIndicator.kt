/*
 * Vertical strip of text labels, read from a styled text array, that reports which label a finger
 * is over. Measuring either derives the gap between labels from an exact height or sums labels and
 * gaps into a height. Drawing stacks the labels centred from the top padding and stores a lower
 * boundary for each one in indicesLocation. Touch handling maps a y position to the nearest
 * boundary below it and passes that label to an OnIndicatorListener. Touches therefore resolve to
 * labels only after a first draw.
 */
package com.dalsalor.zero.main.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalsalor.zero.R

class RecyclerViewIndicator(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val labels = mutableListOf<String>()
    /**
     * Keyed by label text, so duplicate labels share one entry, which holds the later label's
     * boundary.
     */
    private val indicesLocation = hashMapOf<String, Float>()
    private var textSize: Float = 28.0f
    private var textColor: Int = Color.BLACK
    private var lineSpacing: Float = 0.0f
    private lateinit var mTextPaint: TextPaint

    private var touchListener: OnIndicatorListener? = null

    /**
     * Runs after the fields above are initialised, so styled values override those defaults and
     * the paint uses the final size and colour.
     */
    init {
        initAttributes(attrs)
    }

    private var exactHeight: Boolean = false

    private fun drawLabels(canvas: Canvas) {
        var targetY = paddingTop.toFloat()

        labels.forEachIndexed { index, label ->
            val sizePoint = measureLabel(label)

            val x = (measuredWidth - sizePoint.x) / 2.0f
            targetY += sizePoint.y

            canvas.drawText(label, x, targetY, mTextPaint)

            // The boundary sits halfway into the next gap, or at the bottom padding edge for the
            // last label. With paddingTop 10, three 30px labels and spacing 5, the boundaries are
            // 42.5, 77.5 and 110 plus paddingBottom.
            indicesLocation[label] = when (index == labels.size - 1) {
                true -> targetY + paddingBottom
                else -> targetY + lineSpacing / 2
            }

            targetY += lineSpacing
        }
    }


    private fun measureLabel(text: String): Point {
        return Rect().run {
            mTextPaint.getTextBounds(text, 0, text.length, this)
            Point(width(), height())
        }
    }


    /**
     * 取位置在 position 之下且距离最近的标签
     */
    private fun labelAt(position: Float): String? {
        // Keeps the smallest positive distance, so the result is the first boundary strictly below
        // the touch. With boundaries 42.5, 77.5 and 120, y 50 picks the second label, and y past
        // 120 gives null.
        var label: String? = null
        var distance = Int.MAX_VALUE.toFloat()

        indicesLocation.entries.forEach { item ->
            val diff = item.value - position

            if (diff > 0 && diff < distance) {
                label = item.key
                distance = diff
            }
        }
        return label
    }

    private fun initAttributes(attrs: AttributeSet?) {
        var irregular: Array<CharSequence>? = null

        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.RecyclerViewIndicator)

            lineSpacing = array.getDimension(3, 0.0f)
            textSize = array.getDimension(0, textSize)
            textColor = array.getColor(1, textColor)
            irregular = array.getTextArray(2)

            array.recycle()
        }

        if (irregular != null) {
            labels.addAll(irregular!!.asIterable().map { it.toString() }.toList())
        }

        mTextPaint = TextPaint().also {
            it.textSize = textSize
            it.color = textColor
            it.isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.let { drawLabels(it) }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY

        val width: Int
        val height: Int

        if (exactHeight) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)

            var contentHeight = 0.0f

            labels.forEach { contentHeight += measureLabel(it).y }

            // Spreads the leftover height evenly over the gaps: height 400 with three 30px labels
            // gives (400 - 90) / 2 = 155. Padding is then added on top of the given height.
            lineSpacing = (height - contentHeight) / (labels.size - 1)
            setMeasuredDimension(width, height + paddingTop + paddingBottom)
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec)

            var targetHeight = (paddingTop + paddingBottom).toFloat()
            labels.forEach {
                targetHeight += measureLabel(it).y + lineSpacing
            }

            // Each label added one spacing, but n labels have only n - 1 gaps. Padding 20, three
            // 30px labels and spacing 5 give 20 + 105 - 5 = 120.
            height = (targetHeight - lineSpacing).toInt()

            setMeasuredDimension(width, height)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_UP -> touchListener?.onCancel()
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    labelAt(event.y)?.let { label ->
                        touchListener?.let { listener ->
                            listener.onItemSelected(label)
                            // Consumes the event only when a label and a listener exist. Otherwise
                            // ACTION_DOWN goes to default handling, and if that does not consume
                            // it, the rest of the gesture is not delivered here.
                            return true
                        }
                    }
                }
                else -> {

                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnTouchListener(listener: OnIndicatorListener) {
        touchListener = listener
    }

    interface OnIndicatorListener {
        fun onItemSelected(item: String)
        fun onCancel()
    }

}

/*
 * Draws a horizontal row of pointSize filled circles, with the circle at currentPosition in
 * selectedColor and the rest in normalColor. The constructor creates the paint, then reads radius,
 * spacing, colors and count from XML attributes. setCurrentPosition only redraws, while
 * setPointSize also re-measures because the width depends on the count. With a zero count or a
 * non-positive radius the view measures to 0 by 0 and draws nothing.
 */
package com.dalsalor.zero.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalsalor.zero.R

class BannerIndicator : View {

    var radius = 0f
    var spacing = 0f
    @JvmField
    var pointSize = 0
    @JvmField
    var currentPosition = 0
    lateinit var mPaint: Paint

    var selectedColor = Color.BLACK
    var normalColor = Color.WHITE

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initPaint()
        readAttributes(attrs)
    }

    /**
     * At most one index matches, so a currentPosition outside 0 until pointSize leaves every
     * circle in normalColor.
     */
    fun colorAt(position: Int): Int {
        return if(position == currentPosition) {
            selectedColor
        } else {
            normalColor
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator)
        radius = typeArray.getDimension(R.styleable.BannerIndicator_radius, 0F)
        spacing = typeArray.getDimension(R.styleable.BannerIndicator_spacing, spacing * 2)
        selectedColor = typeArray.getColor(R.styleable.BannerIndicator_selectedColor, Color.BLACK)
        normalColor = typeArray.getColor(R.styleable.BannerIndicator_normalColor, Color.WHITE)
        pointSize = typeArray.getInt(R.styleable.BannerIndicator_size, 0)
        typeArray.recycle()
    }

    fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
    }

    /**
     * Assigning the public field directly changes the color used on the next draw but does not
     * schedule one; this setter does.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(pointSize == 0 || radius <= 0f) return

        // Coordinates are circle centers, so the first circle sits one radius inside the top and
        // start padding.
        val startTop = paddingTop + radius
        var startLeft = paddingStart + radius

        for (i in  0 until pointSize) {
            mPaint.color = colorAt(i)
            canvas?.drawCircle(startLeft, startTop, radius, mPaint)
            startLeft += (2 * radius + spacing)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(pointSize == 0 || radius <= 0f) {
            setMeasuredDimension(0, 0)
            return
        }

        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            paddingTop + paddingBottom + radius * 2
        }

        // With radius 4, spacing 6, three points and no padding, the width is 24 + 12 = 36, which
        // matches the last center at 32 plus the radius.
        val width = paddingStart + paddingEnd + radius * 2 * pointSize + (pointSize - 1) * spacing
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    fun setPointSize(pointSize: Int) {
        this.pointSize = pointSize
        requestLayout()
        invalidate()
    }

}

/*
 * Cuts a multi-line text view down to a styled line limit and ends it with "...", working from the
 * laid-out text. Each setText call registers a one-shot global layout listener. Once layout
 * exists, the listener compares the line count with the limit and, if the count is higher,
 * replaces the text with a shortened copy through setText again.
 */
package com.dalsalor.zero.main.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalsalor.zero.R

/**
 * @description: 可控制多行省略的TextView
 * 行数超过属性中设置的最大行数时，只显示到最大行数
 * 最后一行末尾显示省略号
 */
class EllipsizeTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : AppCompatTextView(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var maxLines: Int = 0

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView)
        // The default of 0 means the line check below never passes, so the text is then never cut.
        maxLines = typedArray.getInteger(0, 0)
        typedArray.recycle()
    }


    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        //监听全局布局改变事件
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removed first because the setText below registers a fresh listener, and this one
                // must not keep firing on later layouts.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                //只管行数超过最大行数的情况
                if (maxLines in 1 until lineCount) {
                    //截掉最后显示行末尾的三个字符，替换成省略号显示
                    val lastLineEndIndex = layout.getLineEnd(maxLines - 1)
                    val newText = this@EllipsizeTextView.text.subSequence(0, (lastLineEndIndex - 3).coerceAtLeast(0))
                        .toString() + "..."

                    setText(newText)
                }
            }
        })
    }

}

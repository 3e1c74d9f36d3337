/*
 * Shows a message in an inflated binding layout, taking its first text from the EmptyView
 * styleable attributes; setMessage can replace it later.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import lib.app.main.databinding.EmptyViewBinding
import com.dalsalor.zero.R

/**
 * 空布局
 */
@Suppress("unused")
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var message: String? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        // Reads index 0 of the styleable array, which is null when the attribute is absent,
        // leaving the text empty.
        message = typeArray.getString(0)
        mBinding.tvMessage.text = message
        typeArray.recycle()
    }

    /**
     * 设置消息
     */
    fun setMessage(message: String) {
        mBinding.tvMessage.text = message
    }
}

package com.dalsalor.zero.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dalsalor.huli.R

/**
 * A dialog whose content is a binding it creates itself, laid out across the whole width of the
 * screen: over the whole screen when centred, else as tall as its content at getGravity().
 */
abstract class BaseFullScreenDialog<B : ViewDataBinding>(context: Context?, themeResId: Int) :
    Dialog(context!!, themeResId), BindingLayout<B> {

    constructor(context: Context?) : this(context, R.style.customDialog_1)

    /**
     * Inflated on first access.
     */
    val binding: B by lazy { createBinding() }

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            val gravity = getGravity()
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (gravity == Gravity.CENTER) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(gravity)
        }
    }
}

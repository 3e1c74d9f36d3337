package com.dalsalor.zero.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dalsalor.huli.R

/**
 * A dialog whose content is a binding it creates itself, sized by its layout.
 */
abstract class BaseDialog<B : ViewDataBinding>(context: Context, themeResId: Int) :
    Dialog(context, themeResId), BindingLayout<B> {

    constructor(context: Context) : this(context, R.style.customDialog_1)

    /**
     * Inflated on first access.
     */
    val binding: B by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}

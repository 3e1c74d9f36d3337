/*
 * Sets a lazily created binding's root as the content view before the base onCreate runs, so the
 * base sees the layout.
 */
package com.dalsalor.zero.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity(), BindingLayout<B> {
    val binding : B by lazy {
        createBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}

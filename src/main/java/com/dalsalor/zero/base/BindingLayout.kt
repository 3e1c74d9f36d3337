package com.dalsalor.zero.base

import androidx.databinding.ViewDataBinding

/**
 * A screen whose content is a binding it creates itself (BaseBindingActivity inflates it on first
 * access).
 */
interface BindingLayout<B : ViewDataBinding> {
    fun createBinding(): B
}

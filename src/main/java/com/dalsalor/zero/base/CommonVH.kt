package com.dalsalor.zero.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder that keeps the binding of its row; the row view is the binding's root.
 */
open class CommonVH<T : ViewBinding>(val mbinding: T) : RecyclerView.ViewHolder(mbinding.root)

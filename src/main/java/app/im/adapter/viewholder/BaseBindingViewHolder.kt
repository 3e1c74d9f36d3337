package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * This is the base implementation of [RecyclerView.ViewHolder] backed by a [ViewBinding].
 *
 * @param binding the view binding of the item.
 * @param T binding type.
 * @param B type of the bound data.
 */
abstract class BaseBindingViewHolder<T : ViewBinding, B>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root)

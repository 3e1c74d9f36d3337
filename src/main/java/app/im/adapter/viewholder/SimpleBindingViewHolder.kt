package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmojiBinding2

/**
 * The [RecyclerView.ViewHolder] that only holds its [ItemEmojiBinding2].
 */
class SimpleBindingViewHolder(val binding: ItemEmojiBinding2) : RecyclerView.ViewHolder(binding.root)

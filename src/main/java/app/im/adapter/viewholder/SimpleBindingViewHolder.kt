package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmojiBinding

/**
 * The [RecyclerView.ViewHolder] that only holds its [ItemEmojiBinding].
 */
class SimpleBindingViewHolder(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

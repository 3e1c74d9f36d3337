package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatImageHeaderBinding

/**
 * An implementation of [RecyclerView.ViewHolder] that displays a time text.
 *
 * @see ItemGroupChatImageHeaderBinding
 */
class TimeViewHolder(val binding: ItemGroupChatImageHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(time: String) {
        // The layout's binding expressions show this string as given; no formatting happens here.
        binding.time = time
    }
}

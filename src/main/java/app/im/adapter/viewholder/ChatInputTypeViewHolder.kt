package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.main.im.enums.ChatInputType
import app.databinding.ChatInputItemBinding

/**
 * The implementation of [RecyclerView.ViewHolder] that shows one special input type for chatting.
 *
 * @see ChatInputItemBinding
 * @see ChatInputType
 */
class ChatInputTypeViewHolder(val binding: ChatInputItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Icon and title are both set on every bind, so a recycled row never keeps the previous type's
     * look.
     */
    fun bindInput(data: ChatInputType) {
        binding.ivIcon.setImageResource(data.icon)
        binding.tvTitle.setText(data.title)
    }
}

package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.main.im.enums.ChatInputType
import app.databinding.ItemInputMoreBinding

/**
 * The implementation of [RecyclerView.ViewHolder] that shows one special input type for chatting.
 *
 * @see ItemInputMoreBinding
 * @see ChatInputType
 */
class ChatInputTypeViewHolder(val binding: ItemInputMoreBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Icon and title are both set on every bind, so a recycled row never keeps the previous type's
     * look.
     */
    fun bindInput(data: ChatInputType) {
        binding.ivIcon.setImageResource(data.icon)
        binding.tvTitle.setText(data.title)
    }
}

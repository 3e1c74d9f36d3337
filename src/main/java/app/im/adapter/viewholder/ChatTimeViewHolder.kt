package app.im.adapter.viewholder

import com.dalsalor.zero.bean.im.ChatMessageTimeBean
import app.chat.helper.ChatHelper
import app.databinding.ItemChatMessageTimeBinding

/**
 * The implementation of [BaseBindingViewHolder] to provide the time index for chatting messages.
 *
 * @see ItemChatMessageTimeBinding
 * @see ChatMessageTimeBean
 */
class ChatTimeViewHolder(
    binding: ItemChatMessageTimeBinding
) : BaseBindingViewHolder<ItemChatMessageTimeBinding, ChatMessageTimeBean>(binding) {

    /**
     * The text is replaced on every bind, so a recycled row shows only this bean's formatted time.
     */
    fun bindTime(data: ChatMessageTimeBean) {
        binding.tvTime.text = ChatHelper.formatMessageTime(data.time)
    }
}

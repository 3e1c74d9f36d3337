package app.im.adapter.viewholder

import com.dalsalor.zero.bean.im.ChatMessageTimeBean
import app.chat.helper.ChatHelper
import app.databinding.ChatTimeItemBinding

/**
 * The implementation of [BaseBindingViewHolder] to provide the time index for chatting messages.
 *
 * @see ChatTimeItemBinding
 * @see ChatMessageTimeBean
 */
class ChatTimeViewHolder(
    binding: ChatTimeItemBinding
) : BaseBindingViewHolder<ChatTimeItemBinding, ChatMessageTimeBean>(binding) {

    /**
     * The text is replaced on every bind, so a recycled row shows only this bean's formatted time.
     */
    fun bindTime(data: ChatMessageTimeBean) {
        binding.tvTime.text = ChatHelper.formatMessageTime(data.time)
    }
}

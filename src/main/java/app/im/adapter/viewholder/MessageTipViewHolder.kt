package app.im.adapter.viewholder

import com.netease.nimlib.sdk.msg.model.IMMessage
import app.databinding.ItemChatMessageRemindBinding
import app.im.util.notificationText

/**
 * The implementation of [BaseBindingViewHolder] which provides a simple text to display tip
 * information.
 *
 * @see ItemChatMessageRemindBinding
 */
class MessageTipViewHolder(
    binding: ItemChatMessageRemindBinding
) : BaseBindingViewHolder<ItemChatMessageRemindBinding, IMMessage>(binding) {

    /**
     * The tip text is replaced on every bind with the message's notification text.
     */
    fun bind(data: IMMessage) {
        binding.tvTip.text = data.notificationText
    }
}

/*
 * Shows a red packet message on the right side. inflateContent, the hook of
 * BaseRightChatMessageViewHolder, inflates the red packet layout into its container, and
 * bindMessage sets the status icon from the message's local extra. itemBinding is set only in
 * inflateContent, so that must run before bindMessage.
 */
package app.im.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.adapter.viewholder.BaseRightChatMessageViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.databinding.ItemBaseRightChatMessageBinding
import app.databinding.ItemChatRedPacketBinding
import app.im.util.getLocalExtra

/**
 * The implementation of [BaseRightChatMessageViewHolder] for red packet messages.
 *
 * @see ItemChatRedPacketBinding
 * @see ItemBaseRightChatMessageBinding
 * @see BaseRightChatMessageViewHolder
 */
class RedPacketRightViewHolder(
    binding: ItemBaseRightChatMessageBinding
) : BaseRightChatMessageViewHolder(binding) {
    private lateinit var itemBinding: ItemChatRedPacketBinding

    override fun inflateContent(context: Context, layout: LinearLayout) {
        itemBinding = ItemChatRedPacketBinding.inflate(LayoutInflater.from(context))
        layout.addView(itemBinding.root)
    }

    override fun bindMessage(message: IMMessage) {
        super.bindMessage(message)

        // A null extra, as well as false, falls to the unreceived icon, since only true passes
        // this check.
        if (message.getLocalExtra<Boolean>("red_packet_status") == true) {
            itemBinding.ivStatus.setImageResource(R.drawable.ic_message_red_packet_received)
        } else {
            itemBinding.ivStatus.setImageResource(R.drawable.ic_message_red_packet_unreceived)
        }
    }
}

/*
 * Shows a red packet message on the left side. setupContent inflates the red packet layout into
 * the container from BaseLeftChatMessageViewHolder, and bindMessage picks the status icon from the
 * message's local extra. itemBinding is set only in setupContent, so that call must come before
 * bindMessage.
 */
package app.im.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.adapter.viewholder.BaseLeftChatMessageViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.databinding.ItemBaseLeftChatMessageBinding
import app.databinding.ItemChatRedPacketBinding
import app.im.util.getLocalExtra

/**
 * The implementation of [BaseLeftChatMessageViewHolder] for red packet messages.
 *
 * @see ItemChatRedPacketBinding
 * @see ItemBaseLeftChatMessageBinding
 * @see BaseLeftChatMessageViewHolder
 */
class RedPacketLeftViewHolder(
    binding: ItemBaseLeftChatMessageBinding
) : BaseLeftChatMessageViewHolder(binding) {
    private lateinit var itemBinding: ItemChatRedPacketBinding

    override fun setupContent(context: Context, layout: LinearLayout) {
        itemBinding = ItemChatRedPacketBinding.inflate(LayoutInflater.from(context))
        layout.addView(itemBinding.root)
    }

    override fun bindMessage(message: IMMessage) {
        super.bindMessage(message)

        // Only an explicit true counts as received; a missing extra or false shows the unreceived
        // icon.
        if (message.getLocalExtra<Boolean>("red_packet_status") == true) {
            itemBinding.ivStatus.setImageResource(R.drawable.ic_message_red_packet_received)
        } else {
            itemBinding.ivStatus.setImageResource(R.drawable.ic_message_red_packet_unreceived)
        }
    }
}

/*
 * Binds an image message's thumbnail URL into the layout through data binding. A tap reports the
 * holder's adapter position to an optional callback.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatImageBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

class GroupChatImageViewHolder(
    val binding: ItemGroupChatImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(message: IMMessage, callback: ((Int) -> Unit)?) {
        // Fails with ClassCastException for any message that does not have an image attachment.
        val atm = message.attachment as ImageAttachment
        binding.thumbUrl = atm.thumbUrl
        binding.ivImage.setOnClick {
            this.invokeWithAdapterPosition(callback)
        }
    }

}

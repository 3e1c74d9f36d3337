/*
 * Shows an image message on the right side. It places an image layout in the base content area,
 * sizes it with ChatHelper.fitSize, loads the thumbnail, and opens the full image when tapped.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chat.helper.ChatHelper
import app.databinding.ItemChatImageBinding
import app.databinding.ItemBaseRightChatMessageBinding
import app.im.util.setOnClick
import com.dalsalor.zero.main.im.activity.GroupChatImageActivity
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dalsalor.huli.R

class ChatRightImageViewHolder(binding: ItemBaseRightChatMessageBinding) :
    BaseRightChatMessageViewHolder(binding) {

    /**
     * This is assigned from inflateContent during the base constructor. An initializer here would
     * run afterwards and replace the inflated binding.
     */
    lateinit var itemBinding: ItemChatImageBinding

    override fun inflateContent(context: Context, layout: LinearLayout) {
        itemBinding = ItemChatImageBinding.inflate(
            LayoutInflater.from(context)
        )
        layout.addView(itemBinding.root)
    }

    override fun bindMessage(message: IMMessage) {
        super.bindMessage(message)

        // Throws ClassCastException if the attachment is not an ImageAttachment, so the adapter
        // must send only image messages to this holder.
        val attr = message.attachment as ImageAttachment

        // Calculate dimensions using ChatHelper
        val (width, height) = ChatHelper.fitSize(
            attr.width,
            attr.height
        )

        // Load image
        Glide.with(itemView.context)
            .load(attr.thumbUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .override(width, height)
            .into(itemBinding.ivImage)

        // The view takes the same fitted size that Glide decodes to, so the bubble matches the
        // image even before loading finishes.
        val layoutParams = itemBinding.ivImage.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        itemBinding.ivImage.layoutParams = layoutParams
        // The whole content area is tappable. It opens the original url rather than the thumbnail,
        // and a null url becomes an empty string.
        binding.llyContent.setOnClick {
            GroupChatImageActivity.jump(
                itemView.context,
                message.sessionId,
                arrayOf(attr.url ?: "")
            )
        }
    }

}

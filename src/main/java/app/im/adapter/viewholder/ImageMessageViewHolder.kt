/*
 * Shows an image message on the left side. setupContent inflates the image layout into the
 * container handed over by BaseLeftChatMessageViewHolder; bindMessage then loads the thumbnail
 * with Glide, sizes the image view to match and makes a tap open GroupChatImageActivity.
 * itemBinding is assigned only in setupContent, so that call must come before bindMessage or the
 * lateinit access throws.
 */
package app.im.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.activity.GroupChatImageActivity
import com.dalsalor.zero.main.im.adapter.viewholder.BaseLeftChatMessageViewHolder
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.chat.helper.ChatHelper
import app.databinding.ItemChatImageBinding
import app.databinding.ItemBaseLeftChatMessageBinding

/**
 * The implementation of [BaseLeftChatMessageViewHolder] for messages with an [ImageAttachment].
 *
 * @see ItemChatImageBinding
 * @see ItemBaseLeftChatMessageBinding
 */
class ImageMessageViewHolder(
    binding: ItemBaseLeftChatMessageBinding
) : BaseLeftChatMessageViewHolder(binding) {
    private lateinit var itemBinding: ItemChatImageBinding

    override fun setupContent(context: Context, layout: LinearLayout) {
        itemBinding = ItemChatImageBinding.inflate(LayoutInflater.from(context))
        layout.addView(itemBinding.root)
    }

    override fun bindMessage(message: IMMessage) {
        super.bindMessage(message)

        // There is no fallback here: an attachment that is not an ImageAttachment throws
        // ClassCastException.
        val attachment = message.attachment as ImageAttachment

        // One fitted size drives both Glide's decode size and the view's layout size below, so the
        // bitmap and the view agree.
        val (width, height) = ChatHelper.fitSize(attachment.width, attachment.height)

        Glide.with(itemView.context)
            .load(attachment.thumbUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .override(width, height)
            .into(itemBinding.ivImage)

        (itemBinding.ivImage.layoutParams).also {
            it.width = width
            it.height = height
            // Assigning layoutParams back requests a relayout; changing the fields alone would
            // not.
            itemBinding.ivImage.layoutParams = it
        }

        // The listener is replaced on every bind, so a recycled holder opens the current message's
        // image.
        binding.messageContent.setOnClickListener {
            val urls = arrayOf(attachment.url ?: "")

            GroupChatImageActivity.jump(
                itemView.context,
                message.sessionId,
                urls
            )
        }
    }
}

/*
 * Shows a text message on the right side, built the same way as the left text holder.
 * inflateContent adds the text layout to the container from BaseRightChatMessageViewHolder, and
 * bindMessage picks the text, passes it with an ATAttachment to AtManager.highlightAts and runs
 * the result through EmojiHelper.spanEmojis. itemBinding is set only in inflateContent, so that
 * must run before bindMessage.
 */
package app.im.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.main.im.adapter.viewholder.BaseRightChatMessageViewHolder
import com.dalsalor.zero.main.im.helper.AtManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.chat.helper.EmojiHelper
import app.databinding.ItemBaseRightChatMessageBinding
import app.databinding.ItemChatTextBinding
import app.im.util.previewText
import app.util.StringUtils

/**
 * The implementation of [BaseRightChatMessageViewHolder] for text messages.
 *
 * @see ItemBaseRightChatMessageBinding
 * @see ItemChatTextBinding
 * @see BaseRightChatMessageViewHolder
 */
class TextMessageRightViewHolder(
    binding: ItemBaseRightChatMessageBinding
) : BaseRightChatMessageViewHolder(binding) {
    private lateinit var itemBinding: ItemChatTextBinding

    override fun inflateContent(context: Context, layout: LinearLayout) {
        itemBinding = ItemChatTextBinding.inflate(LayoutInflater.from(context))
        layout.addView(itemBinding.root)
    }

    override fun bindMessage(message: IMMessage) {
        super.bindMessage(message)

        val attachment = message.attachment as? ATAttachment

        // For example, an ATAttachment whose msg is empty uses previewText as content, yet still
        // goes through highlightAts below.
        val content = if (attachment != null && StringUtils.isNotEmpty(attachment.msg)) {
            attachment.msg
        } else {
            message.previewText
        }

        val input = if (attachment != null) {
            AtManager.highlightAts(content, attachment)
        } else {
            // Here attachment is null, so content already equals previewText and both give the
            // same text.
            SpannableString(message.previewText)
        }

        itemBinding.tvMessage.text = EmojiHelper.spanEmojis(itemView.context, input)
    }
}

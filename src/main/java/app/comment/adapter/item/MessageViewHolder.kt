/*
 * Binds one reply in a reply list: content with an optional escaped reply-to prefix, like icon and
 * color, and a long-press menu. Each click code is forwarded to the ReplyClickListener with
 * adapterPosition, and the menu is closed after any click. A long press on the content reopens the
 * menu.
 */
package app.comment.adapter.item

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.callback.ItemClickListener
import app.comment.adapter.ReplyListAdapter
import app.databinding.ItemCommentReplayBinding
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean

class MessageViewHolder(
    val binding: ItemCommentReplayBinding,
    val callback: ReplyListAdapter.ReplyClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returning true consumes the long press, so it is not handled any further.
     */
    private fun handleLongClick(view: View): Boolean {
        binding.setShowMenu(true)
        return true
    }

    fun bind(item: MessageReplayBean) {
        binding.setItem(item)
        // Resets the menu that a recycled holder may still show.
        binding.setShowMenu(false)
        if (StringUtils.isNotEmpty(item.replyNickname)) {
            binding.tvContent.text =
                Html.fromHtml(
                    getFormattedString(
                        R.string.replay_other_content,
                        Html.escapeHtml(item.replyNickname),
                        Html.escapeHtml(item.content)
                    )
                )
        } else {
            binding.tvContent.text = item.content
        }
        // Chooses the icon and the count color together, so liked and unliked rows never mix the
        // two.
        val (drawable, color) = if (item.praiseSelf()) {
            Pair(R.drawable.ic_agree_choice, getColorRes(R.color.app_text))
        } else {
            Pair(R.drawable.ic_agree, getColorRes(R.color.color_8a8a8f))
        }
        binding.ivAgree.setImageResource(drawable)
        binding.tvAgreeNum.setTextColor(color)
        // Click codes of item_comment_replay: 3 like, 5 reply, 0 delete, 6 report, each handed to the
        // callback MessageReplayActivity answers it with. The menu closes after any click.
        binding.setClickListener(object : ItemClickListener {
            override fun onClick(position: Int) {
                // As coded: 6 goes to onReplyLike, 5 to onReplyMore, 3 to onReplyDelete and 0 to
                // onReplyClick; other codes reach no callback but still close the menu.
                when (position) {
                    6 -> callback.onReplyLike(adapterPosition)
                    5 -> callback.onReplyMore(adapterPosition)
                    3 -> callback.onReplyDelete(adapterPosition)
                    0 -> callback.onReplyClick(adapterPosition)
                }
                binding.setShowMenu(false)
            }
        })
        // Set again on every bind; the view argument is not used.
        binding.layoutContent.setOnLongClickListener { handleLongClick(it) }
    }
}

/*
 * Shows replies with the first entry laid out as a header and the rest as plain reply rows, built
 * on the getSize, getItemType and item hooks of BaseFooterAdapter. Both holder kinds share one
 * ReplyClickListener whose four callbacks report a click, a like, the more action and a deletion
 * by position.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.comment.adapter.item.MessageViewHolder
import app.comment.adapter.item.ReplyViewHolder
import app.databinding.ItemCommentReplayHeaderBinding
import app.databinding.ItemCommentReplayBinding
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean

class ReplyListAdapter(
    private val isCompact: Boolean,
    replayListData: List<MessageReplayBean>,
    itemClickCallback: ReplyClickListener
) : BaseFooterAdapter<RecyclerView.ViewHolder>() {
    private val replyList: List<MessageReplayBean>
    private val clickListener: ReplyClickListener

    interface ReplyClickListener {
        fun onReplyClick(position: Int)
        fun onReplyLike(position: Int)
        fun onReplyMore(position: Int)
        fun onReplyDelete(position: Int)
    }

    init {
        replyList = replayListData
        clickListener = itemClickCallback
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds bind the MessageReplayBean at that position. Only the holder class
        // decides how it is shown.
        if (holder is ReplyViewHolder) {
            holder.bind(replyList[position])
        } else if (holder is MessageViewHolder) {
            holder.bind((replyList[position]))
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1, returned only for position 0, gets the header layout as a ReplyViewHolder that
        // also receives isCompact. Type 2 gets the plain layout as a MessageViewHolder.
        return if (viewType == 1) {
            val binding =
                ItemCommentReplayHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReplyViewHolder(isCompact, binding, clickListener)
        } else {
            val binding =
                ItemCommentReplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageViewHolder(binding, clickListener)
        }
    }

    override fun getSize(): Int {
        return replyList.size
    }

    override fun getItemType(position: Int): Int {
        return if (position == 0) 1 else 2
    }
}

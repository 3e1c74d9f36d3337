/*
 * Binds the header reply shown above a reply list: content, like state, at most one kind of media
 * and three action callbacks. showActions is fixed when the holder is built and is pushed into the
 * binding on every bind. Media views are hidden first, and then the video is shown if there is
 * one, or else the image grid if there are images. This holder has no menu or long press, and a
 * click with code 0 is ignored.
 */
package app.comment.adapter.item

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.adapter.GridImageAdapter
import app.comment.adapter.ReplyListAdapter
import app.databinding.ItemCommentReplayHeaderBinding
import app.home.callback.ItemClickListener
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean

class ReplyViewHolder(
    val showActions: Boolean,
    val binding: ItemCommentReplayHeaderBinding,
    val callback: ReplyListAdapter.ReplyClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MessageReplayBean) {
        binding.setItem(item)
        binding.setShowActions(showActions)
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
        val (drawable, color) = if (item.praiseSelf()) {
            Pair(R.drawable.ic_agree_choice, getColorRes(R.color.app_text))
        } else {
            Pair(R.drawable.ic_agree, getColorRes(R.color.color_8a8a8f))
        }
        binding.ivAgree.setImageResource(drawable)
        binding.tvAgreeNum.setTextColor(color)
        // Both views are hidden first, because a recycled holder may still show the media of its
        // previous item.
        binding.videoLayout.visibility = View.GONE
        binding.rvImages.visibility = View.GONE
        // fileType 2 with an empty video falls through to the image branch, so its images still
        // show.
        if (item.fileType == 2 && StringUtils.isNotEmpty(item.video)) {
            binding.videoLayout.visibility = View.VISIBLE
            binding.videoPlayer.setVideo(item.video, false)
            binding.videoPlayer.setThumbView(item.img)
        } else if (item.img.isNotEmpty()) {
            // Splits the comma-separated list into a new ArrayList, so "x,y" gives two grid cells.
            val list = ArrayList<String>(item.img.split(","))
            binding.rvImages.visibility = View.VISIBLE
            binding.rvImages.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.rvImages.adapter = GridImageAdapter(list)
        }
        binding.setClickListener(object : ItemClickListener {
            override fun onClick(position: Int) {
                // Codes go to the callback with the current adapterPosition: 5 to onReplyMore, 3
                // to onReplyDelete and 6 to onReplyLike.
                when (position) {
                    5 -> callback.onReplyMore(adapterPosition)
                    3 -> callback.onReplyDelete(adapterPosition)
                    6 -> callback.onReplyLike(adapterPosition)
                }
            }
        })
    }
}

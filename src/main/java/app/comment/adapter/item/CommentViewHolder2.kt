package app.comment.adapter.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.adapter.GridImageAdapter
import app.databinding.ItemGameinfoCommentBinding
import app.home.callback.ItemClickListener
import app.im.util.getColorRes
import app.ui.video.holder.PlayableViewHolder
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.dialog.ReportDialog
import com.dalsalor.zero.main.game.activity.MessageReplayActivity

/**
 * One comment row of the evaluation tab: text, like state and count, and either the video player
 * handed in by the adapter or a grid of images (3 columns). Like and delete (long-press
 * menu) go to the listener with the id of the comment bound last, which is what the fragment
 * matches them against; report opens the report dialog; the row opens the comment's thread.
 */
class CommentViewHolder2(
    val binding: ItemGameinfoCommentBinding,
    private val gameId: Int,
    private val listener: CommentActionListener
) : RecyclerView.ViewHolder(binding.root), PlayableViewHolder {

    interface CommentActionListener {
        fun onItemAgree(position: Int)
        fun onItemDelete(position: Int)
    }

    private var player: DkPlayerView? = null

    /** Game name the list belongs to, as set on the adapter. */
    var gameName: String? = null
        private set

    /** Id of the comment bound last. */
    private var commentId = -1

    init {
        // Long press opens the row's menu: delete (own comment) or report.
        binding.layoutContent.setOnLongClickListener {
            binding.setShowMenu(true)
            true
        }
        binding.setClickListener(object : ItemClickListener {
            override fun onClick(position: Int) {
                when (position) {
                    0 -> listener.onItemDelete(commentId)
                    2 -> MessageReplayActivity.startWithGameName(binding.root.context, commentId, gameName, 1, gameId.toString())
                    3 -> listener.onItemAgree(commentId)
                    6 -> binding.item?.let {
                        ReportDialog.createCommentReport(binding.root.context, it.memberid, it.id.toString()).show()
                    }
                }
                binding.setShowMenu(false)
            }
        })
    }

    /** Puts the row's player (null when the comment has no video) into the media slot. */
    fun attachVideo(view: DkPlayerView?) {
        binding.mediaContainer.removeAllViews()
        player = view
        if (view != null) {
            binding.mediaContainer.addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.mediaContainer.visibility = View.VISIBLE
        } else {
            binding.mediaContainer.visibility = View.GONE
        }
    }

    fun bind(item: GameCommentResultBean, gameName: String?) {
        this.gameName = gameName
        commentId = item.id
        binding.setItem(item)
        binding.setShowMenu(false)
        binding.tvContent.text = item.content
        binding.tvAgreeNum.text = item.likeNum
        if (item.isLikeSelf) {
            binding.ivAgree.setImageResource(R.drawable.ic_agree_choice)
            binding.tvAgreeNum.setTextColor(getColorRes(R.color.app_text))
        } else {
            binding.ivAgree.setImageResource(R.drawable.ic_agree)
            binding.tvAgreeNum.setTextColor(getColorRes(R.color.color_8a8a8f))
        }
        // Images show only when there is no video; img is comma-separated.
        if (item.video.isEmpty() && item.img.isNotEmpty()) {
            binding.rvImages.visibility = View.VISIBLE
            binding.rvImages.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.rvImages.adapter = GridImageAdapter(ArrayList(item.img.split(",")))
        } else {
            binding.rvImages.visibility = View.GONE
        }
        binding.executePendingBindings()
    }

    override fun pausePlayer() {
        player?.pause()
    }

    override fun onRecycle() {
        player?.release()
        player = null
    }
}

/*
 * Binds one game comment row: like state, content with an optional reply-to prefix, up to two
 * reply previews, collapsible long text, a numbered click menu and either a video or an image
 * grid. Content and previews are built first, then the click listener is set up, and media is
 * attached last. State carried between binds lives in two places: the binding's showMenu flag,
 * which a long press opens on the comment tab and the next click closes, and item.showAllContent,
 * which keeps a comment expanded when it is bound again.
 */
package app.comment.adapter.item

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.callback.ItemBindListener
import app.home.callback.ItemClickListener
import app.comment.adapter.GridImageAdapter
import app.databinding.ItemGameinfoCommentBinding
import app.databinding.ItemCommentVideoBinding2
import app.im.util.getFormattedString
import app.util.StringUtils
import app.widget.CenteredImageSpan
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.dialog.ReportDialog
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import java.lang.ref.WeakReference
import org.simple.eventbus.EventBus

/**
 * itemPosition and gameId feed only the tracking calls and the reply screen's start arguments;
 * like and delete report adapterPosition instead.
 */
class CommentViewHolder(
    val binding: ItemGameinfoCommentBinding,
    var itemPosition: Int,
    var gameId: String?,
    val isCommentTab: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind, wrapping null when no video holder is given; the weak reference does
     * not keep the video binding alive.
     */
    var videoHolderRef: WeakReference<ItemCommentVideoBinding2>? = null
    fun bind(
        item: GameCommentResultBean,
        listener: ItemBindListener?,
        videoHolder: ItemCommentVideoBinding2?
    ) {
        val context = itemView.context
        videoHolderRef = WeakReference(videoHolder)
        // isLikeSelf is nullable, so null counts as not liked.
        if (item.isLikeSelf == true) {
            binding.ivAgree.setImageResource(R.drawable.ic_agree_choice)
        } else {
            binding.ivAgree.setImageResource(R.drawable.ic_agree)
        }
        binding.tvAgreeNum.setTextColor(
            if (item.isLikeSelf == true)
                ContextCompat.getColor(context, R.color.app_text)
            else
                ContextCompat.getColor(context, R.color.color_8a8a8f)
        )
        // Nickname and content are HTML-escaped before the format string is parsed, so markup
        // typed by users shows as text instead of being rendered.
        if (StringUtils.isNotEmpty(item.replyNickname)) {
            binding.tvContent.text =
                Html.fromHtml(
                    getFormattedString(
                        R.string.replay_other_content,
                        Html.escapeHtml(item.replyNickname.toString()),
                        Html.escapeHtml(item.content.toString())
                    )
                )
        } else {
            binding.tvContent.text = item.content
        }
        // Posted because lineCount is only valid after the new text has been laid out; measuring
        // earlier could leave long content uncollapsed.
        binding.tvContent.post {
            setContentExpanded(item.showAllContent)
        }
        if (isCommentTab) {
            binding.layoutContent.setOnLongClickListener {
                binding.setShowMenu(true)
                true
            }
        }
        binding.setItem(item)
        // Clears a menu left open by the item this recycled holder showed before.
        binding.setShowMenu(false)
        binding.executePendingBindings()
        // Only two previews are shown, so the more-replies row appears from three replies up:
        // replyNum 3 gives true, 2 gives false.
        binding.setShowReplyMore(item.replyNum.toInt() > 2)
        binding.tvReplyCount.text = getFormattedString(R.string.reply_total_count, item.replyNum)
        // With an empty dataList, last is -1 and 0..-1 is empty, so both preview lines stay blank;
        // entries past index 1 are ignored.
        val last = item.dataList.size - 1
        binding.tvReplay1.text = ""
        binding.tvReplay2.text = ""
        for (index in 0..last) {
            if (index == 0) {
                val replyBean = item.dataList[index]
                bindReplyLine(replyBean, binding.tvReplay1)
            } else if (index == 1) {
                val replyBean = item.dataList[index]
                bindReplyLine(replyBean, binding.tvReplay2)
            }
        }
        // Codes: 1 expands the text, 2 opens the reply screen, 3 likes through the listener, 6
        // opens a report dialog, 0 deletes through the listener.
        binding.setClickListener(object : ItemClickListener {
            override fun onClick(which: Int) {
                // While the menu is open, any click other than delete only closes it
                if (binding.getShowMenu() == true && which != 0) {
                    binding.setShowMenu(false)
                    return
                }
                when (which) {
                    1 -> {
                        // Stored on the model so the posted setContentExpanded call in a later
                        // bind keeps this comment open.
                        item.showAllContent = true
                        setContentExpanded(true)
                        gameId?.let {
                            GGSMD.detailingCommendMoreButtonClickCount(
                                itemPosition.toString(), it, "3"
                            )
                        }
                        if (isCommentTab) {
                            Tracker.detailspageCommenttabCommentMoreClickCount(itemPosition, gameId)
                        } else {
                            Tracker.detailspageDetailtabCommentMoreClickCount(itemPosition, gameId)
                        }
                    }
                    2 -> {
                        gameId?.let {
                            GGSMD.detailingCommendButtonClickCount(itemPosition.toString(), it, "3")
                            GGSMD.detailsCommentDetailPageViewCount(itemPosition.toString(), it)
                        }
                        MessageReplayActivity.startWithGameName(
                            context,
                            item.id,
                            gameId,
                            1,
                            itemPosition.toString()
                        )
                        if (isCommentTab) {
                            Tracker.detailspageCommenttabCommentClickCount(itemPosition, gameId)
                        } else {
                            Tracker.detailspageDetailtabCommentClickCount(itemPosition, gameId)
                        }
                    }
                    3 -> {
                        listener?.bindItem(adapterPosition, binding.tvAgreeNum, binding.ivAgree)
                    }
                    6 -> {
                        ReportDialog.createCommentReport(
                            context,
                            item.memberid,
                            item.id.toString()
                        ).show()
                    }
                    0 -> {
                        gameId?.let {
                            GGSMD.detailsDeleteReplyButtonClickCount(itemPosition.toString(), it)
                        }
                        listener?.select(adapterPosition)
                    }
                }
                // Posted after every click that reaches the when, unknown codes included, but not
                // after a click that only closed the menu.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        })
        bindMedia(item, videoHolder)
    }

    fun bindReplyLine(reply: GameCommentResultBean, textView: TextView) {
        val builder = SpannableStringBuilder()
        builder.append(reply.nickname)
        val officialStart: Int
        // The official space sits right after the nickname and is later covered by the icon span,
        // so it reads as an icon instead of a blank.
        if (reply.isOfficial) {
            officialStart = builder.length
            builder.append(" ")
        } else {
            officialStart = -1
        }
        // -1 means there is no reply target, and the span check below then skips the @target
        // coloring.
        var prefixStart = -1
        var prefixEnd = -1
        if (StringUtils.isNotEmpty(reply.replyNickname)) {
            builder.append(itemView.context.getString(R.string.reply))
            prefixStart = builder.length
            builder.append("@${reply.replyNickname}")
            prefixEnd = builder.length
        }
        val colonStart = builder.length
        builder.append(":")
        builder.append(reply.content)

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.app_text)),
            0,
            reply.nickname.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        if (prefixStart > 0) {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.app_text)),
                prefixStart,
                prefixEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context, R.color.app_text
                )
            ),
            colonStart,
            colonStart + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // officialStart is -1 for non-official replies; with an empty nickname it is 0, and the
        // icon is skipped in that case too.
        if (officialStart > 0) {
            val officialIcon =
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_official_comment)
            if (officialIcon != null) {
                // An ImageSpan draws its drawable within its bounds, so the icon gets its minimum
                // size here.
                officialIcon.setBounds(0, 0, officialIcon.minimumWidth, officialIcon.minimumHeight)
                val imageSpan = CenteredImageSpan(officialIcon)
                builder.setSpan(
                    imageSpan,
                    officialStart,
                    officialStart + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        textView.text = builder
    }

    /**
     * Collapsed mode limits the text to 5 lines only when there are more: 7 lines gives 5 lines
     * with the more button and hint visible, while 5 lines gives no limit and both stay hidden.
     */
    fun setContentExpanded(expanded: Boolean) {
        if (expanded) {
            binding.tvContent.maxLines = Int.MAX_VALUE
            binding.clMore.visibility = View.GONE
            binding.viewHint.visibility = View.GONE
            return
        }
        val canExpand = binding.tvContent.lineCount > 5
        binding.tvContent.maxLines = if (canExpand) 5 else Int.MAX_VALUE
        binding.clMore.visibility = if (canExpand) View.VISIBLE else View.GONE
        binding.viewHint.visibility = if (canExpand) View.VISIBLE else View.GONE
    }

    /**
     * Shows a video when fileType is 2 and a video binding is supplied; otherwise it falls through
     * to the image grid, even with fileType 2. Child 0 of flMedia is always kept, and anything
     * after it is removed before new media is added.
     */
    fun bindMedia(item: GameCommentResultBean, videoHolder: ItemCommentVideoBinding2?) {
        if (item.fileType == 2 && videoHolder != null) {
            binding.rvImages.visibility = View.GONE
            // Drop views added for an earlier item, keeping the first child
            if (binding.flMedia.childCount > 1) {
                binding.flMedia.removeViews(1, binding.flMedia.childCount - 1)
            }
            if (StringUtils.isNotEmpty(item.video)) {
                // addView needs videoHolder.root to have no parent, so the caller must not pass a
                // binding that is still attached to another view.
                binding.flMedia.addView(videoHolder.root)
                videoHolder.videoPlayer.setVideo(item.video, false)
                videoHolder.videoPlayer.setThumbView(item.img)
            }
            return
        }
        // Also clears a video that this recycled holder attached in an earlier bind.
        if (binding.flMedia.childCount > 1) {
            binding.flMedia.removeViews(1, binding.flMedia.childCount - 1)
        }
        // img is a comma-separated list, so "a,b" yields two cells in a 3-column grid; an empty
        // string hides the grid.
        if (item.img.isNotEmpty()) {
            binding.rvImages.layoutManager = GridLayoutManager(itemView.context, 3)
            binding.rvImages.visibility = View.VISIBLE
            val list = ArrayList<String>()
            list.addAll(item.img.split(","))
            binding.rvImages.adapter = GridImageAdapter(list)
        } else {
            binding.rvImages.visibility = View.GONE
        }
    }
}

/*
 * Binds one comment from GameCommentResultBean to its list row: it sets the like icon and colour,
 * the reply count, the first two reply previews as styled text, and the comment text. Reply
 * previews are built by setReplyText as one SpannableStringBuilder per reply, with coloured name
 * ranges and an optional official icon. A long press sets the binding's expanded flag. While it is
 * set, the next tap routed through commentUser only clears it, except for position 0. Delete and
 * agree go out through CommentActionListener. updateLike repeats the like styling so a row can be
 * refreshed without a full bind.
 */
package app.home.holder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTopicMessageBinding
import app.home.callback.ItemClickListener
import app.im.util.getColorRes
import app.im.util.getDrawableRes
import app.im.util.getFormattedString
import app.util.StringUtils
import app.span.CenteredImageSpan
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.dialog.ReportDialog
import com.dalsalor.zero.main.game.activity.MessageReplayActivity

class CommentViewHolder(private val mBinding: ItemTopicMessageBinding,
                        private val pageTag: String?,
                        private val listener: CommentActionListener) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(commentData: GameCommentResultBean) {
        mBinding.comment = commentData

        // Same icon and colour mapping as updateLike, so a change to one must be made in both.
        val (iconRes, color) = if (commentData.isLikeSelf) {
            R.drawable.ic_agree_choice to getColorRes(R.color.app_text)
        } else {
            R.drawable.ic_agree to getColorRes(R.color.color_8a8a8f)
        }

        mBinding.tvName.setTextColor(color)
        mBinding.ivAvatar.setImageResource(iconRes)
        // The delete view shows only for more than two replies after toInt(): a count of 3 sets
        // it, 2 does not.
        mBinding.showDelete = commentData.replyNum.toInt() > 2
        mBinding.tvTag.text = getFormattedString(R.string.reply_total_count, commentData.replyNum)

        // Only entries 0 and 1 are rendered and later ones are ignored. tvReplay1 and tvReplay2
        // are cleared first so a missing entry leaves its view empty.
        mBinding.tvReplay1.text = ""
        mBinding.tvReplay2.text = ""
        for (index in 0 until commentData.dataList.size) {
            if (index == 0) {
                val data = commentData.dataList[index]
                setReplyText(data, mBinding.tvReplay1)
            } else if (index == 1) {
                val data = commentData.dataList[index]
                setReplyText(data, mBinding.tvReplay2)
            }
        }
        mBinding.tvTime.text = commentData.content

        // Deferred with post so lineCount is read after the new text has been laid out; before
        // layout the count may not match the text.
        mBinding.tvTime.post {
            updateExpandState()
        }

        // Reset on every bind so a recycled row does not keep the expanded state of a previous
        // long press.
        mBinding.expanded = false

        mBinding.clMain.setOnLongClickListener {
            onLongPress(it)
        }

        mBinding.commentUser = object : ItemClickListener {
            override fun onClick(position: Int) {
                // While expanded, any code other than 0 only collapses the row and performs no
                // action; code 0 still deletes.
                if (mBinding.expanded && position != 0) {
                    mBinding.expanded = false
                    return
                }
                // Codes 0, 1, 2, 3 and 6 act, and any other code is ignored. Code 2 opens the
                // reply screen only when pageTag is non-null.
                when (position) {
                    0 -> listener.onItemDelete(commentData.id)
                    1 -> mBinding.showTag = false
                    2 -> {
                        pageTag?.let {
                            MessageReplayActivity.start(mBinding.root.context, commentData.id, 0,pageTag)
                        }
                    }
                    3 -> listener.onItemAgree(commentData.id)
                    6 -> {
                        ReportDialog.createCommentReport(mBinding.root.context, commentData.memberid, commentData.id.toString()).show()
                    }
                }
            }
        }
    }

    private fun setReplyText(data: GameCommentResultBean, tv: TextView) {
        val ss = SpannableStringBuilder()
        ss.append(data.nickname)

        var ownerIndex = -1
        if (data.isOfficial){
            // The single space exists only to be covered by the official icon span below.
            ownerIndex = ss.length
            ss.append(" ")
        }

        // -1 marks "no reply target"; both indices are set together only when replyNickname is
        // non-empty.
        var replyUserIndex = -1
        var replyUserEndIndex = -1
        if (StringUtils.isNotEmpty(data.replyNickname)) {
            ss.append(itemView.context.getString(R.string.reply))
            replyUserIndex = ss.length
            ss.append("@" + data.replyNickname)
            replyUserEndIndex = ss.length
        }

        val privateIndex = ss.length
        ss.append(":")

        ss.append(data.content)

        ss.setSpan(ForegroundColorSpan(getColorRes(R.color.app_text)), 0, data.nickname.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        if(replyUserIndex > 0 ) {
            ss.setSpan(ForegroundColorSpan(getColorRes(R.color.app_text)), replyUserIndex, replyUserEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        ss.setSpan(ForegroundColorSpan(getColorRes(R.color.app_text)), privateIndex, privateIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // An empty nickname gives ownerIndex 0, so the icon is not drawn but the space stays in
        // the text.
        if (ownerIndex > 0) {
            val drawable = getDrawableRes(R.drawable.ic_official_comment)
            if (drawable != null) {
                // The bounds are set to the drawable's minimum size before it is wrapped in the
                // span that draws it.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val imageSpan = CenteredImageSpan(drawable)
                ss.setSpan(imageSpan, ownerIndex, ownerIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        tv.text = ss
    }

    fun updateLike(commentData: GameCommentResultBean) {
        val (iconRes, color) = if (commentData.isLikeSelf) {
            R.drawable.ic_agree_choice to getColorRes(R.color.app_text)
        } else {
            R.drawable.ic_agree to getColorRes(R.color.color_8a8a8f)
        }
        mBinding.tvName.setTextColor(color)
        mBinding.ivAvatar.setImageResource(iconRes)
    }

    private fun onLongPress(v: View): Boolean {
        mBinding.expanded = true
        return true
    }

    private fun updateExpandState() {
        // The tag view shows only when the content runs past five laid-out lines.
        mBinding.showTag = mBinding.tvTime.lineCount > 5
    }

    /**
     * The holder passes only the comment id; it changes no list data itself for delete or agree.
     */
    interface CommentActionListener {
        fun onItemDelete(commentId: Int)
        fun onItemAgree(commentId: Int)
    }
}

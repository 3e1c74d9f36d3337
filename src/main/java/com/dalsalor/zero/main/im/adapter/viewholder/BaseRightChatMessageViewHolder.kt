/*
 * Draws the shared frame of a chat message shown on the right: a quoted-message strip, the
 * sender's name, avatar, gender icon, head and medal images, and a team-role badge. Subclasses
 * supply the message body through inflateContent, which the init block calls once, during
 * construction, into llyContent. bindMessage runs bindReplay and then bindSender. Subclasses that
 * override it call super first and then fill their own views.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.EmojiHelper
import app.chat.helper.TeamRepository
import app.databinding.ImageBindingAdapter
import app.databinding.ItemBaseRightChatMessageBinding
import app.util.StringUtils
import app.im.util.getDrawableRes
import app.im.util.senderNick
import app.im.util.getStringRes
import app.im.util.userExtension
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.im.ReplayBean
import com.dalsalor.zero.main.im.activity.GroupChatImageActivity
import com.dalsalor.zero.main.im.helper.IMManager
import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum

abstract class BaseRightChatMessageViewHolder(
    val binding: ItemBaseRightChatMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs inside the base constructor, before any subclass property initializers run.
     * Subclasses must therefore keep the views they inflate in lateinit fields that have no
     * initializer.
     */
    init {
        val context = binding.root.context
        inflateContent(context, binding.llyContent)
    }

    /**
     * Called exactly once per holder. Implementations add their own views to layout. Per-message
     * binding belongs in bindMessage, not here.
     */
    abstract fun inflateContent(context: Context, layout: LinearLayout)

    open fun bindMessage(message: IMMessage) {
        bindReplay(message)
        bindSender(message)
    }

    /**
     * Holders are recycled, so a listener left by an earlier image quote would stay on tvReply.
     * bindReplay calls this first for that reason.
     */
    fun clearReplayClickListener() {
        binding.tvReply.setOnClickListener(null)
    }

    /**
     * Opens the image viewer for this message's session with a one-element array. A null URL
     * becomes an empty string.
     */
    fun setReplayImageClickListener(imageUrl: String?, message: IMMessage) {
        binding.tvReply.setOnClick {
            GroupChatImageActivity.jump(
                itemView.context,
                message.sessionId,
                arrayOf(imageUrl ?: "")
            )
        }

    }

    /**
     * Owner and Manager each get their own label and gradient. Null and every other member type
     * hide the badge.
     */
    fun updatePostBadge(type: TeamMemberType?) {
        when (type) {
            TeamMemberType.Owner -> {
                binding.tvPost.visibility = View.VISIBLE
                binding.tvPost.text = getStringRes(R.string.group_chat_master)
                binding.tvPost.background = getDrawableRes(R.drawable.shape_ff9540_gradient)
            }

            TeamMemberType.Manager -> {
                binding.tvPost.visibility = View.VISIBLE
                binding.tvPost.text = getStringRes(R.string.group_chat_manager)
                binding.tvPost.background = getDrawableRes(R.drawable.shape_4b85ff_gradient)
            }

            else -> {
                binding.tvPost.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the "replay_message" entry from the remote extension as JSON and parses it into a
     * ReplayBean. The strip is hidden when the entry is missing, empty or fails to parse to a
     * non-null bean.
     */
    fun bindReplay(message: IMMessage) {
        clearReplayClickListener()
        //引用消息
        val replayJson = message.remoteExtension?.get("replay_message")?.toString() ?: ""
        if (StringUtils.isNotEmpty(replayJson)) {
            val replayBean = GsonUtils.fromJson(replayJson, ReplayBean::class.java)
            if (replayBean != null) {
                // A non-empty imgContent takes precedence over txtContent. The strip then shows a
                // fixed image label, and tapping it opens imgDetailUrl.
                val content = if (StringUtils.isNotEmpty(replayBean.imgContent)) {
                    setReplayImageClickListener(replayBean.imgDetailUrl, message)
                    "[图片]"
                } else {
                    replayBean.txtContent
                }
                //文本内容
                binding.tvReply.text = EmojiHelper.spanEmojis(
                    itemView.context,
                    SpannableString("${replayBean.nickName}：$content")
                )
                binding.tvReply.visibility = View.VISIBLE
            } else {
                binding.tvReply.visibility = View.GONE
            }
        } else {
            binding.tvReply.visibility = View.GONE
        }
    }

    /**
     * The user profile is looked up by fromAccount. The member record is looked up with sessionId
     * as the team id, and it only drives the badge.
     */
    fun bindSender(message: IMMessage) {
        val info = IMManager.instance.getUserInfo(message.fromAccount)
        val memberInfo =
            TeamRepository.getTeamMember(message.sessionId, message.fromAccount)
        if (info != null) {
            binding.tvName.text = info.name
            ImageBindingAdapter.loadImage(binding.ivAvatar, info.avatar)
            when (info.genderEnum) {
                GenderEnum.MALE -> {
                    binding.ivGender.setImageResource(R.drawable.ic_gender_male)
                    binding.ivGender.visibility = View.VISIBLE
                }

                GenderEnum.FEMALE -> {
                    binding.ivGender.setImageResource(R.drawable.ic_gender_female)
                    binding.ivGender.visibility = View.VISIBLE
                }

                else -> binding.ivGender.visibility = View.GONE
            }
            val user = info.userExtension
            // Both decorations fall back to a transparent drawable, so a missing image leaves
            // empty space and never shows a stale picture.
            ImageBindingAdapter.loadImageWithFallback(
                binding.ivHead, user.headImg,
                ContextCompat.getDrawable(itemView.context, R.color.transparent)
            )
            ImageBindingAdapter.loadImageWithFallback(
                binding.ivMedal, user.medalImg,
                ContextCompat.getDrawable(itemView.context, R.color.transparent)
            )
            binding.ivMedal.visibility = View.VISIBLE
            binding.ivHead.visibility = View.VISIBLE
        } else {
            binding.tvName.text = message.senderNick
            ImageBindingAdapter.loadImage(binding.ivAvatar, "")
            binding.ivGender.visibility = View.GONE
            binding.ivMedal.visibility = View.GONE
            // The head image is INVISIBLE rather than GONE, so it keeps its space while the gender
            // icon and medal collapse.
            binding.ivHead.visibility = View.INVISIBLE
        }
        // The badge is updated whether or not a profile was found.
        updatePostBadge(memberInfo?.type)
    }
}

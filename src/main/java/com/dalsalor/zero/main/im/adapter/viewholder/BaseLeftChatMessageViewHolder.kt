/*
 * Binds the shared frame of a left-side group chat row: the quoted reply strip and the sender's
 * name, avatar, gender, head frame, medal and role badge. Subclasses add their own views to
 * llyContent once, through setupContent, and extend bindMessage. On each bind, bindReplay parses
 * reply JSON from the remote extension, and bindSenderInfo reads IMManager and TeamRepository,
 * resetting the views it sets so recycled holders show no leftovers.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.common.databinding.ImageBinder
import app.databinding.ItemBaseLeftChatMessageBinding
import app.chat.helper.EmojiHelper
import app.chat.helper.TeamRepository
import app.im.util.getDrawableRes
import app.im.util.senderNick
import app.im.util.getStringRes
import app.im.util.userExtension
import app.im.util.setOnClick
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.im.ReplayBean
import com.dalsalor.zero.main.im.activity.GroupChatImageActivity
import com.dalsalor.zero.main.im.helper.IMManager
import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum

abstract class BaseLeftChatMessageViewHolder(val binding: ItemBaseLeftChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * setupContent runs inside the base constructor, before a subclass's own property
     * initializers, so implementations must not rely on their own fields yet.
     */
    init {
        setupContent(binding.root.context, binding.llyContent)
    }

    // Adds the message-type specific content into the given container
    abstract fun setupContent(context: Context, linearLayout: LinearLayout)

    fun clearReplayClickListener() {
        binding.tvReply.setOnClickListener(null)
    }

    /**
     * Overrides that skip super leave the reply strip and sender header showing the previous
     * message's data.
     */
    open fun bindMessage(message: IMMessage) {
        bindReplay(message)
        bindSenderInfo(message)
    }

    fun setReplayImageClickListener(imageUrl: String?, message: IMMessage) {
        binding.tvReply.setOnClick {
            // A null image URL is passed as a one-element array holding an empty string.
            GroupChatImageActivity.jump(itemView.context, message.sessionId, arrayOf(imageUrl ?: ""))
        }
    }

    /**
     * Only Owner and Manager show a badge. Any other type, including null, hides it.
     */
    fun updateMemberTypeBadge(type: TeamMemberType?) {
        when (type) {
            TeamMemberType.Owner -> {
                binding.tvPost.visibility = View.VISIBLE
                binding.tvPost.text = R.string.group_chat_master.getStringRes()
                binding.tvPost.background = R.drawable.shape_ff9540_gradient.getDrawableRes()
            }
            TeamMemberType.Manager -> {
                binding.tvPost.visibility = View.VISIBLE
                binding.tvPost.text = R.string.group_chat_manager.getStringRes()
                binding.tvPost.background = R.drawable.shape_4b85ff_gradient.getDrawableRes()
            }
            else -> {
                binding.tvPost.visibility = View.GONE
            }
        }
    }

    fun bindReplay(message: IMMessage) {
        // This is cleared first because a recycled holder may still carry an earlier image
        // listener, and only the image branch sets it again.
        clearReplayClickListener()
        var replay: ReplayBean? = null
        var replayMessageString = ""
        // A missing extension or key leaves the string empty, which skips parsing and hides the
        // strip.
        message.remoteExtension?.get("replay_message")?.also {
            replayMessageString = it.toString()
        }
        if (StringUtils.isNotEmpty(replayMessageString)) {
            replay = GsonUtils.fromJson(replayMessageString, ReplayBean::class.java)
        }
        if (replay != null) {
            var s: String?
            val imageUrl: String?
            if (StringUtils.isNotEmpty(replay.imgContent)) {
                // Image replies show this fixed label and make the strip open imgDetailUrl in
                // GroupChatImageActivity. Text replies stay unclickable.
                s = "[图片]"
                imageUrl = replay.imgDetailUrl
                setReplayImageClickListener(imageUrl, message)
            } else {
                s = replay.txtContent
            }
            // For nickName Ann and text hi, this renders Ann：hi with a full-width colon before
            // emoji spanning.
            binding.tvReply.text = EmojiHelper.spanEmojis(binding.root.context, SpannableString("${replay.nickName}：${s}"))
            binding.tvReply.visibility = View.VISIBLE
        } else {
            binding.tvReply.visibility = View.GONE
        }
    }

    fun bindSenderInfo(message: IMMessage) {
        // Both lookups use fromAccount, and the member lookup is scoped to the team given by
        // sessionId. Either lookup may return null.
        val info = IMManager.instance.getUserInfo(message.fromAccount)
        val member = TeamRepository.getTeamMember(message.sessionId, message.fromAccount)
        // binding data
        if (info != null) {
            binding.tvName.text = info.name
            ImageBinder.loadImage(binding.ivAvatar, info.avatar)
            when (info.genderEnum) {
                GenderEnum.MALE -> {
                    binding.ivGender.setImageResource(R.drawable.ic_gender_male)
                    binding.ivGender.visibility = View.VISIBLE
                }
                GenderEnum.FEMALE -> {
                    binding.ivGender.setImageResource(R.drawable.ic_gender_female)
                    binding.ivGender.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivGender.visibility = View.GONE
                }
            }
            val extension = info.userExtension
            ImageBinder.loadImageOrDefault(binding.ivHeadFrame, extension.headImg, ContextCompat.getDrawable(itemView.context, R.color.transparent))
            ImageBinder.loadImageOrDefault(binding.ivMedal, extension.medalImg, ContextCompat.getDrawable(itemView.context, R.color.transparent))
            binding.ivMedal.visibility = View.VISIBLE
            binding.ivHeadFrame.visibility = View.VISIBLE
        } else {
            // Unknown users fall back to the nick stored on the message. The head frame becomes
            // INVISIBLE, not GONE, so it keeps its layout space.
            binding.tvName.text = message.senderNick
            ImageBinder.loadImage(binding.ivAvatar, "")
            binding.ivGender.visibility = View.GONE
            binding.ivMedal.visibility = View.GONE
            binding.ivHeadFrame.visibility = View.INVISIBLE
        }

        // This runs in both branches, so the badge always reflects the current sender.
        updateMemberTypeBadge(member?.type)
    }


}

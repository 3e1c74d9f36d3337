/*
 * Shows a red packet in a full-screen dialog in one of three states: expired, already received or
 * openable. The state is chosen from the packet data plus a local received flag. Opening is left
 * to the caller: tapping the open image disables it and runs callback. The caller then reports
 * back through setReceived, which re-runs the same state selection, or through enableOpenButton to
 * allow another try. The "more" link logs two tracking events when team extension data exists,
 * then opens the packet's detail screen and dismisses.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.bean.im.TeamExtension
import com.dalsalor.zero.main.im.activity.RedPacketDetailActivity
import app.databinding.DialogGetRedPacketBinding2
import app.im.util.setOnClick
import e.b.e.k.image.ImageHelper

class GetRedPacketDialog(
    context: Context,
    val teamId: String,
    val redPacketId: String,
    private val data: RedPacketPagBean,
    val teamExtension: TeamExtension?,
    val callback: () -> Unit
) : BaseFullScreenDialog<DialogGetRedPacketBinding2>(context) {

    /**
     * Starts as true only when receiveStatus is 1. After that only setReceived changes it, because
     * data itself is never modified here.
     */
    private var received = data.receiveStatus == 1


    override fun createBinding(): DialogGetRedPacketBinding2 =
        DialogGetRedPacketBinding2.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshViewState()
        bindSenderInfo()
    }

    /**
     * 绑定发送者信息（头像和名称）
     */
    private fun bindSenderInfo() {
        val nickname = data.nickname
        binding.tvName.text = "${nickname}的红包"

        ImageHelper.loadWithContext(binding.ivAvatar, data.headImg)
    }

    /**
     * 根据领取状态刷新UI显示。
     */
    private fun refreshViewState() {
        // Order decides the state: status 2 is checked first. For example, status 2 with
        // receiveStatus 1 shows the expired hint and hides the "more" link, even though received
        // is true.
        when {
            data.status == 2 -> {
                showExpiredState()
            }

            received || (data.status == 1) -> {
                showHintState()
            }

            else -> {
                showOpenButton()
                // In the openable state, the "more" link is hidden only when hbInitiatorType is
                // not 1. Otherwise it keeps whatever visibility the layout gave it.
                if (data.hbInitiatorType != 1) {
                    binding.tvMore.visibility = View.GONE
                }
            }
        }

        binding.tvMore.setOnClick {
            teamExtension?.run {
                GGSMD.impagePacketWindowsCheckClicks(gameName, gameId)
                GGSMD.impageGetpacketRecordViews(gameName, gameId)

            }
            RedPacketDetailActivity.start(context, redPacketId, teamId)
            dismiss()
        }

        binding.ivOpen.setOnClick {
            // Disabling before the callback blocks repeat taps while the caller works. In this
            // class, only enableOpenButton turns the image back on.
            binding.ivOpen.isEnabled = false
            callback.invoke()
        }

        binding.ivClose.setOnClick {
            dismiss()
        }

    }

    /**
     * 红包已过期状态
     */
    private fun showExpiredState() {
        binding.tvHint.text =
            "该红包已超过24小时。如已领取，可在“红包记录”中查看"
        binding.tvHint.visibility = View.VISIBLE
        binding.ivOpen.visibility = View.GONE
        binding.tvMore.visibility = View.GONE
    }

    /**
     * 显示领取提示（和“查看更多”）
     */
    fun showHintState() {
        binding.tvHint.visibility = View.VISIBLE
        binding.tvMore.visibility = View.VISIBLE
        binding.ivOpen.visibility = View.GONE
    }

    /**
     * 启用拆开按钮，允许用户再次点击。
     */
    fun enableOpenButton() {
        binding.ivOpen.isEnabled = true

    }

    /**
     * 显示拆开按钮
     */
    fun showOpenButton() {
        binding.ivOpen.visibility = View.VISIBLE
        binding.tvHint.visibility = View.GONE
    }

    fun setReceived(received: Boolean) {
        this.received = received
        // Refreshing here lets a caller switch an open dialog to the received state without
        // recreating it.
        refreshViewState()
    }
}

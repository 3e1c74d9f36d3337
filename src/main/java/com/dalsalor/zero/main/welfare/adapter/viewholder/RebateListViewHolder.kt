/*
 * Binds one rebate application row. bindData fills in the text and icon, sets the confirm and row
 * clicks, and then calls updateViewByStatus. updateViewByStatus picks the action button's
 * visibility, label, colours and click action from handleStatus. The reapply actions get their
 * Intent from createCommitIntent, which is gated by a click throttle and a login check. The
 * throttle time lives in the companion, so it is shared by every row.
 */
package com.dalsalor.zero.main.welfare.adapter.viewholder

import android.app.Activity
import android.content.Intent

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemRebateListBinding
import app.im.util.getColorRes
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import app.ui.callback2.ActionListener
import app.util.LoginHelper
import app.util.StringUtils
import e.b.e.k.image.ImageHelper

import com.dalsalor.common.utils.qiyu.QiYuKit
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.welfare.RebateListResult
import com.dalsalor.zero.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.zero.main.welfare.activity.CommitWelfareActivity

class RebateListViewHolder(
    private val binding: ItemRebateListBinding,
    private val listener: ActionListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Shared by all instances, so a reapply tap on any row blocks reapply taps on every row
         * for 800 ms.
         */
        private var lastClickTime: Long = 0L
    }

    fun bindData(data: RebateListResult) {
        binding.tvTitle.text = data.title
        binding.tvGameName.text = data.gameName
        binding.tvDescription.text = data.description
        binding.tvOrderId.text = data.orderId
        binding.tvStatus.text = data.hStatusText

        // An empty icon URL shows the default image directly instead of loading.
        if (StringUtils.isNotEmpty(data.gameIcon)) {
            ImageHelper.loadWithContext(
                binding.ivImg,
                data.gameIcon,
                getDrawableRes(R.drawable.classify_list_default)
            )
        } else {
            binding.ivImg.setImageResource(R.drawable.classify_list_default)
        }

        //先清除点击事件，再按状态重新设置
        binding.btnRecharge.setOnClickListener(null)
        // The customer-service page opens only when the view's context is an Activity.
        binding.btnConfirm.setOnClick {
            (binding.root.context as? Activity)?.let { activity ->
                QiYuKit.welfare(activity, getStringRes(R.string.benefit_application))
            }
        }
        binding.root.setOnClick {
            invokeWithAdapterPosition {
                ApplyWelfareDetailActivity.jump(binding.root.context, data.applyResultId)
            }
        }
        // Runs after the recharge listener is cleared, so a reused row with status 1 to 4 or an
        // unlisted status has no stale reapply action.
        updateViewByStatus(data)
    }


    private fun updateViewByStatus(result: RebateListResult) {
        // 按处理状态设置按钮和文字颜色
        when (result.handleStatus) {
            // Statuses 1 to 3 hide the button and use dark status text.
            1, 2, 3 -> {
                binding.btnRecharge.isGone = true
                binding.tvStatus.setTextColor(getColorRes(R.color.color_191B1B))
                binding.tvDescription.setTextColor(getColorRes(R.color.app_text))
            }
            // Status 4 also hides the button but greys the status text.
            4 -> {
                binding.btnRecharge.isGone = true
                binding.tvStatus.setTextColor(getColorRes(R.color.color_8a8a8f))
                binding.tvDescription.setTextColor(getColorRes(R.color.app_text))
            }
            5 -> {
                // Status 5 shows the button only when showApplyAgain is true. Its click hands the
                // Intent and the button to the listener and does not start the activity itself.
                binding.btnRecharge.isGone = !result.showApplyAgain
                binding.btnRecharge.text = getStringRes(R.string.reapply)
                binding.tvStatus.setTextColor(getColorRes(R.color.color_ee5251))
                binding.tvDescription.setTextColor(getColorRes(R.color.color_ee5251))
                binding.btnRecharge.setOnClick {
                    createCommitIntent(result)?.let { intent ->
                        listener.handleAction(intent, result.orderId, binding.btnRecharge)
                    }
                }
            }
            // Status 6 passes a null view to the listener and then starts the commit screen
            // directly.
            6 -> {
                binding.btnRecharge.isGone = !result.showApplyAgain
                binding.btnRecharge.text = getStringRes(R.string.reapply)
                binding.tvStatus.setTextColor(getColorRes(R.color.color_ff8c17))
                binding.tvDescription.setTextColor(getColorRes(R.color.color_ff8c17))
                binding.btnRecharge.setOnClick {
                    createCommitIntent(result)?.let {
                        listener.handleAction(it, result.orderId, null)
                        binding.root.context.startActivity(it)
                    }
                }
            }
            // Status 7 opens the detail screen. It checks login but not the click throttle.
            7 -> {
                binding.btnRecharge.isGone = !result.showApplyAgain
                binding.btnRecharge.text = getStringRes(R.string.to_choose)
                binding.tvStatus.setTextColor(getColorRes(R.color.app_text))
                binding.tvDescription.setTextColor(getColorRes(R.color.app_text))
                binding.btnRecharge.setOnClick {
                    val context = binding.root.context
                    if (LoginHelper.checkLogin(context)) {
                        ApplyWelfareDetailActivity.jump(context, result.applyResultId)
                    }
                }
            }
            // Status 9 acts like status 6 but uses grey status text.
            9 -> {
                binding.btnRecharge.isGone = !result.showApplyAgain
                binding.btnRecharge.text = getStringRes(R.string.reapply)
                binding.btnRecharge.setOnClick {
                    createCommitIntent(result)?.let {
                        listener.handleAction(it, result.orderId, null)
                        binding.root.context.startActivity(it)
                    }
                }
                binding.tvStatus.setTextColor(getColorRes(R.color.color_8a8a8f))
                binding.tvDescription.setTextColor(getColorRes(R.color.app_text))
            }
        }
    }

    /**
     * Returns null for a throttled tap or when not logged in. The throttle runs first, so a rapid
     * tap returns before checkLogin is called, and an accepted tap updates lastClickTime even if
     * login then fails.
     */
    private fun createCommitIntent(result: RebateListResult): Intent? {
        if (isRapidClick()) {
            return null
        }
        val context = binding.root.context

        if (!LoginHelper.checkLogin(context)) {
            return null
        }

        return Intent(
            context,
            CommitWelfareActivity::class.java
        ).apply {
            putExtra("classifygameId", result.classifyGameId)
            putExtra("account", result.account)
            putExtra("type", result.activityType)
            putExtra("welfareId", result.welfareId)
            putExtra("time", result.activityTime)
            putExtra("end_time", result.activityEndTime)
            putExtra("title", result.title)
            putExtra("icon", result.gameIcon)
            // Always 1 from this holder, since every path here is a reapply.
            putExtra("isApplyAgain", 1)
            putExtra("activityTimeType", result.activityTimeType)
            putExtra("remark", result.playerRemark)
            putExtra("game_name", result.gameName)
            putExtra("scheme", false)
            putExtra("gameId", result.pfgameid)
        }
    }

    private fun isRapidClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with lastClickTime at 10,000, a tap at 10,500 gives 500 < 800 and is rejected
        // without updating the time. A tap at 10,900 gives 900 and is accepted, and 10,900 is
        // stored.
        if (currentTimeMillis - lastClickTime < 800) {
            return true
        }
        lastClickTime = currentTimeMillis
        return false
    }
}

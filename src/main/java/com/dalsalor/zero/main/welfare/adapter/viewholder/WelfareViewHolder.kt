/*
 * Binds one welfare entry into a list row. It fills the intro and title, shows or hides the
 * badges, and picks the apply button's style and text from rebateType, join and canJoin. Both the
 * button and the whole row open the detail screen for the entry's welfareId, using the game name
 * and id the holder was built with. Only the button click is also counted through GGSMD. Holders
 * are reused, so each visibility, background and text is set on every path and nothing carries
 * over from the previous bind.
 */
package com.dalsalor.zero.main.welfare.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameApplyBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.main.welfare.activity.WelfareDetailActivity

class WelfareViewHolder(
    val binding: GameApplyBinding,
    val gameName: String,
    val gameId: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(
        bean: GameWelfareResult
    ) {
        val oldResult = bean
        val context = itemView.context
        binding.run {
            val applyButton = tvApply
            val joined = tvFast
            val back = tvBack
            val title = tvTitle
            val selfApply = tvJoined
            val tvIntro = this.tvIntro

            // Newlines become spaces so multi-line content reads as one run of text, e.g. "a\nb"
            // shows as "a b"; false means the match is case-sensitive.
            tvIntro.text = oldResult.welfareContent.replace("\n", " ", false)
            title.text = oldResult.activityName

            // selfApply's visibility set here is only provisional, because the rebateType and join
            // branches below set it again and their choice wins.
            if (oldResult.autoSend == 1) {
                joined.visibility = View.VISIBLE
                selfApply.visibility = View.VISIBLE
            } else {
                joined.visibility = View.GONE
                selfApply.visibility = View.GONE
            }

            // The back label appears only for rebateType 1 or 2; any other value hides it.
            if (oldResult.rebateType == 1 || oldResult.rebateType == 2) {
                back.visibility = View.VISIBLE
            } else {
                back.visibility = View.GONE
            }

            //处理是否可以申请或者已经申请
            if (oldResult.rebateType == 1) {//自动返利，不需要申请
                applyButton.setBackgroundResource(R.drawable.shape_commit_normal)
                applyButton.text = getStringRes(R.string.no_need_apply)
                selfApply.visibility = View.VISIBLE
                selfApply.text = getStringRes(R.string.automatic_rebate)
                applyButton.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8f))
            } else {
                applyButton.setBackgroundResource(R.drawable.shape_stroke_gradient180)
                applyButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                if (oldResult.join == 1) {//自助申请过
                    selfApply.visibility = View.VISIBLE
                    applyButton.text = getStringRes(R.string.apply_again)
                } else {
                    selfApply.visibility = View.GONE
                    applyButton.text = getStringRes(R.string.apply)
                }

                // canJoin is checked after join, so its text overrides "apply again" or "apply". A
                // value of 2 keeps the gradient style with contact-service text, and 0 reverts to
                // the grey no-need-apply look. For example, join=1 with canJoin=0 gives a visible
                // selfApply and a grey no_need_apply button.
                if (oldResult.canJoin == 2) {
                    applyButton.setText(R.string.contact_service)
                } else if (oldResult.canJoin == 0) {
                    applyButton.setBackgroundResource(R.drawable.shape_commit_normal)
                    applyButton.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8f))
                    applyButton.text = getStringRes(R.string.no_need_apply)
                }
            }

            // The click does not check the button's state, so even a greyed button opens the
            // detail screen and is counted.
            applyButton.setOnClick {
                WelfareDetailActivity.jump(context, oldResult.welfareId, gameName, gameId)

                GGSMD.detailsPageRebatePageApplyButtonCount(
                    gameName,
                    gameId,
                    oldResult.welfareId
                )
            }

            // Tapping anywhere on the row opens the same detail screen without recording the
            // count.
            root.setOnClick{
                WelfareDetailActivity.jump(context, oldResult.welfareId, gameName, gameId)
            }
        }
    }
}

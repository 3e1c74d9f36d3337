/*
 * Binds one recycle record row: it loads the game icon, shows the name and formatted creation
 * time, shows the recovered amount with a leading plus sign and the recharge total, and sets the
 * redemption button from the record's status. The button hands the bound record to the callback
 * passed in by whoever builds the holder.
 */
package com.dalsalor.zero.main.recycle.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import app.databinding.ItemRecycleRecordBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import e.b.e.k.image.ImageHelper
import app.util.TimeUtils
import com.dalsalor.zero.bean.recycle.RecycleRecordBean

class RecycleRecordViewHolder(
    private val mBinding: ItemRecycleRecordBinding,
    val callback: (RecycleRecordBean) -> Unit
) : RecyclerView.ViewHolder(mBinding.root) {
    fun bindData(data: RecycleRecordBean) {
        ImageHelper.loadWithContext(mBinding.ivIcon, data.gameIcon)
        mBinding.tvGameName.text = data.gameName
        mBinding.tvTime.text = TimeUtils.formatTime(data.createTime)
        mBinding.tvTtb.text = "+${data.recoveryTtb}"
        mBinding.tvRecharge.text = "实际充值：${data.accountMoney}元"

        // Only status 0 enables the button. Statuses 1 and 2 also get their own labels below. Any
        // other status falls to the default redemption label but stays disabled.
        mBinding.tvRedemption.isEnabled = data.status == 0

        when (data.status) {
            1 -> {
                mBinding.tvRedemption.text = getStringRes(R.string.redeemed)
            }
            2 -> {
                mBinding.tvRedemption.text = getStringRes(R.string.invalid_redemption)
            }
            else -> {
                mBinding.tvRedemption.text = getStringRes(R.string.redemption)
            }
        }

        mBinding.tvRedemption.setOnClick { callback.invoke(data) }
    }
}

/*
 * Binds one top-up card through data binding and passes that card to the owner's callback when the
 * row is tapped.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import app.im.util.setOnClick
import app.databinding.InvestCardBindingBase
import com.dalsalor.zero.base.CommonVH
import com.dalsalor.zero.bean.voucher.InvestCard

class VoucherTopViewHolder(var mBinding: InvestCardBindingBase
                           , private val onInvestCardClick: (InvestCard) -> Unit): CommonVH<InvestCardBindingBase>(mBinding) {

    fun bind(investCard: InvestCard){
        mBinding.investCard = investCard
        mbinding.executePendingBindings()
        // The listener is set again on each bind so that it captures the card just bound.
        mBinding.root.setOnClick {
            onInvestCardClick(investCard)
        }
    }

}

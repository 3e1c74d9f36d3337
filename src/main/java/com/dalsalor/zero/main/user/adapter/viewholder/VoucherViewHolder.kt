/*
 * Binds one voucher in a game's voucher list. Bound fields come from data binding, and the price
 * text is set in code. The supplied CardClickListener becomes the binding's presenter, and a tap
 * opens voucher detail for the given game. Only the first row gets a top margin.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ItemVoucherBinding
import app.im.util.setOnClick
import app.im.util.setPriceText
import app.ui.callback.CardClickListener
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.CommonVH
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.user.activity.VoucherDetailActivity
import com.dalsalor.huli.R

class VoucherViewHolder(var mBinding: ItemVoucherBinding): CommonVH<ViewBinding>(mBinding) {

    fun bind(dataBean: VoucherBase, getVoucher: CardClickListener, gameID: Int, gameName: String?) {
        mBinding.voucher = dataBean
        mBinding.executePendingBindings()
        mBinding.moneyText.setPriceText(dataBean.minusMoneyString)
        mBinding.root.setOnClick {
            VoucherDetailActivity.jump(itemView.context as Activity, dataBean.id, gameID, gameName) }
        mBinding.presenter = getVoucher
        val params = mbinding.root.layoutParams
        if (params is RecyclerView.LayoutParams) {
            // Rows at other positions are reset to 0 because a recycled holder keeps the layout
            // params of its earlier position. NO_POSITION (-1) also falls to 0.
            if (adapterPosition == 0) {
                params.topMargin = BTApp.getContext().resources.getDimensionPixelOffset(R.dimen.dp_10)
            } else {
                params.topMargin = 0
            }
        }

    }
}

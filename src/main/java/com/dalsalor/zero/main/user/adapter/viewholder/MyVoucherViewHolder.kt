/*
 * Binds one voucher row through data binding, sets its price text and opens the voucher detail
 * screen when tapped.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVoucherBindingBase
import app.im.util.setOnClick
import app.im.util.setPriceText
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.user.activity.VoucherDetailActivity

class MyVoucherViewHolder(var mBinding: ItemVoucherBindingBase)
    : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(data: VoucherBase, position: Int) {
        mBinding.position = position
        mBinding.voucher = data
        // Applies the bound values now, not on the next frame, so the row shows this voucher
        // before it is drawn.
        mBinding.executePendingBindings()
        mBinding.tvUnit.setPriceText(data.minusMoneyString)
        mBinding.root.setOnClick {
            // The cast requires that the row's view was inflated with an Activity context.
            VoucherDetailActivity.jump(itemView.context as Activity, data.id, data.voucherId, true) }
    }
}

/*
 * Binds one ReceivableSubAccountBean through a SelectStateHolder owned by this holder, and reports
 * row taps through invokeWithAdapterPosition.
 */
package com.dalsalor.zero.main.gift.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReceiveSubAccountBinding
import app.shared.client.main.gift.adapter.select.SelectStateHolder
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean

/**
 * 小号礼包领取界面，小号列表的viewholder
 */
class SubAccountReceiveViewHolder(
    private val binding: ItemReceiveSubAccountBinding,
    private val itemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per view holder and given to the binding in init. Each bind only swaps its
     * data, so the binding keeps the same holder.
     */
    private val selectState = SelectStateHolder()

    init {
        binding.selectState = selectState
    }

    fun bindData(data: ReceivableSubAccountBean) {
        selectState.data = data
        // The icon's selected state is copied from selectState at bind time. It is not updated
        // here if the selection changes later.
        binding.ivSelect.isSelected = selectState.selected().get()
        binding.root.setOnClick {
            invokeWithAdapterPosition(itemClick)
        }
    }
}

/*
 * Binds a favourites row to a TransactionBean and wires two optional callbacks, one for tapping
 * the consignment card and one for cancelling the favourite. Each nullable function is handed
 * straight to withAdapterPosition. The holder keeps no reference to them beyond the click
 * listeners it sets on each bind.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionCollectionBinding
import app.im.util.invokeWithAdapterPosition as withAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.transaction.TransactionBean

/**
 * 我的收藏 ViewHolder
 */
class TransactionCollectionViewHolder(
    private val binding: ItemTransactionCollectionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * @param onTransactionClick 寄售点击
     * @param onCancelClick 取消收藏
     */
    fun bindData(
        transactionBean: TransactionBean,
        onTransactionClick: ((Int) -> Unit)?,
        onCancelClick: ((Int) -> Unit)?,
    ) {
        binding.transaction = transactionBean
        binding.layoutTransaction.clTransaction.setOnClick {
            // The callback may be null and is passed on as is, so the null case is left to
            // withAdapterPosition.
            withAdapterPosition(onTransactionClick)
        }
        binding.tvCancelCollect.setOnClick {
            withAdapterPosition(onCancelClick)
        }
    }
}

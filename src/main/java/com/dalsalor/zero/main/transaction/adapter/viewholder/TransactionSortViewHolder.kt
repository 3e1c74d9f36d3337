/*
 * Draws one sort option as a text label whose selected state comes from the bean, and reports taps
 * to an optional Int callback.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionSortBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.transaction.TransactionSortBean

class TransactionSortViewHolder (val binding: ItemTransactionSortBinding ): RecyclerView.ViewHolder(binding.root){

    fun bindData(sort: TransactionSortBean,callback: ((Int) -> Unit)?){
        binding.tvSort.text = sort.value
        binding.tvSort.isSelected = sort.isSelected
        // The listener is replaced on each bind, so a recycled row calls the callback from its
        // latest bind. A null callback goes straight to invokeWithAdapterPosition.
        binding.tvSort.setOnClick {
            invokeWithAdapterPosition(callback)
        }
    }
}

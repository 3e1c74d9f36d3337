/*
 * Binds a TransactionBean into the transaction item layout. The click handler is given on each
 * bindData call, not in the constructor, and it may be null.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGameTransactionBinding2
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.transaction.TransactionBean

class GameTransactionViewHolder(private val binding: ItemGameTransactionBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(buyBean: TransactionBean,itemClick :((Int) -> Unit)?) {
        binding.run {
            transaction = buyBean
            flTransaction.setOnClick {
                // The tap gets the position when it happens, not when the item is bound; a null
                // itemClick is passed through as it is.
                invokeWithAdapterPosition(itemClick)
            }
        }
    }
}

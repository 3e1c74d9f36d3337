/*
 * Binds one TransactionBean into its layout and sends taps on flTransaction to an optional Int
 * callback.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.transaction.TransactionBean

class TransactionViewHolder (val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root){

    fun bindData(transactionBean: TransactionBean,callback: ((Int) -> Unit)?){
        binding.transactionBean = transactionBean
        // Set again on each bind, so the latest callback replaces the one from any earlier item
        // this holder showed.
        binding.flTransaction.setOnClick {
            invokeWithAdapterPosition(callback)
        }
    }
}

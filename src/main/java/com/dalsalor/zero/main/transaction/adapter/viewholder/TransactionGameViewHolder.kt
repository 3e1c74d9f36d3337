/*
 * Opens the account screen for a game row: bindData puts a TransactionGameBean into the layout,
 * and one click listener set up at creation passes the bound bean to
 * TransactionAccountActivity.jump.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionGameBinding
import app.im.util.setOnClick
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.main.transaction.activity.TransactionAccountActivity

class TransactionGameViewHolder(val binding: ItemTransactionGameBinding) : RecyclerView.ViewHolder(binding.root){

    init {
        binding.root.apply {
            setOnClick {
                // The bean is read at click time, so a recycled holder opens its current bean, and
                // a click before any bindData does nothing.
                binding.gameData?.let {
                    TransactionAccountActivity.jump(itemView.context,it)
                }
            }
        }
    }

    fun bindData(gameData : TransactionGameBean){
        binding.gameData = gameData
        binding.executePendingBindings()
    }
}

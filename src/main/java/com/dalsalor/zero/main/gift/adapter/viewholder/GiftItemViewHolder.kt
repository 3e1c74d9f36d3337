/*
 * Binds one GiftBean to an item row and sends taps to two callbacks: a tap on the whole row goes
 * to onDetailAction, a tap on the get button goes to onReceiveAction.
 */
package com.dalsalor.zero.main.gift.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGiftBinding
import app.im.util.setOnClick
import com.dalsalor.zero.bean.gift.GiftBean

class GiftItemViewHolder(
    private val binding: ItemGiftBinding,
    private val onReceiveAction: (GiftBean) -> Unit,
    private val onDetailAction: (GiftBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {


    fun bindData(data: GiftBean) {
        binding.gift = data
        // Applies the new gift to the views at once, before the row is shown.
        binding.executePendingBindings()
        binding.root.setOnClick {
            onDetailAction(data)
        }
        binding.get.setOnClick {
            onReceiveAction(data)
        }
    }

}

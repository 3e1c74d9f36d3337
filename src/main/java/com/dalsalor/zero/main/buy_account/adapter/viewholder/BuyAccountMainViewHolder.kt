/*
 * Binds one buy-account entry to its list row by setting the binding's data, drawing the old price
 * struck through, and sending row taps to an optional position callback.
 */
package com.dalsalor.zero.main.buy_account.adapter.viewholder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBuyAccountMainBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.buy_account.BuyAccountBean

class BuyAccountMainViewHolder(val binding: ItemBuyAccountMainBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * @param data 数据
     * @param itemClick 点击事件
     */
    fun bindData(data: BuyAccountBean, itemClick: ((Int) -> Unit)?){
        binding.buyAccount = data
        // 划线
        binding.oldPriceText.paint.flags = binding.oldPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.clBuyAccount.setOnClick {
            // The callback gets the holder's adapter position, not the bean, so the receiver looks
            // the item up in its own list.
            this.invokeWithAdapterPosition(itemClick)
        }
    }
}

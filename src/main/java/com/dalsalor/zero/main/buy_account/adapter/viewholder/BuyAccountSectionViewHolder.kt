/*
 * Binds one section entry to its label, mirroring the bean's isSelected flag in the view's
 * selected state and passing the holder's adapter position to an optional click callback.
 */
package com.dalsalor.zero.main.buy_account.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBuyAccountSectionBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.buy_account.BuyAccountSectionBean

class BuyAccountSectionViewHolder(val binding: ItemBuyAccountSectionBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * @param data 数据
     * @param itemClick 点击事件
     */
    fun bindData(data: BuyAccountSectionBean, itemClick: ((Int) -> Unit)?){
        binding.buyAccountSection = data
        binding.tvSection.isSelected = data.isSelected
        binding.tvSection.setOnClick {
            this.invokeWithAdapterPosition(itemClick)
        }
    }
}

/*
 * Shows one gift type as a selectable text tab, with the type's title and a selected state taken
 * from the bean's flag.
 */
package com.dalsalor.zero.main.gift.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftTypeItemBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.gift.GiftTypeSelectBean

class GiftTypeViewHolder(
    private val binding: GiftTypeItemBinding,
    private val onItemClick: ((position: Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: GiftTypeSelectBean) {
        binding.textView.text = data.type.title
        binding.textView.isSelected = data.isSelected
        // No position is captured at bind time; on each tap the nullable onItemClick is handed to
        // invokeWithAdapterPosition.
        binding.textView.setOnClick {
            invokeWithAdapterPosition(onItemClick)
        }
    }

}

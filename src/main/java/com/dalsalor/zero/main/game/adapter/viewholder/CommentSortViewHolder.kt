/*
 * Shows one sort option. The text comes from OrderType.desc, and nowOrderType sets whether the
 * option is highlighted.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommentSortBinding
import app.im.util.setOnClick
import com.dalsalor.zero.bean.details.OrderType

class CommentSortViewHolder(private val binding: ItemCommentSortBinding, private val callback: ((Int) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(position: Int,orderType: OrderType) {
        binding.run {
            tvSortName.isSelected = orderType.nowOrderType
            tvSortName.text = orderType.desc
            // The click reports the position given to bindData, so after items move it is only
            // correct if the holder is bound again.
            tvSortName.setOnClick {
                callback?.invoke(position)
            }
        }
    }
}

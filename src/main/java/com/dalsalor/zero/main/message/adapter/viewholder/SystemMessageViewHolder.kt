/*
 * Binds a system-message row's layout to a MessageBean and reports row clicks to itemClick as an
 * Int.
 */
package com.dalsalor.zero.main.message.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMessageSystemBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.message.MessageBean

class SystemMessageViewHolder(
    private val binding: ItemMessageSystemBinding,
    private val itemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: MessageBean) {
        binding.setData(data)
        binding.executePendingBindings()
        binding.root.setOnClick {
            // Unlike the message-list holder, this callback gets no bean; its Int comes from
            // invokeWithAdapterPosition, not from data.
            invokeWithAdapterPosition(itemClick)
        }
    }
}

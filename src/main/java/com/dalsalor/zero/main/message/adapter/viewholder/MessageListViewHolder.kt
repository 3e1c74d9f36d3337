/*
 * Binds a message row's layout to a MessageBean and lets a row click pass that bean to the
 * constructor callback.
 */
package com.dalsalor.zero.main.message.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMessageListBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.message.MessageBean

class MessageListViewHolder(
    private val binding: ItemMessageListBinding,
    private val callback: (MessageBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: MessageBean) {
        binding.setData(data)
        // Applies the bindings now rather than on the next frame, so a recycled row doesn't
        // briefly show stale data.
        binding.executePendingBindings()
        binding.root.setOnClick {
            invokeWithAdapterPosition {
                callback(data)
            }
        }
    }
}

/*
 * Shows one message action as a text row. A tap calls the callback given at construction with the
 * action bound most recently.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMessageManagerBinding
import app.im.util.setOnClick
import com.dalsalor.zero.main.im.enums.MessageAction

class MessageManagerViewHolder(
    val binding: ItemMessageManagerBinding,
    private val clickCallback: (MessageAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(messageAction: MessageAction) {
        binding.tvAction.text = messageAction.actionName
        // The listener is replaced on every bind, so a recycled holder reports its current action,
        // not an earlier one.
        binding.tvAction.setOnClick {
            clickCallback(messageAction)
        }
    }
}

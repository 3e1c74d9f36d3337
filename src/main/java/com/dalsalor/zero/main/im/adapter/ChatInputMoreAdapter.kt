/*
 * Shows a list of ChatInputType entries as ItemInputMoreBinding rows and passes the tapped entry
 * to clickCallback. ChatInputTypeViewHolder.bindInput fills each row. Both the bind and the tap
 * read data by position, so any change to the list needs a matching notify call.
 */
package com.dalsalor.zero.main.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInputMoreBinding
import app.im.adapter.viewholder.ChatInputTypeViewHolder
import app.im.util.setOnClick
import com.dalsalor.zero.main.im.enums.ChatInputType

class ChatInputMoreAdapter(val data: List<ChatInputType>, val clickCallback: (ChatInputType) -> Unit)
    : RecyclerView.Adapter<ChatInputTypeViewHolder>() {
    override fun onBindViewHolder(holder: ChatInputTypeViewHolder, position: Int) {
        holder.bindInput(data[position])
        holder.binding.root.setOnClick {
            clickCallback(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatInputTypeViewHolder {
        val binding = ItemInputMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatInputTypeViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size
}

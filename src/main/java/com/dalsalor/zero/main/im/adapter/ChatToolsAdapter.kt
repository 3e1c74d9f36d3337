/*
 * Lists ToolBean entries as ItemChatToolBinding rows filled by ToolViewHolder.bind, and hands the
 * tapped tool to callback. Each bind replaces the row's click listener, and that listener looks
 * the tool up by the position captured at bind time.
 */
package com.dalsalor.zero.main.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChatToolBinding
import app.im.adapter.viewholder.ToolViewHolder
import app.im.util.setOnClick
import com.dalsalor.zero.bean.im.ToolBean

class ChatToolsAdapter(val tools: List<ToolBean>, val callback: (ToolBean) -> Unit) : RecyclerView.Adapter<ToolViewHolder>() {

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
        holder.itemView.setOnClick {
            callback(tools[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        return ToolViewHolder(ItemChatToolBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = tools.size
}

/*
 * Lists RecommendGroupBean entries as ItemRecommendGroupChatBinding rows filled by
 * RecommendGroupViewHolder.bind, and reports the tapped group to callback. The adapter holds no
 * state beyond the list it is given. The tap handler reads data by the position captured at bind
 * time, so changes to the list need a matching notify call.
 */
package com.dalsalor.zero.main.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecommendGroupChatBinding
import app.im.adapter.viewholder.RecommendGroupViewHolder
import app.im.util.setOnClick
import com.dalsalor.zero.bean.im.RecommendGroupBean

class RecommendGroupChatAdapter (val data: List<RecommendGroupBean>, val callback: (RecommendGroupBean) -> Unit) : RecyclerView.Adapter<RecommendGroupViewHolder>() {

    override fun onBindViewHolder(holder: RecommendGroupViewHolder, position: Int) {
        holder.bind(data[position])
        holder.itemView.setOnClick {
            callback(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendGroupViewHolder {
        return RecommendGroupViewHolder(ItemRecommendGroupChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size
}

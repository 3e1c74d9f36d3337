/*
 * Lists RecycleGameBean items and passes the tapped bean itself to callback. The bean is captured
 * when the row is bound, so a click reports the object that row was last bound with.
 */
package com.dalsalor.zero.main.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubAccountItemBinding
import app.im.util.setOnClick
import app.transaction.adapter.holder.SubAccountViewHolder
import com.dalsalor.zero.bean.recycle.RecycleGameBean

/**
 * 子账号适配器
 */
class SubAccountAdapter(
    private val mData: List<RecycleGameBean>,
    val callback: (bean: RecycleGameBean) -> Unit
) : RecyclerView.Adapter<SubAccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubAccountViewHolder {
        return SubAccountViewHolder(
            SubAccountItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SubAccountViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
        // This captures the item rather than an index, so no position lookup is needed at click
        // time. Each rebind sets a listener for the row's new item.
        holder.itemView.setOnClick {
            callback(data)
        }
    }

    override fun getItemCount(): Int { return mData.size }
}

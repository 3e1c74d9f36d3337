/*
 * Shows the sale screen's image strings in a RecyclerView and reports row taps and close-button
 * taps to an ImageActionListener. Each row is bound from its string. Both click handlers find the
 * holder's position through withAdapterPosition when the click happens, and never use the position
 * parameter from bind time.
 */
package com.dalsalor.zero.main.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSaleAccountImageBinding
import app.im.util.invokeWithAdapterPosition as withAdapterPosition
import app.im.util.setOnClick
import app.transaction.adapter.holder.SaleAccountImageViewHolder

/**
 * 出售界面图片适配器
 */
class SaleAccountImageAdapter(
    private val images: List<String>,
    val listener: ImageActionListener
) : RecyclerView.Adapter<SaleAccountImageViewHolder>() {

    /**
     * Both callbacks receive an adapter position. The adapter never changes images itself, so any
     * removal after onRemove must happen outside it.
     */
    interface ImageActionListener {
        fun onItemClick(position: Int)
        fun onRemove(position: Int)
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleAccountImageViewHolder {
        return SaleAccountImageViewHolder(
            ItemSaleAccountImageBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SaleAccountImageViewHolder, position: Int) {
        holder.bind(images[position])

        // The bind-time position is not used here because it can be out of date after items are
        // inserted or removed.
        holder.itemView.setOnClick {
            holder.withAdapterPosition {
                listener.onItemClick(it)
            }
        }

        holder.binding.ivClose.setOnClick {
            holder.withAdapterPosition {
                listener.onRemove(it)
            }
        }
    }
}

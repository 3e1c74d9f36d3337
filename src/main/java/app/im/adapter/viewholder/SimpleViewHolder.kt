package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericItemBinding

/**
 * The [RecyclerView.ViewHolder] that only holds its [GenericItemBinding] (the folded notifications row).
 */
class SimpleViewHolder(val binding: GenericItemBinding) : RecyclerView.ViewHolder(binding.root)

package com.app.core.main.category.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemClassLayoutTopBinding

/**
 * Row holder over layout/item_class_layout_top in the category list; its click goes through
 * ClassSubTopSetDataClickListener.
 */
class ClassSubTopViewHolder(val binding: ItemClassLayoutTopBinding) : RecyclerView.ViewHolder(binding.root)

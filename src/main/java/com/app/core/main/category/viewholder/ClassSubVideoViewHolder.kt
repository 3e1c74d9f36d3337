package com.app.core.main.category.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemClassLayoutVideoBinding

/**
 * Row holder over layout/item_class_layout_video in the category list; its click goes through
 * ClassSubVideoSetDataClickListener.
 */
class ClassSubVideoViewHolder(val binding: ItemClassLayoutVideoBinding) : RecyclerView.ViewHolder(binding.root)

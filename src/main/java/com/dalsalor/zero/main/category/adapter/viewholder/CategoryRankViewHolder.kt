package com.dalsalor.zero.main.category.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.category.model.CategoryGameRankViewModel
import app.databinding.ItemCategoryRankBinding
import com.dalsalor.zero.bean.category.CategoryGameBean

/**
 * One row of the category rank list: medal for the first three, number from the fourth on. A tap
 * hands the bound game to the callback.
 */
class CategoryRankViewHolder(
    private val binding: ItemCategoryRankBinding,
    private val callback: (CategoryGameBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val viewModel = CategoryGameRankViewModel()
    private var data: CategoryGameBean? = null

    init {
        binding.setViewModel(viewModel)
        binding.root.setOnClickListener {
            data?.let { callback.invoke(it) }
        }
    }

    fun bind(data: CategoryGameBean) {
        this.data = data
        // The rank comes from the row's place in the list.
        viewModel.bind(data, bindingAdapterPosition)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}

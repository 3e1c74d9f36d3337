/*
 * Binds a CategoryGameBean to a recommended-game row through one GameItemViewModel, which is
 * created with the holder and reused by every bind.
 */
package com.dalsalor.zero.main.category.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.category.model.GameItemViewModel
import app.databinding.ItemServeRecommendGameBinding
import com.dalsalor.zero.bean.category.CategoryGameBean

/**
 * One recommended open-server game. A tap hands the bound game to the callback.
 */
class ServeRecommendGameViewHolder(
    private val binding: ItemServeRecommendGameBinding,
    private val callback: (CategoryGameBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val viewModel = GameItemViewModel()
    private var data: CategoryGameBean? = null

    init {
        binding.setViewModel(viewModel)
        binding.root.setOnClickListener {
            // data stays null until the first bind, so a tap before it does nothing.
            data?.let { callback.invoke(it) }
        }
    }

    fun bind(data: CategoryGameBean) {
        this.data = data
        viewModel.bind(data)
        // Setting the view model again and executing at once makes the row show the new game right
        // away instead of at the next frame.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}

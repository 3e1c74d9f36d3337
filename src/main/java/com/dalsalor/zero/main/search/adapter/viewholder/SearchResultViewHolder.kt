/*
 * Binds one search result row. The model is set on the layout once, at creation. Each bind refills
 * the model and replaces the click handler, so a recycled row reports its current bean.
 */
package com.dalsalor.zero.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultItemBinding
import app.search.item.GameItemViewModel
import app.im.util.setOnClick
import com.dalsalor.zero.bean.search.SearchBean

class SearchResultViewHolder(
    val binding: SearchResultItemBinding,
    private val itemClick: (SearchBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = GameItemViewModel()

    init {
        binding.setItem(adapter)
    }

    fun bindData(searchResult: SearchBean) {
        adapter.bindSearchGame(searchResult)
        binding.root.setOnClick {
            itemClick(searchResult)
        }
    }

}

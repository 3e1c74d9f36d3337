/*
 * Shows one footer row under a paged list and ties it to the wrapped adapter. A load-state
 * listener records whether a finished refresh left any items, and binding passes the inverse of
 * that flag to the holder.
 */
package com.dalsalor.zero.main.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import app.databinding.FooterLoadingBinding
import com.dalsalor.zero.main.gift.adapter.viewholder.PagingLoadingFooterViewHolder

class SearchFooterAdapter(private val adapter: PagingDataAdapter<*, *>) : LoadStateAdapter<PagingLoadingFooterViewHolder>() {


    init {
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                var newHasItem = adapter.itemCount > 0
                // Redrawing only when the flag flips keeps repeated refreshes with the same
                // outcome from rebinding the footer.
                if (newHasItem != hasItems) {
                    hasItems = newHasItem
                    notifyItemChanged(0)
                }
            }
        }
    }

    private var hasItems: Boolean = false


    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Besides the default loading and error rows, the footer also stays visible once the last
        // page has been reached.
        return super.displayLoadStateAsItem(loadState) ||
                loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onBindViewHolder(holder: PagingLoadingFooterViewHolder, loadState: LoadState) {
        holder.bindData(loadState, !hasItems)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): PagingLoadingFooterViewHolder =
        PagingLoadingFooterViewHolder(
            binding = FooterLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        ) { adapter.retry() }

}

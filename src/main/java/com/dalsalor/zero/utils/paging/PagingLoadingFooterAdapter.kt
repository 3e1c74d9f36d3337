/*
 * Shows the loading state as a footer row under a paged list. Each row is inflated from
 * FooterLoadingBinding, and the view holder's retry action calls retry() on the PagingDataAdapter
 * it is given.
 */
package com.dalsalor.zero.utils.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import app.databinding.FooterLoadingBinding
import com.dalsalor.zero.main.gift.adapter.viewholder.PagingLoadingFooterViewHolder

class PagingLoadingFooterAdapter(private val adapter: PagingDataAdapter<*,*>) : LoadStateAdapter<PagingLoadingFooterViewHolder>() {
    override fun onBindViewHolder(holder: PagingLoadingFooterViewHolder, loadState: LoadState) {
        holder.bindData(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadingFooterViewHolder {
        val binding = FooterLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // retry() reloads the failed page of the paging adapter, not of this footer adapter.
        return PagingLoadingFooterViewHolder(binding) {
            adapter.retry()
        }
    }
    
    // Also shows the footer once the end of pagination is reached
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The base check shows the footer for Loading and Error; for example, NotLoading with
        // endOfPaginationReached true also keeps a footer row, while NotLoading with false shows
        // none.
        val shouldShowLoading = loadState is LoadState.NotLoading && loadState.endOfPaginationReached
        return super.displayLoadStateAsItem(loadState) || shouldShowLoading
    }
}

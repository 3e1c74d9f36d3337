/*
 * Footer row for paged lists. It turns a Paging LoadState into a progress bar, a message and, for
 * errors, a tap-to-retry action.
 */
package com.dalsalor.zero.main.gift.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterLoadingBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R

class PagingLoadingFooterViewHolder(
    private val binding: FooterLoadingBinding,
    private val retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(loadState: LoadState, hideIfNotLoading: Boolean = false) {
        // The row is hidden only when hideIfNotLoading is true and paging is idle. For example,
        // NotLoading with the default false still shows the not_more text.
        binding.rootLayout.visibility = if (hideIfNotLoading && loadState is LoadState.NotLoading) View.GONE else View.VISIBLE
        binding.loadingPb.isVisible = loadState is LoadState.Loading
        binding.tvMessage.text = when (loadState) {
            is LoadState.Loading -> getStringRes(R.string.loading)
            is LoadState.Error -> "加载失败，点击重试"
            is LoadState.NotLoading -> getStringRes(R.string.not_more)
        }

        // The listener is set again on each bind so it sees the current loadState. Taps while
        // Loading or NotLoading are ignored.
        binding.root.setOnClick {
            if (loadState is LoadState.Error) retry()
        }
    }

}

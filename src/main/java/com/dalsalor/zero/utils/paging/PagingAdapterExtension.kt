/*
 * Connects a PagingDataAdapter to its screen. bindStateToView sends every load-state change to one
 * new PagingStateManger, which handles the RecyclerView, loading view, refresh layout, error
 * callback and empty callback. attachFooter adds a loading footer below the list.
 */
package com.dalsalor.zero.utils.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.zero.custom.LoadingView

/**
 * 使用paging3库进行分页加载时通用的RecyclerView配套方法
 */

fun PagingDataAdapter<*, *>.bindStateToView(
    recyclerView: RecyclerView,
    loadingView: LoadingView? = null,
    refreshLayout: SwipeRefreshLayout? = null,
    onError: ((PagingLoadError) -> Unit)? = null,
    emptyAction: (() -> Unit)? = null,
) {
    val pagingStateManger =
        PagingStateManger(recyclerView, this, loadingView, refreshLayout, onError, emptyAction)
    // Each call adds another listener with its own manager, so binding the same adapter twice
    // reports every state to both.
    addLoadStateListener { pagingStateManger.bindLoadStates(it) }
}

/**
 * The ConcatAdapter returned by withLoadStateFooter is the one to set on the RecyclerView; by
 * default the footer retries through this same adapter.
 */
fun PagingDataAdapter<*, *>.attachFooter(
    footer: PagingLoadingFooterAdapter = PagingLoadingFooterAdapter(this)
) = withLoadStateFooter(footer)

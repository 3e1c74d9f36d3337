/*
 * Drives the LoadingView, SwipeRefreshLayout and error reporting from a PagingDataAdapter's
 * CombinedLoadStates, passed in through bindLoadStates. Refresh states switch between the loading,
 * content, empty and error views, and append errors are only reported. While a LoadingView exists,
 * it covers the first load: pull-to-refresh stays disabled and its spinner hidden until a refresh
 * finishes. The three flags track this phase across calls.
 */
package com.dalsalor.zero.utils.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.custom.LoadingView

/**
 * description: 分页状态管理器，用于处理分页中各种加载状态相关的业务,包括：
 * 1、分页加载的状态控制切换，空数据状态、错误状态、loading状态、加载出真实数据且非空状态
 * 2、初次加载阶段是否使用全局loading、以及刷新操作的覆盖使用逻辑
 * 3、各种状态的具体交互控制
 */
class PagingStateManger(
    private val recyclerView: RecyclerView,
    private val adapter: PagingDataAdapter<*,*>,
    private val loadingView: LoadingView?,
    private val swipeRefresh: SwipeRefreshLayout?,
    private val errorListener: ((PagingLoadError) -> Unit)?,
    private val emptyAction: (() -> Unit)?
) {

    /**
     * Set after the first refresh that finishes without error; later refresh errors are then only
     * reported and never replace the list with the error view.
     */
    private var loadCompleted = false
    private var loadingStarted = false
    private var noLoadingView = false
    init {
        updateSwipeState()
        setupListeners()
    }

    private fun showEmpty() {
        // Because invoke returns Unit, the LoadingView's empty view is shown only when emptyAction
        // is null; the same holds for errorListener in handleError.
        emptyAction?.invoke() ?: loadingView?.showEmpty(getStringRes(R.string.no_data), getDrawableRes(R.drawable.empty_view))
    }

    private fun handleError(throwable: Throwable) {
        val error = PagingLoadError.from(throwable)
        errorListener?.invoke(error) ?: ToastUtils.show(recyclerView.context, error.message)
    }

    private fun updateSwipeState() {
        noLoadingView = (loadingView == null)
        swipeRefresh?.isEnabled = loadingView == null
    }

    private fun setupListeners() {
        swipeRefresh?.setOnRefreshListener {
            adapter.refresh()
        }

        loadingView?.setCallback {
            // A retry from the LoadingView shows its loading state again and reloads from the
            // start.
            loadingView.showLoading()
            adapter.refresh()
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inserts at position 0 come from a refresh, so the list jumps to the top to show
                // the new first page.
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        })
    }

    fun handleAppendState(loadState: LoadState) {
        when (loadState) {
            is LoadState.Error -> handleError(loadState.error)
            else -> {}
        }
    }

    fun handleRefreshState(loadState: LoadState) {
        val isLoading = loadState is LoadState.Loading
        // The swipe spinner stays only for a load that follows the first one, or for any load when
        // there is no LoadingView; during the first load the LoadingView shows the progress
        // instead.
        if (!isLoading || !noLoadingView) {
            swipeRefresh?.isRefreshing = false
        }
        when {
            isLoading -> {
                loadingStarted = true
                noLoadingView = true
            }

            loadState is LoadState.NotLoading -> {
                // A NotLoading state that comes before any Loading has been seen is ignored, so
                // the LoadingView is not replaced before data arrives.
                if (!loadingStarted) return
                loadCompleted = true
                swipeRefresh?.isEnabled = true
                loadingView?.showContent()
                if (adapter.itemCount == 0) {
                    showEmpty()
                }
            }

            loadState is LoadState.Error -> {
                handleError(loadState.error)
                if (loadCompleted) return
                if (adapter.itemCount == 0) {
                    // After a failed first load, the flags reset and the LoadingView's error view
                    // is shown; its retry callback restarts the load.
                    updateSwipeState()
                    loadingView?.showError()
                }
            }
        }
    }

    fun bindLoadStates(loadStates: CombinedLoadStates) {
        handleRefreshState(loadStates.refresh)
        handleAppendState(loadStates.append)
    }

}

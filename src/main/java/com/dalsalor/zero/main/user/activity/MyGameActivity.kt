/*
 * Shows a paged game list with pull-to-refresh and load-more. MyGameListViewModel owns the paging:
 * loadFirstPage runs on start, refresh and retry, while loadNextPage runs from the adapter footer,
 * and each call gets a fresh error handler. Every update arrives as PageData through pageLiveData
 * and is diffed into the results list that feeds MyGameAdapter. On error, the footer and refresh
 * spinner are reset, and the error view appears only while isLoading reports true. Launching
 * requires both a network connection and a passing login check.
 */
package com.dalsalor.zero.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityMyGameBinding
import app.core.lib.ui.user.adapter.MyGameAdapter
import app.ui.callback.ActionCallback
import app.core.lib.ui.user.diff.CommonDiffCallback
import user.viewmodel.MyGameListViewModel
import app.util.LoginHelper
import app.util.ToastUtils
import app.im.util.applyAppColors
import app.im.util.getStringRes
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.game.MyGameResult
import java.util.ArrayList

/**
 * 我的游戏
 */
class MyGameActivity : BaseBindingActivity<ActivityMyGameBinding>() {
    private val viewModel: MyGameListViewModel by viewModels()
    /**
     * This list is passed to MyGameAdapter. onDataLoaded replaces its contents in place instead of
     * reassigning the field.
     */
    private val results = ArrayList<MyGameResult>()
    /**
     * This is assigned in initViewProperty, and touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MyGameAdapter

    override fun initData() {
        // The load starts before the observer is attached. LiveData still hands the latest value
        // to the observer once the activity is started.
        viewModel.loadFirstPage(createErrorHandler())
        viewModel.pageLiveData.observe(this, createDataObserver())
    }

    override fun initViewProperty() {
        // 初始化适配器
        adapter = MyGameAdapter(results)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 刷新
        binding.swipeContent.applyAppColors()
        binding.swipeContent.setOnRefreshListener {
            refreshData()
        }
        // 上拉加载
        adapter.setFooterCallback(createLoadMoreListener())
    }

    override fun onRetry() {
        super.onRetry()
        // A retry reloads from the first page rather than resuming the page that failed.
        viewModel.loadFirstPage(createErrorHandler())
    }

    /**
     * 上拉加载更多
     */
    private fun createLoadMoreListener(): ActionCallback {
        return object : ActionCallback {
            override fun execute() {
                // Runs through the footer callback, and its errors go through the same handler as
                // first-page loads.
                viewModel.loadNextPage(createErrorHandler())
            }
        }
    }

    /**
     * 错误处理
     */
    private fun createErrorHandler(): OnError<String> {
        return OnError { s ->
            onLoadError(s)
        }
    }

    /**
     * 数据缓冲变更处理
     */
    private fun createDataObserver(): Observer<PageData<MyGameResult>> {
        return Observer { data ->
            onDataLoaded(data)
        }
    }

    /**
     * 数据加载完成
     */
    private fun onDataLoaded(data: PageData<MyGameResult>) {
        // 计算增量更新
        val result = DiffUtil.calculateDiff(CommonDiffCallback(results, data.result))
        // 更新数据
        results.clear()
        // The diff is computed against the old contents before the swap. Dispatching after the
        // swap keeps the adapter's notifications consistent with the new list.
        results.addAll(data.result)
        result.dispatchUpdatesTo(adapter)
        adapter.setLoading(data.isLast)
        // The spinner and the loading view are cleared after every successful page, whichever
        // request produced it.
        binding.swipeContent.isRefreshing = false
        hideLoadingView()
    }

    /**
     * 加载出错
     */
    private fun onLoadError(s: String) {
        adapter.toggleLoading()
        binding.swipeContent.isRefreshing = false
        showErrorMsg(s)
        // When isLoading() is true, the error view replaces the content. Otherwise only the
        // message shows and the current list stays.
        if (isLoading()) {
            showErrorView()
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Pull-to-refresh restarts paging through the same call as the initial load.
        viewModel.loadFirstPage(createErrorHandler())
    }

    override fun createBinding(): ActivityMyGameBinding {
        return ActivityMyGameBinding.inflate(layoutInflater)
    }

    /**
     * 启动辅助类
     */
    companion object {
        /**
         * 启动
         */
        fun startIfNetworkAvailable(context: Context) {
            // Network is checked before login, so an offline user gets the network toast and
            // checkLogin never runs.
            if (!LoginHelper.isNetworkConnected(context)) {
                ToastUtils.show(context, getStringRes(R.string.please_check_network_status))
                return
            }
            // When checkLogin returns false, the launch stops here with no toast from this method.
            if (!LoginHelper.checkLogin(context)) {
                return
            }
            context.startActivity(Intent(context, MyGameActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Browse tracking runs on every creation, including recreation after a configuration
        // change.
        super.onCreate(savedInstanceState)
        // 记录页面浏览量
        GGSMD.trackMyGameBrowseCount()
    }

}

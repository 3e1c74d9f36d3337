/*
 * Shows one template's home feed: a top section followed by paged content in one RecyclerView,
 * with pull-to-refresh, banner rotation and video auto-play. loadLazyData requests top data and
 * starts paging. The top-data observer from initData updates the top adapter and the refresh
 * layout, while each PagingData goes straight into the content adapter. Refresh and retry both
 * re-request top data and refresh the pager. Adapter click callbacks report a tracking event, then
 * open a detail page or jump by link type.
 */
package com.dalsalor.zero.main.home.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.home.BannerDetailBean
import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.bean.home.HomeContentSubjectBean
import com.dalsalor.zero.bean.home.HomePageContentBean
import com.dalsalor.zero.bean.home.HomeTopBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.MessageReplayActivity
import com.dalsalor.zero.main.home.adapter.HomePageContentAdapter
import com.dalsalor.zero.main.home.helper.BannerLoopHelper
import com.dalsalor.zero.main.home.model.SubjectListBean
import com.dalsalor.zero.main.home.viewmodel.HomePageViewModel
import com.dalsalor.zero.utils.paging.attachFooter
import app.databinding.FragmentHomePageBinding
import app.home.adapter.HomeTopAdapter
import app.home.callback.HomeContentCallback
import app.home.callback.ItemCountProvider
import app.home.player.VideoPlayerController
import app.im.util.applyAppColors
import app.im.util.verticalLayoutManager
import app.util.RecyclerAutoPlayHelper

/**
 * 子页面：显示单个模板分类的内容
 */
class HomePageFragment : BaseBindingFragment<FragmentHomePageBinding>(), ItemCountProvider, HomeContentCallback {
    
    private val viewModel: HomePageViewModel by viewModels()
    /**
     * Falls back to an empty string when no arguments were set, and that value is still passed to
     * every view-model request.
     */
    private val templatedId: String by lazy { arguments?.getString(ARG_TEMPLATED_ID) ?: "" }
    /**
     * Built at construction with the fragment's lifecycleScope. onResume starts the loop and
     * onPause stops it.
     */
    private val bannerLoopHelper = BannerLoopHelper(lifecycleScope)
    /**
     * Lazy because it reads mBinding.root, so it must first be touched after the binding exists
     * (initView). It starts from an empty HomeTopBean until updateTopData runs.
     */
    private val topAdapter by lazy { HomeTopAdapter(HomeTopBean(), mBinding.root, bannerLoopHelper, this@HomePageFragment) }
    /** Paging3 内容适配器（分页加载） */
    private val contentAdapter by lazy { HomePageContentAdapter(this@HomePageFragment) }
    /**
     * Assigned only in initView through initAutoPlay, so it is uninitialized before the view is
     * set up.
     */
    private lateinit var autoPlayHelper: RecyclerAutoPlayHelper

    companion object {
        private const val ARG_TEMPLATED_ID = "templated_id"
        
        /**
         * Stores the id in the arguments Bundle so templatedId can read it back lazily.
         */
        fun newInstance(templatedId: String): HomePageFragment {
            return HomePageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEMPLATED_ID, templatedId)
                }
            }
        }
    }
    
    override fun getLayoutRes(): Int = R.layout.fragment_home_page

    /**
     * A null status, a non-zero code or null data each stop the spinner, show the error view and
     * disable pull-to-refresh. Only a successful result re-enables pulling and fills the top
     * section.
     */
    private fun onTopDataLoaded(status: BaseDataModel<HomeTopBean>?) {
        if (status == null || status.code != 0 || status.data == null) {
            mBinding.refreshLayout.isRefreshing = false
            mBinding.refreshLayout.isEnabled = false
            showErrorView()
        } else {
            hideLoadingView()
            mBinding.refreshLayout.isRefreshing = false
            mBinding.refreshLayout.isEnabled = true
            topAdapter.updateTopData(status.data)
        }
    }
    
    private fun onPagingData(pagingData: PagingData<Any>) {
        // Submits against the fragment lifecycle, so the adapter stops collecting when that
        // lifecycle ends.
        contentAdapter.submitData(lifecycle, pagingData)
    }

    /** 刷新：先请求 Top 数据，再触发内容分页刷新 */
    private fun onRefreshRequested() {
        // The two requests finish independently. Only the top-data result clears the refresh
        // spinner, so a failed top request leaves pulling disabled even if content loads.
        viewModel.getHomeTopData(templatedId)
        contentAdapter.refresh()
    }

    /** 释放视频播放资源 */
    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than when the view is destroyed, together with clearing the
        // adapter's cached videos.
        VideoPlayerController.instance.release()
        contentAdapter.clearVideoCache()
    }

    /** 暂停 Banner 轮播与视频播放 */
    override fun onPause() {
        super.onPause()
        // Passing true stops the banner loop. onResume passes false to restart it.
        updateAutoPlay(true)
        VideoPlayerController.instance.pause()
    }

    /** 恢复 Banner 轮播 */
    override fun onResume() {
        super.onResume()
        updateAutoPlay(false)
    }

    /** 重试：重新加载 Top 数据 + 刷新分页内容 */
    override fun onRetry() {
        super.onRetry()
        viewModel.getHomeTopData(templatedId)
        contentAdapter.refresh()
    }

    /**
     * Banner 点击回调
     * 上报 [Tracker] 埋点 + [JumpKit] 跳转到对应页面
     */
    override fun onBannerClick(item: BannerDetailBean) {
        Tracker.homeBannerClickCount(item.gameId, item.gameName, item.id, item.title)
        JumpKit.jump(requireContext(), item.linkType, item.jumpurl, 0)
    }
    
    /**
     * isGame picks the target. A game opens GameInfoActivity by gameId. Otherwise the tracker gets
     * commentId where a game name would go, and the reply screen opens with commentId, the fixed
     * value 1 and gameId as a string.
     */
    override fun showRecommend(recommendBean: HomeContentRecommendBean, isGame: Boolean) {
        if (isGame) {
            Tracker.homeCardListAmwayClickCount(recommendBean.gameId, recommendBean.gameName)
            GameInfoActivity.jump(requireContext(), recommendBean.gameId)
        } else {
            Tracker.homeCardListAmwayClickCount(recommendBean.gameId, recommendBean.commentId)
            MessageReplayActivity.startWithGameName(requireContext(), recommendBean.commentId, recommendBean.gameName, 1, recommendBean.gameId.toString())
        }
    }
    
    /**
     * position is zero-based but is tracked one-based, so the first icon reports 1. Here the jump
     * happens before tracking.
     */
    override fun showSubjectList(bean: SubjectListBean, position: Int) {
        JumpKit.jump(requireContext(), bean.linkType, bean.jumpurl, bean.subjectType)
        Tracker.homeIconClickCount(bean.id, position + 1, bean.title, bean.linkType, bean.jumpurl)
    }

    override fun onHomeContentLoaded(item: HomePageContentBean) {
        Tracker.homeCardListActivityCardClickCount(item.keyId, item.title, item.linkType, item.jumpurl)
        JumpKit.jump(requireContext(), item.linkType, item.jumpurl, 0)
    }

    override fun onHomeContentRefreshed(item: HomePageContentBean) {
        // Items without singleGameVo are ignored: nothing is tracked and no page opens.
        val gameBean = item.singleGameVo ?: return
        Tracker.homeCardListSingleGameClickCount(
            gameBean.gameId,
            gameBean.gameName,
            item.keyId,
            item.title
        )
        GameInfoActivity.jump(requireContext(), gameBean.gameId)
    }

    override fun onSubjectClick(
        position: Int,
        title: String,
        subject: HomeContentSubjectBean
    ) {
        Tracker.homeCardListRecommendCardClickCount(position, title, subject.linkType, subject.jumpurl)
        JumpKit.jump(requireContext(), subject.linkType, subject.jumpurl, 0)
    }

    private fun initAutoPlay() {
        // The helper asks the adapter whether a position is playing and tells it to start playback
        // there.
        autoPlayHelper = RecyclerAutoPlayHelper(
            recyclerView = mBinding.homeRv,
            isPlaying = { contentAdapter.isVideoPlaying(it) },
            startPlay = { contentAdapter.playVideoAt(it) }
        )
        autoPlayHelper.autoPlayEnabled = true
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment survives.
        viewModel.homeTopData.observe(viewLifecycleOwner, ::onTopDataLoaded)
    }

    override fun loadLazyData() {
        super.loadLazyData()
        viewModel.getHomeTopData(templatedId)
        observeViewModel()
    }

    /** 观察 ViewModel 内容：加载 + 提交 PagingData */
    private fun observeViewModel() {
        // Loading starts before observing. LiveData still delivers the latest value to the new
        // observer.
        viewModel.loadHomeContent(templatedId)
        viewModel.homeContentLiveData.observe(viewLifecycleOwner, ::onPagingData)
    }

    /** 暂停（true）或恢复（false）Banner 自动轮播 */
    fun updateAutoPlay(hasBanner: Boolean) {
        if (hasBanner) bannerLoopHelper.stop() else bannerLoopHelper.start()
    }

    /**
     * 初始化视图
     *
     * 关键点：
     *  - refreshLayout 应用主题配色
     *  - RecyclerView 使用 ConcatAdapter 拼接 Top + 分页内容
     *  - 滚动偏移通知父级 HomeFragment
     */
    override fun initView() {
        mBinding.refreshLayout.applyAppColors()
        mBinding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        mBinding.homeRv.layoutManager = mBinding.homeRv.verticalLayoutManager()
        // The top items come first, then the paged content with a footer appended to it.
        mBinding.homeRv.adapter = ConcatAdapter(topAdapter, contentAdapter.attachFooter())
        mBinding.homeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is forwarded only when the parent is a HomeFragment. Otherwise
                // scrolling is not reported.
                val fragment = parentFragment ?: return
                if (fragment is HomeFragment) {
                    fragment.onPageOffset(mBinding.homeRv.computeVerticalScrollOffset())
                }
            }
        })
        initAutoPlay()
    }

    override fun getItemCount(): Int {
        // Returns the list's current vertical scroll offset, the same value sent to HomeFragment,
        // not a count of items.
        return mBinding.homeRv.computeVerticalScrollOffset()
    }
}

/*
 * Shows one game topic as a vertical list: a GameTopicViewModel load fills dataList with the topic
 * header followed by its content items, and the shared GameTopicAdapter renders them with
 * autoplaying video. Login changes, and install or update events for games in the list, trigger
 * the same reload. Gift and voucher claims from list items go through their own view models, show
 * the result and then reload the topic. Scroll offsets are forwarded to a parent HomeFragment, and
 * the subject id comes from the arguments set by newInstance.
 */
package com.dalsalor.zero.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.account.AccountRepository
import app.databinding.FragmentTopicFullBinding
import app.shared.core.ui.comment.action.CommentActions
import app.shared.core.ui.comment.decoration.CommentItemDecoration
import app.gift.viewmodel.GiftClaimViewModel
import app.home.holder.CommentViewHolder
import app.home.callback.ItemCountProvider
import app.home.viewmodel.GameTopicViewModel
import app.util.LogUtils
import app.util.LoginHelper
import app.util.RecyclerAutoPlayHelper
import app.util.ScreenUtils
import app.im.util.getStringRes
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.ContentListBean
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.bean.details.GameTopicBean
import com.dalsalor.zero.bean.gift.GetGiftBean
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.dialog.GetGiftDialog
import com.dalsalor.zero.main.game.adapter.GameTopicAdapter
import com.dalsalor.zero.main.voucher.viewmodel.VoucherReceiveViewModel
import com.dalsalor.zero.utils.GsonUtils
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 首页 - 游戏专题全屏 Fragment
 * 展示专题详情页
 */
class TopicFullFragment : BTBaseFragment(),
    ItemCountProvider,
    CommentViewHolder.CommentActionListener,
    CommentActions,
    GameTopicAdapter.AwardListener {

    private lateinit var mBinding: FragmentTopicFullBinding
    /**
     * Single backing list handed to the adapter by reference, so the adapter sees in-place edits;
     * every change must be followed by a notify call.
     */
    private val dataList = mutableListOf<Any>()
    private var adapter = GameTopicAdapter(dataList, this, this)
    /**
     * Reads the key written by newInstance; a missing key yields an empty string rather than a
     * crash, but requireArguments still throws if no arguments bundle was set.
     */
    private val subjectId by lazy { requireArguments().getString("subjectID") ?: "" }
    private lateinit var mPlayHelper: RecyclerAutoPlayHelper
    private val topicViewModel: GameTopicViewModel by viewModels()
    private val giftViewModel: GiftClaimViewModel by viewModels()
    private val voucherViewModel: VoucherReceiveViewModel by viewModels()
    private var dpOffset = 0
    /**
     * Mirrors onResume and onPause so checkExposure only runs while the page is in front.
     */
    private var isResumed = false

    // ==================== 曝光跟踪 ====================

    private fun reportExposure(recyclerView: RecyclerView) {
    }

    private fun checkExposure() {
        // All three conditions must hold: the list has laid out children, exposure is enabled, and
        // the fragment is resumed.
        if (mBinding.rvGameList.childCount > 0 && isExposureEnabled() && isResumed) {
            reportExposure(mBinding.rvGameList)
        }
    }

    private fun isExposureEnabled(): Boolean {
        return false
    }

    // ==================== 数据处理 ====================

    private val topicObserver: Observer<BaseDataModel<GameTopicBean>> =
        Observer { model ->
            when (model.code) {
                -2 -> {
                    if (model.data == null) {
                    }
                }

                -1 -> {
                    if (!isDetached) {
                        showToast(getStringRes(R.string.system_error))
                    }
                }

                // Success path: an optional page background is applied first, then the list is
                // rebuilt from the new data.
                0 -> {
                    if (!model.data.backgroundColor.isNullOrEmpty()) {
                        try {
                            // The server sends the color without a leading hash, so "1A2B3C"
                            // becomes "#1A2B3C"; Color.parseColor throws on a malformed value,
                            // which is caught and logged so the list still loads.
                            mBinding.layoutContainer.setBackgroundColor(Color.parseColor("#".plus(model.data.backgroundColor)))
                        } catch (e: Exception) {
                            LogUtils.error("TopicFullFragment", e.message)
                        }
                    }
                    val data = model.data
                    processTopicData(data)
                }

                else -> {
                    // Any other code shows the server message, but only while the fragment is
                    // still attached.
                    if (!isDetached) {
                        showToast(model.message)
                    }
                }
            }
        }

    /**
     * Rebuilds the list from scratch on every load: the topic bean goes at index 0 as the header,
     * then the converted content items. A topic with three content items gives four entries.
     */
    private fun processTopicData(topicBean: GameTopicBean) {
        dataList.clear()
        dataList.add(topicBean)
        // The adapter gets the topic and id before the content rows are added and before
        // notifyDataSetChanged rebinds the list.
        adapter.setTopic(subjectId, topicBean)
        dataList.addAll(convertContentList(topicBean))
        adapter.notifyDataSetChanged()
        // Sizing the view cache to the number of content items lets rows scrolled off screen be
        // reused without rebinding, up to one per item.
        mBinding.rvGameList.setItemViewCacheSize(topicBean.contentList.size)
        // The delayed exposure check runs only when the network type reported by PlayerUtils is
        // not 4. The 200 ms delay gives the list time to lay out children after the data change.
        if (PlayerUtils.getNetworkType(requireContext()) != 4) {
            mBinding.rvGameList.postDelayed(
                {
                    checkExposure()
                }, 200L
            )
        }
        mBinding.loadingView.visibility = View.GONE
    }

    /**
     * The local dataList shadows the field, so this builds a fresh list and never touches the
     * adapter's list.
     */
    private fun convertContentList(bean: GameTopicBean): List<ContentListBean> {
        val dataList = mutableListOf<ContentListBean>()
        bean.contentList.forEach { contentBean ->
            if (contentBean.type == "game") {
                // Game items have their data serialized and parsed again as ContentListDataBean.
                // If parsing yields null, the item is dropped; otherwise the bean's data is
                // replaced in place.
                val data = GsonUtils.fromJson(
                    GsonUtils.toJson(contentBean.data),
                    ContentListDataBean::class.java
                )
                data?.let {
                    contentBean.data = it
                    dataList.add(contentBean)
                }
            } else {
                dataList.add(contentBean)
            }
        }
        return dataList
    }

    override fun getItemCount(): Int {
        // Returns the list's current vertical scroll offset in pixels. Unlike getScrollOffset it
        // does not check mBinding, so it must only be called after onCreateView.
        return mBinding.rvGameList.computeVerticalScrollOffset()
    }

    private fun loadTopic() {
        topicViewModel.loadTopic(subjectId)
    }

    private fun getScrollOffset(): Int {
        if (!this::mBinding.isInitialized) {
            return 0
        }
        return mBinding.rvGameList.computeVerticalScrollOffset()
    }

    // ==================== 事件观察 ====================

    private fun observeGameInstall() {
        // Bound to the fragment's lifecycle, not the view's, so events are delivered while the
        // fragment exists even between views.
        AccountRepository.gameInstallEvent().observe(this) { integer ->
            onGameInstallChanged(integer)
        }
    }

    /**
     * Reloads the topic when the event's game id matches any game row. The loop returns after the
     * first match, so one event causes at most one reload.
     */
    private fun onGameInstallChanged(integer: Int?) {
        for (data in dataList) {
            if (data !is ContentListBean) {
                continue
            }
            if (data.type != "game" || data.data !is ContentListDataBean) {
                continue
            }
            val gameId = (data.data as ContentListDataBean).gameId
            if (gameId == integer) {
                topicViewModel.loadTopic(subjectId)
                return
            }
        }
    }

    private fun observeLoginChange() {
        AccountRepository.loginChanged().observe(this) { b: Boolean? ->
            onRefreshSignal(b)
        }
    }

    /**
     * The value is ignored: both login and logout reload the topic.
     */
    private fun onRefreshSignal(b: Boolean?) {
        loadTopic()
    }

    //更新游戏
    private fun observeGameUpdate() {
        AccountRepository.gameUpdateEvent().observe(this) { integer ->
            onGameUpdateChanged(integer)
        }
    }

    /**
     * Same matching rule as onGameInstallChanged, applied to update events: the first matching
     * game row triggers a single reload.
     */
    private fun onGameUpdateChanged(integer: Int?) {
        for (data in dataList) {
            if (data !is ContentListBean) {
                continue
            }
            if (data.type != "game" || data.data !is ContentListDataBean) {
                continue
            }
            val gameId = (data.data as ContentListDataBean).gameId
            if (gameId == integer) {
                topicViewModel.loadTopic(subjectId)
                return
            }
        }
    }

    override fun showCommentDialog() {
    }

    override fun agreeTopic() {
    }

    override fun scrollToComment() {
    }

    override fun onItemAgree(position: Int) {
    }

    override fun onItemDelete(position: Int) {
    }

    // ==================== 滚动监听 ====================

    private fun setupScrollListener() {
        mBinding.rvGameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Offsets are forwarded only when this page sits inside a HomeFragment; any other
                // parent, or none, is ignored.
                val fragment = parentFragment ?: return
                if (fragment is HomeFragment) {
                    val computeVerticalScrollOffset = mBinding.rvGameList.computeVerticalScrollOffset()
                    fragment.onPageOffset(computeVerticalScrollOffset)
                }
            }
        })
    }

    /**
     * Called when the page first becomes visible. It starts the topic load, registers the account
     * event observers and records one page view for this subject.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // 加载详情页数据
        loadTopic()
        observeLoginChange()
        observeGameUpdate()
        observeGameInstall()
        Tracker.topicPagePageViewCount(subjectId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTopicFullBinding.inflate(inflater, container, false)
        mBinding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        dpOffset = ScreenUtils.dpToPx(113, requireContext())
        // Posted so the scroll listener is attached after the RecyclerView has been queued for its
        // first layout.
        mBinding.rvGameList.post {
            setupScrollListener()
        }

        // The helper decides which row should play; the two callbacks delegate the playing check
        // and the start call to the adapter by position.
        mPlayHelper = RecyclerAutoPlayHelper(
            mBinding.rvGameList,
            isPlaying = { adapter.isVideoPlaying(it) },
            startPlay = { adapter.playVideo(it) }
        )
        mPlayHelper.autoPlayEnabled = true

        mBinding.rvGameList.adapter = adapter
        mBinding.rvGameList.addItemDecoration(CommentItemDecoration())
        // Observed with the view lifecycle so a recreated view gets one fresh observer and the old
        // view's observer is removed.
        topicViewModel.topic.observe(viewLifecycleOwner, topicObserver)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field and outlives the view, so its players are released whenever the
        // view is torn down.
        adapter.releaseAll()
    }

    override fun onGetGift(game: ContentListDataBean, data: GiftBean) {
        // Stops here when the user is not logged in, before any loading dialog or request.
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        showLoadingDialog()
        val giftBeanLiveData = giftViewModel.getGift(game.gameId, data.id)
        // One-shot observer: it removes itself on the first result, so each tap gets its own
        // observer and none pile up on the fragment's lifecycle.
        giftBeanLiveData.observe(this, object : Observer<GetGiftBean> {
            override fun onChanged(it: GetGiftBean) {
                hideLoadingDialog()
                giftBeanLiveData.removeObserver(this)
                // Tracker type 1 marks a gift claim (vouchers use 2), along with the gift id and
                // whether it succeeded.
                Tracker.topicPageviewsWelfareCount(1, data.id.toString(), it.isSuccess())

                if (it.isFail()) {
                    showToast(it.message)
                    return
                }
                // On success the returned gift code is shown in a dialog, then the topic is
                // reloaded so the item's claim state refreshes.
                GetGiftDialog(requireContext(), it.getGiftVo.code).show()

                loadTopic()
            }

        })
    }

    override fun onGetVoucher(data: VoucherBase) {
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        showLoadingDialog()
        // Same one-shot observer pattern as onGetGift, here for the voucher request's LiveData.
        val result = voucherViewModel.postGetVoucher(data.id)

        result.observe(this, object : Observer<BaseDataModel<Any>> {
            override fun onChanged(model: BaseDataModel<Any>) {
                result.removeObserver(this)
                hideLoadingDialog()

                Tracker.topicPageviewsWelfareCount(2, data.id.toString(), model.isSuccess())

                if (model.isFail()) {
                    showToast(model.message)
                    return
                }
                showToast("领取成功，请至游戏内使用")
                loadTopic()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    companion object {
        /**
         * Puts the id under "subjectID", the key the lazy subjectId field reads back.
         */
        fun newInstance(id: String): TopicFullFragment {
            val args = Bundle().apply {
                putString("subjectID", id)
            }
            return TopicFullFragment().apply {
                arguments = args
            }
        }
    }
}

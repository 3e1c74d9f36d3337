/*
 * Shows a paged list of comments for one game, sorted by an order type and filtered by a comment
 * type. The `comments` list holds a GameCommentBean header row at index 0 and
 * GameCommentResultBean rows after it; it is handed to GameCommentAdapter and changed in place
 * here, with each change followed by an adapter notify call. onViewCreated requests page 1, the
 * adapter footer requests later pages, and sort or filter changes go through reloadComments.
 * Results from GameInfoViewModel arrive on LiveData observers, and like or delete results update
 * matching rows by comment id. Video rows autoplay through RecyclerAutoPlayHelper, which resumes
 * after each page load; the shared player pauses in onPause and is released in onDestroy.
 */
package com.dalsalor.zero.main.game.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.GameCommentBinding
import app.ui.callback.ActionCallback
import app.comment.adapter.item.CommentViewHolder2
import app.home.player.VideoPlayerController
import app.util.LoginHelper
import app.util.RecyclerAutoPlayHelper
import app.util.ScreenUtils
import app.util.ToastUtils
import app.im.util.getStringRes
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.fragmentBackHandler.BackHandlerHelper
import com.dalsalor.zero.base.fragmentBackHandler.FragmentBackHandler
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.details.OrderType
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.main.game.adapter.GameCommentAdapter
import com.dalsalor.zero.main.game.adapter.viewholder.GameCommentHeaderViewHolder
import com.dalsalor.zero.main.game.helper.CommentType
import com.dalsalor.zero.main.game.view.CommentSortPopupView
import com.dalsalor.zero.main.game.viewmodel.GameInfoViewModel
import com.dalsalor.zero.main.web.WebActivity
import kotlin.Pair
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 游戏评论 Fragment
 */
class GameCommentFragment: BTBaseFragment(), FragmentBackHandler,
        GameCommentHeaderViewHolder.CommentHeaderCallback,
        CommentViewHolder2.CommentActionListener {

    companion object {

        /**
         * The id is stored under "game_id", the key onViewCreated reads back with
         * requireArguments().
         */
        @JvmStatic
        fun newInstance(id: Int): GameCommentFragment = GameCommentFragment().apply {
            arguments = Bundle().apply {
                putInt("game_id", id)
            }
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: GameCommentBinding
    private lateinit var commentAdapter: GameCommentAdapter

    // 视频自动播放助手
    private lateinit var autoPlayHelper: RecyclerAutoPlayHelper

    private val viewModel by viewModels<GameInfoViewModel>()

    /**
     * True when the game has at least two comment types; kept here and copied into the header bean
     * whenever it is rebuilt.
     */
    private var showFilter = false

    private var testGame = false

    private var gameId: Int = 0

    private var gameName: String? = null

    /**
     * The entry flagged true is the default sort and is also the first value of orderType below.
     */
    private val orderTypes = arrayListOf(
        OrderType(1, getStringRes(R.string.hottest_reviews), true),
        OrderType(2, getStringRes(R.string.latest_reviews), false),
    )

    /**
     * Header bean at index 0, then comment rows, or just a placeholder header while loading or
     * empty.
     */
    private val comments = mutableListOf<Any>()

    /**
     * Last page number reported by the server; the footer callback asks for pageNo + 1.
     */
    private var pageNo = 1
    private var orderType: OrderType = orderTypes[0]
    private var commentType = CommentType.ALL

    /**
     * Tracking runs only once updateGameInfo has supplied a name, but the rule page opens either
     * way.
     */
    override fun onFilterClick() {
        if (gameName.isNullOrEmpty().not()) {
            Tracker.detailspageCommenttabRuleClickCount(gameId, gameName)
        }
        WebActivity.jump(context, "https://portal.example/protocol/comment/rule")
    }

    private fun initAutoPlay() {
        val recyclerView = binding.rvComment
        // The two lambdas let the helper ask the adapter whether a position is already playing and
        // start playback there; they use commentAdapter, so initCommentList must run first.
        autoPlayHelper = RecyclerAutoPlayHelper(
            recyclerView,
            { position -> commentAdapter.isVideoPlaying(position) },
            { position -> commentAdapter.playVideoAt(position) }
        )
        autoPlayHelper.autoPlayEnabled = true
    }

    private fun initCommentList() {
        commentAdapter = GameCommentAdapter(comments, gameId, this,this)
        commentAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // Uses the current sort and comment type, so the next page matches what is already
                // shown.
                viewModel.loadCommentPage(pageNo + 1, gameId, orderType.orderType, commentType.value)
            }
        })
        with(binding.rvComment) {
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = commentAdapter
        }
    }

    /**
     * 点赞监听
     */
    private fun likeObserver() = Observer<BaseDataModel<TopicLikeBean>> {
        // Code 0 updates only the first row whose id matches, copying the like count and type; -1
        // shows a generic error and any other code shows the server message.
        when (it.code) {
            0 -> {
                val topicLike = it.data
                val list: MutableList<Any> = comments
                for (i in list.indices) {
                    val dataBean = list[i]
                    if (dataBean is GameCommentResultBean) {
                        if (dataBean.id == topicLike.id) {
                            dataBean.likeNum = topicLike.likeNum
                            dataBean.likeSelf = topicLike.type
                            commentAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
            -1 -> {
                ToastUtils.show(requireContext(), getStringRes(R.string.system_error))
            }
            else -> {
                ToastUtils.show(requireContext(), it.message)
            }
        }
    }

    /**
     * 评论列表监听
     */
    private fun commentsObserver() = Observer<BaseDataModel<GameCommentBean>> { model ->
        when (model.code) {
            0 -> {
                // The page number is taken from the response rather than counted locally, so a
                // reload to page 1 also resets it.
                pageNo = model.data.dataPage.pageNo

                val comments = model.data.dataPage.result

                // The header is rebuilt or updated before rows are appended, so index 0 is always
                // handled first.
                updateComments(pageNo, comments.size, model.data)

                // For an empty first page, updateComments has already put the header into its
                // empty state; only the footer needs changing.
                if (pageNo == 1 && comments.isEmpty()) {
                    commentAdapter.setEndState(false)
                } else if (pageNo == 1) {
                    val lastSize = this.comments.size
                    // Example: 10 rows on page 1 after updateComments leaves only the header gives
                    // lastSize 1 and a new size of 11, so the whole list is refreshed.
                    this.comments.addAll(comments)

                    commentAdapter.setLoading(model.data.dataPage.isLast)
                    if (lastSize < this.comments.size) {
                        commentAdapter.notifyDataSetChanged()
                    } else {
                        commentAdapter.notifyItemRangeChanged(0, this.comments.size)
                    }
                } else {
                    val lastSize = this.comments.size
                    this.comments.addAll(comments)
                    // Later pages are appended after the existing rows; with 11 items and 10 new
                    // rows, positions 11 to 20 are inserted.
                    commentAdapter.notifyItemRangeInserted(lastSize, comments.size)

                    commentAdapter.setLoading(model.data.dataPage.isLast)
                }

                // 数据加载完成后，延迟一下再恢复自动播放
                binding.rvComment.postDelayed({
                    resumeAutoPlay()
                }, 200)
            }

            -1 -> {
                // On failure the header and footer are switched to a state chosen by how many
                // items exist; see showLoading.
                showLoading()
                showToast(getString(R.string.system_error))
            }

            else -> {
                showLoading()
                showToast(model.message)
            }
        }
    }

    /**
     * 恢复自动播放
     */
    private fun resumeAutoPlay() {
        autoPlayHelper.playIfAllowed()
    }

    /**
     * 删除评论结果监听
     */
    private fun deleteObserver() = Observer<Pair<Int, BaseModel>> {
        val commentId = it.first
        val model = it.second

        when (model.code) {
            0 -> {
                // This posts on the same tag that update() subscribes to, with this fragment's
                // game id.
                EventBus.getDefault().post(gameId, "update_game_comment")
                ToastUtils.show(requireContext(), getStringRes(R.string.delete_successfully))
                val list: MutableList<Any> = comments
                var i = 0
                // Only the first matching row is removed, and its own position is notified so the
                // other rows keep their views.
                while (i < list.size) {
                    val dataBean = list[i]
                    if (dataBean is GameCommentResultBean) {
                        if (dataBean.id == commentId) {
                            comments.removeAt(i)
                            commentAdapter.notifyItemRemoved(i)
                            break
                        }
                    }
                    i++
                }
            }

            -1 -> {
                ToastUtils.show(requireContext(), getStringRes(R.string.system_error))
            }

            else -> {
                ToastUtils.show(requireContext(), model.message)
            }
        }
    }

    override fun onTypeSelectorClick(view: View) {
        val popupView = CommentSortPopupView(requireContext(), orderTypes)
        popupView.setSortListener {
            changeOrderType(it)
            popupView.dismiss()
        }

        // The popup is anchored below the tapped view and offset 4 dp down.
        PopupWindowCompat.showAsDropDown(popupView, view, 0, ScreenUtils.dpToPx(4, requireContext()), Gravity.CENTER_VERTICAL)
    }

    private fun changeOrderType(orderType: OrderType) {
        // Orders 1 and 2 get fixed tracking labels; any other order is tracked by its description.
        val typeName = when (orderType.orderType) {
            1 -> "最热"
            2 -> "最新"
            else -> orderType.desc
        }
        Tracker.detailspageCommenttabSortClickCount(gameId, gameName, typeName)
        // The tracking call above still runs when the same order is picked again; only the reload
        // is skipped.
        if (this.orderType.orderType == orderType.orderType) {
            return
        }
        this.orderType = orderType
        (comments.firstOrNull() as? GameCommentBean)?.selectedOrderType = this.orderType

        reloadComments()
    }

    fun updateGameInfo(gameInfoData: GameInfoResult) {
        // Example: a list of one type gives false, and a null list counts as 0, which also gives
        // false.
        showFilter = (gameInfoData.commentTypeList?.size ?: 0) >= 2
        testGame = gameInfoData.testGameData != null

        (comments.firstOrNull() as? GameCommentBean)?.apply {
            this.showFilter = this@GameCommentFragment.showFilter
            this.testGame = this@GameCommentFragment.testGame
            commentAdapter.notifyItemChanged(0)
        }

        gameName = gameInfoData.gameName
        commentAdapter.commentTag = gameName
    }

    /**
     * Handles three cases: an empty first page, a first page with rows, or a later page. Rows
     * themselves are added by the caller, not here.
     */
    private fun updateComments(pageNo: Int, size: Int, data: GameCommentBean) {
        if (pageNo == 1 && size == 0) {
            comments.removeAll {
                it is GameCommentResultBean
            }

            val headerBean = if (comments.isEmpty()) {
                null
            } else {
                comments[0] as GameCommentBean
            }

            // A header that is already visible only switches to its empty state, so the sort and
            // filter controls remain on screen.
            if (comments.isNotEmpty() && headerBean?.showHeader == true) {  //已显示头部，只切换为空状态
                (comments[0] as GameCommentBean).apply {
                    showEmpty = true
                    loadingStatus = 0
                }
            } else {    //没有头部，用返回的数据替换列表
                // Without a visible header, the returned bean becomes the only item, marked empty
                // and with its header hidden.
                data.apply {
                    showEmpty = true
                    showHeader = false
                    loadingStatus = 0

                    comments.clear()
                    comments.add(this)
                }
            }
            commentAdapter.notifyDataSetChanged()
        } else if (pageNo == 1) {
            // A fresh first page replaces everything with the returned bean as header, carrying
            // the current sort, filter and game flags.
            comments.clear()
            data.selectedOrderType = orderType
            data.selectedCommentType = commentType
            data.testGame = testGame
            data.showFilter = showFilter
            data.showHeader = true
            data.loadingStatus = 0
            comments.add(data)
        } else if (comments.size > 0) {
            (comments[0] as GameCommentBean).apply {
                showEmpty = false
                loadingStatus = 0
            }
            commentAdapter.notifyItemChanged(0)
        }
    }

    private fun showLoading() {
        if (comments.isEmpty()) {
            // A placeholder header with empty page data is built so there is a row to show the
            // loading state in.
            val loadingData = GameCommentBean(0, PageData("", 1, 0, null, 0, 1), false, 0.0, "", emptyList(), null).apply {
                loadingStatus = 2
            }
            comments.add(loadingData)
            // The footer appears with the row, so both are reported as inserted.
            commentAdapter.notifyItemRangeInserted(0, commentAdapter.itemCount)

            commentAdapter.setEndState(false)
        } else if (comments.size == 1) {
            (comments[0] as GameCommentBean).apply {
                loadingStatus = 2
            }
            commentAdapter.notifyItemChanged(0)

            commentAdapter.setEndState(false)
        } else if (comments.size > 1) {
            (comments[0] as GameCommentBean).apply {
                loadingStatus = 0
            }
            commentAdapter.notifyItemChanged(0)

            commentAdapter.setLoading(true)
        }
    }

    private fun reloadComments() {
        // Reloading keeps the header so the sort and filter controls stay visible while the old
        // rows are dropped and page 1 is requested.
        commentAdapter.setEndState(false)
        comments.removeAll {
            it is GameCommentResultBean
        }
        if (comments.size > 0) {
            (comments[0] as GameCommentBean).apply {
                showEmpty = false
                loadingStatus = 1
            }
        }
        commentAdapter.notifyDataSetChanged()

        viewModel.loadCommentPage(1, gameId, orderType.orderType, commentType.value)
    }

    override fun onCommentTypeSelected(type: CommentType) {
        // Picking the current type again does nothing and does not reload.
        if (commentType == type) {
            return
        }

        commentType = type

        (comments.firstOrNull() as? GameCommentBean)?.apply {
            selectedCommentType = type
            commentAdapter.notifyItemChanged(0)
        }

        reloadComments()
    }

    override fun onBackPressed(): Boolean {
        return BackHandlerHelper.handleBackPress(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // gameId must be read before initCommentList, because the adapter is built with it.
        gameId = requireArguments().getInt("game_id")

        initCommentList()

        // 初始化自动播放
        initAutoPlay()

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again when a new view is created.
        viewModel.commentLiveData.observe(viewLifecycleOwner, commentsObserver())
        viewModel.agreeComment.observe(viewLifecycleOwner, likeObserver())
        viewModel.deleteCommentLiveData.observe(viewLifecycleOwner, deleteObserver())

        viewModel.loadCommentPage(1, gameId, orderType.orderType, commentType.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        
        /* 释放视频播放器资源 */
        VideoPlayerController.instance.release()
        
        /* 清理adapter中的视频查看状态缓存 */
        commentAdapter.clearVideoCache()
    }

    override fun onItemAgree(position: Int) {
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        // The parameter is matched against comment ids and passed on as the id; clicks for ids not
        // in the list are ignored.
        val hasCommentBean: Boolean = comments.any {
            it is GameCommentResultBean && it.id == position
        }
        if (!hasCommentBean) {
            return
        }
        viewModel.praiseComment(position)

        gameName?.let {
            Tracker.detailspageCommenttabCommentGoodClickCount(gameId, it)
        }
    }

    override fun onItemDelete(position: Int) {
        // This event is posted before the id check, so it fires even when no matching row exists.
        EventBus.getDefault().post("", "game_comment_delete")
        val hasCommentBean: Boolean = comments.any {
            it is GameCommentResultBean && it.id == position
        }
        if (!hasCommentBean) {
            return
        }
        viewModel.deleteComment(position)
    }

    override fun onPause() {
        super.onPause()
        
        /* 暂停视频播放 */
        VideoPlayerController.instance.pause()
    }

    override fun onRetry() {
        reloadComments()
    }

    /**
     * Called on the main thread for "update_game_comment" events; it reloads only when the event's
     * game id matches this fragment's game.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    fun update(gameId: Int) {
        if (gameId == this.gameId) {
            reloadComments()
        }
    }
}

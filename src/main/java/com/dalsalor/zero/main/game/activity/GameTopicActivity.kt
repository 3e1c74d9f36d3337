/*
 * Shows a game topic page as one RecyclerView list: the topic bean and its content items first,
 * then a comment header and paged comments, with a pinned game card and a like/comment bar over
 * it. initData reads the "id" extra, registers observers on the view model's LiveData, then
 * requests the topic. The topic observer rebuilds the leading topic rows, binds the pinned card
 * and, when comments are on, requests comment page 1, whose observer appends the header and
 * comments after those rows. `items` is shared with the adapter, so each change to it is followed
 * by a matching notify call. Account, booking and follow events and gift or voucher claims reload
 * the topic, and finish posts a dwell-time report event.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameTopicBinding
import app.common.core.account.AccountRepository
import app.ui.callback.ActionCallback
import app.shared.core.ui.comment.action.CommentActions
import app.shared.core.ui.comment.decoration.CommentItemDecoration
import app.home.player.VideoPlayerController
import app.viewmodel.GameTopicViewModel
import app.gift.viewmodel.GiftClaimViewModel
import app.home.holder.CommentViewHolder
import app.util.ListUtils
import app.util.LoginHelper
import app.util.StatusBarUtils
import app.util.ToastUtils
import app.im.util.getColorRes
import app.im.util.getStringRes
import app.im.util.setTags
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.ContentListBean
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.bean.details.GameTopicBean
import com.dalsalor.zero.bean.details.TopicCommentHeaderBean
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.bean.gift.GetGiftBean
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.main.ReportEvent
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.dialog.CommentDialog
import com.dalsalor.zero.dialog.GetGiftDialog
import com.dalsalor.zero.main.game.adapter.GameTopicAdapter
import com.dalsalor.zero.main.voucher.viewmodel.VoucherReceiveViewModel
import com.dalsalor.zero.utils.GsonUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 游戏专题
 */
class GameTopicActivity : BaseBindingActivity<GameTopicBinding>(), CommentViewHolder.CommentActionListener, CommentActions,
    GameTopicAdapter.AwardListener {

    companion object {

        /**
         * With no network this only shows a toast and no activity starts; otherwise the id travels
         * as the "id" extra that initData reads.
         */
        fun start(context: Context, id: String) {
            if (!LoginHelper.isNetworkConnected(context)) {
                ToastUtils.show(context, getStringRes(R.string.please_check_network_status))
                return
            }

            context.startActivity(Intent(context, GameTopicActivity::class.java).apply {
                putExtra("id", id)
            })
        }

    }

    private val topicViewModel: GameTopicViewModel by viewModels()

    private val giftViewModel: GiftClaimViewModel by viewModels()

    private val voucherViewModel: VoucherReceiveViewModel by viewModels()

    /**
     * Set only by the topic observer on a code-0 response with a non-empty content list;
     * bindTopGameCard and the comment bar read it only after that point.
     */
    private lateinit var topic: GameTopicBean

    /**
     * Backing list shared with the adapter at construction, so it must only change together with
     * an adapter notify call; the topic rows come first, then the comment header and comment
     * beans.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * Holds exactly the rows added by the last topic response, so a reload can take them out of
     * `items` with removeAll and leave the comment rows in place.
     */
    private val topicItems: MutableList<Any> = mutableListOf()
    private var topicId : String? = null
    private lateinit var commentDialog: CommentDialog
    /**
     * Last comment page number reported by the server; the footer callback asks for pageNo + 1.
     */
    private var pageNo = 1
    private var startTime = 0L

    /**
     * 评论功能是否启用
     */
    private var commentEnabled = false

    /**
     * 头部是否滚动过标识
     */
    private var headerScrolled = false

    /**
     * 是否已经添加头部
     */
    private var headerAdded = false

    /**
     * Kept so each rebind of the pinned card removes the previous listener first; without this,
     * every topic reload would stack another listener.
     */
    private var topScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Built at field initialisation around the same `items` instance, with the activity passed as
     * its callback target.
     */
    private val adapter = GameTopicAdapter(items, this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setColor(this, Color.WHITE)
        super.onCreate(savedInstanceState)

        startTime = System.currentTimeMillis()

        // topicId falls back to an empty string when it is still null at this point.
        Tracker.topicPagePageViewCount(topicId ?: "")
    }

    override fun initData() {
        // May be null when the extra is missing; it is passed on unchanged to every view model
        // call.
        topicId = intent.getStringExtra("id")
        // Observers use the activity as lifecycle owner, so results only arrive while it is
        // active, and they are in place before loadData issues the first request.
        topicViewModel.data.observe(this, createTopicObserver())
        topicViewModel.commentLiveData.observe(this, createCommentPageObserver())
        topicViewModel.topicLikeLiveData.observe(this, createLikeObserver())
        topicViewModel.actionLiveData.observe(this, createCommentPublishObserver())
        topicViewModel.actionPairLiveData.observe(this, createCommentDeleteObserver())
        topicViewModel.praisePairLiveData.observe(this, createCommentLikeObserver())

        loadData()

        observeRefreshEvents()
        observeGameBookEvents()
        observeGameFollowEvents()
    }

    override fun createBinding(): GameTopicBinding {
        return GameTopicBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {

        // Must run before showCommentDialog, since the dialog field is lateinit.
        commentDialog = CommentDialog(this)

        binding.apply {
            eventHandler = this@GameTopicActivity

            recyclerView.layoutManager = LinearLayoutManager(this@GameTopicActivity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(CommentItemDecoration())
        }

        commentDialog.setListener(object : CommentDialog.SubmitListener {

            override fun onSubmit(content: String) {
                // Only a zero-length string is rejected here, so text made of spaces still goes to
                // addComment.
                if (content.isEmpty()) {
                    showToast(getStringRes(R.string.please_enter_content))
                    return
                }

                commentDialog.clearInput()
                commentDialog.dismiss()

                // The outcome comes back through actionLiveData, whose observer reloads comment
                // page 1 on success.
                topicViewModel.addComment(content, topicId)


            }
        })

    }

    fun loadData() {
        // The response arrives through the data LiveData and is handled by createTopicObserver.
        topicViewModel.loadRelaSubjectById(this, topicId)
    }

    /**
     * 刷新事件监听
     */
    private fun observeRefreshEvents() {
        // 刷新事件
        AccountRepository.refreshLiveData().observe(this) {
            // Any account refresh event reloads the whole topic.
            loadData()
        }
    }

    /**
     * 游戏预约请求刷新事件监听
     */
    private fun observeGameBookEvents() {
        // 游戏预约刷新事件
        AccountRepository.gameBookLiveData().observe(this) { id ->
            id?.let {
                // Reloads only when the booked game id matches a game row on this page, and break
                // limits it to one request per event; an id from an unrelated page is ignored.
                for (item in items) {
                    if (item is ContentListBean &&
                        item.type == "game" &&
                        item.data is ContentListDataBean &&
                        id == (item.data as ContentListDataBean).gameId) {
                        topicViewModel.loadRelaSubjectById(this, topicId)
                        break
                    }
                }

            }
        }
    }

    /**
     * 游戏关注状态刷新事件监听
     */
    private fun observeGameFollowEvents() {
        /**
         * 游戏关注刷新事件
         */
        AccountRepository.gameFollowLiveData().observe(this) { id ->
            id?.let {
                // Same matching rule as the booking listener, but for follow changes: one reload
                // at most, and only for a game row shown here.
                for (item in items) {
                    if (item is ContentListBean &&
                        item.type == "game" &&
                        item.data is ContentListDataBean &&
                        id == (item.data as ContentListDataBean).gameId) {
                        topicViewModel.loadRelaSubjectById(this, topicId)
                        break
                    }
                }

            }
        }
    }

    /**
     * 置顶游戏绑定事件
     */
    private fun bindTopGameCard() {

        // Only topics of type 1 show the pinned card; for other types nothing is bound and no
        // scroll listener is added.
        if (topic.type != 1) {
            return
        }

        var childPosition = -1

        var content: ContentListBean? = null
        // 如果是置顶专题，则展示置顶的游戏
        items.forEachIndexed { index, it ->
            if (it is ContentListBean && it.type == "game") {
                childPosition = index
                content = it
            }
        }

        if (childPosition == -1 || content == null) {
            return
        }

        // Converts the row data to a ContentListDataBean copy by a JSON round trip, and gives up
        // quietly if the result is null.
        val gameContent = GsonUtils.fromJson2(GsonUtils.toJson2(content!!.data), ContentListDataBean::class.java) ?: return

        binding.topLayout.bind(gameContent)

        // An empty tag list falls back to the short description text.
        if (gameContent.tagList.isEmpty()) {
            binding.topLayout.tvTag.text = gameContent.shortdesc
        } else {
            binding.topLayout.tvTag.setTags(gameContent.tagList)
        }

        binding.topLayout.setOnGameClickListener {
            GameInfoActivity.jump(this, gameContent.gameId)
        }

        // 置顶游戏滚动监听
        binding.recyclerView.post {
            topScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            topScrollListener = null
            val topChild = binding.recyclerView.layoutManager?.findViewByPosition(childPosition) ?: return@post
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val topChildTop = topChild.top
                    // The flag flips only when the sign of the row's top changes, and a top of
                    // exactly 0 keeps the current state. For example, scrolling until the top is
                    // -12 sets it true, and scrolling back to 8 sets it false; the binding mirrors
                    // the flag for the layout.
                    if (topChildTop > 0 && headerScrolled) {
                        headerScrolled = false
                        binding.headerScrolled = headerScrolled
                    } else if (topChildTop < 0 && !headerScrolled) {
                        headerScrolled = true
                        binding.headerScrolled = headerScrolled
                    }
                }
            }.also { topScrollListener = it })
        }
    }

    /**
     * 滚动到评论
     */
    override fun scrollToComment() {
        // Scrolls to the first comment bean, not to the header before it; with no comments loaded,
        // nothing happens.
        for (index in items.indices) {
            val it = items[index]
            if (it is GameCommentResultBean) {
                binding.recyclerView.scrollToPosition(index)
                break
            }
        }
    }

    /**
     * 显示评论对话框
     */
    override fun showCommentDialog() {
        // Opens the input dialog only for a logged-in user.
        if (!LoginHelper.checkLogin(this)) return
        commentDialog.show()
    }

    /**
     * 专题评论更新通知
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(releBbsPosition: String) {
        // Only the exact string "update" triggers a reload of comment page 1.
        if ("update" == releBbsPosition) {
            //请求列表
            topicViewModel.loadComments(1, topicId)
        }
    }


    override fun finish() {
        super.finish()
        // Whole seconds by integer division: a stay of 125400 ms reports 125.
        val s = (System.currentTimeMillis() - startTime) / 1000

        EventBus.getDefault()
            .post(ReportEvent().apply {
                eventId = 2
                // Start time in seconds, sent as a string.
                happenTime = "" + startTime / 1000
                // 持续时间
                continuedTimes = "" + s
                // 页面id
                pageId = topicId.toString()
                // 发生的页面
                happenPage = "subject"
            }, "reportevent")
        //游戏收藏
        EventBus.getDefault().post("", "gamecollecttopicfinish")
    }


    /**
     * 专题信息
     */
    private fun createTopicObserver() : Observer<BaseDataModel<GameTopicBean>> {
        return Observer {
            when(it.code) {
                0 -> {
                    // A successful reply with no data or an empty content list is ignored, so the
                    // page keeps whatever it showed before.
                    if (it.data == null || ListUtils.isEmpty(it.data.contentList)) {
                        return@Observer
                    }

                    topic = it.data

                    // Replaces only the old topic rows and reinserts the new ones at index 0. For
                    // example, [topic, c1, c2, header, r1] with three new contents becomes
                    // [topic', d1, d2, d3, header, r1].
                    items.removeAll(topicItems)
                    topicItems.clear()
                    topicItems.add(topic)
                    // The adapter gets the topic before the full refresh below, which rebinds the
                    // rows.
                    adapter.setTopic(topicId, topic)
                    topicItems.addAll(buildContentItems(topic))
                    items.addAll(0, topicItems)

                    // A full refresh, because the number of topic rows can change between loads.
                    adapter.notifyDataSetChanged()

                    // The cache size is set one above the row count, so every current row can stay
                    // cached instead of being rebound.
                    binding.recyclerView.setItemViewCacheSize(items.size + 1)

                    // 绑定置顶游戏卡片
                    bindTopGameCard()

                    // Comments are enabled only when commentStatus is 1.
                    commentEnabled = it.data.commentStatus == 1



                    // 开启评论
                    if (commentEnabled) {
                        binding.commentLayout.visibility = View.VISIBLE
                        updateLikeView(topic.praiseType, topic.likeShow.toString())
                        binding.commentCount.text = it.data.commentTotal.toString()

                        // Each topic load also restarts the comments from page 1.
                        topicViewModel.loadComments(1, topicId)

                    } else {
                        // 关闭评论
                        adapter.setEndState(false)
                        binding.commentLayout.visibility = View.GONE
                    }
                }

                -1 -> {
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    showToast(it.message)
                }
            }

        }
    }

    /**
     * 专题点赞
     */
    private fun createLikeObserver() : Observer<BaseDataModel<TopicLikeBean>> {
        return Observer {
            when(it.code) {
                0 -> {
                    if (it.data == null) {
                        return@Observer
                    }

                    updateLikeView(it.data.type, it.data.likeShow.toString())
                }

                -1 -> {
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * 评论分页
     */
    private fun createCommentPageObserver() : Observer<BaseDataModel<GameCommentBean>> {
        return Observer {
            when(it.code) {
                0 -> {
                    // For code 0, the reply is assumed to carry data; the server's page number
                    // then drives the replace-or-append choice.
                    pageNo = it.data.dataPage.pageNo

                    if (pageNo == 1) {
                        // Page 1 replaces the comment list. When no comment exists yet,
                        // headStartPosition is -1 and the removed count is 0. The header bean is
                        // not a GameCommentResultBean, so it stays.
                        val oldSize = items.size
                        val headStartPosition = items.indexOfFirst { item -> item is GameCommentResultBean }
                        // 移除评论列表
                        items.removeAll { item ->
                            item is GameCommentResultBean
                        }
                        val newSize = items.size
                        adapter.notifyItemRangeRemoved(headStartPosition, oldSize - newSize)
                    }

                    val oldSize = items.size

                    var count = it.data.dataPage.result.size

                    // The header is added only once, guarded by headerAdded, so the insert count
                    // grows by one only the first time. For example, with 4 existing rows and 10
                    // results, the header goes at index 4, the comments at 5 to 14, and the insert
                    // is (4, 11).
                    if (pageNo == 1 && !headerAdded) {
                        count++
                        headerAdded = true
                        items.add(TopicCommentHeaderBean())
                        adapter.setFooterCallback(object : ActionCallback {
                            override fun execute() {
                                // pageNo is read when the footer fires, so it always asks for the
                                // page after the last one received.
                                topicViewModel.loadComments(pageNo + 1, topicId)
                            }
                        })
                    }

                    items.addAll(it.data.dataPage.result)

                    adapter.notifyItemRangeInserted(oldSize, count)

                    binding.recyclerView.setItemViewCacheSize(items.size + 1)

                    // The adapter receives the server's isLast flag for its footer state.
                    adapter.setLoading(it.data.dataPage.isLast)
                }

                -1 -> {
                    // On failure the adapter's end state is reset and a toast is shown; the
                    // comment list stays as it was.
                    adapter.setEndState(false)
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    adapter.setEndState(false)
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * 新增评论
     */
    private fun createCommentPublishObserver() : Observer<BaseModel> {
        return  Observer {
            when (it.code) {
                0 -> {
                    //请求列表
                    topicViewModel.loadComments(1, topicId)
                    showToast(getStringRes(R.string.publish_successfully))
                }

                -1 -> {
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    showToast(it.message)
                }

            }
        }
    }

    /**
     * 评论删除
     */
    private fun createCommentDeleteObserver() : Observer<Pair<Int, BaseModel>> {
        return Observer {
            when (it.second.code) {
                0 -> {
                    showToast(getStringRes(R.string.delete_successfully))
                    var index = -1

                    // The pair's first value is compared with the comment id; without a break, the
                    // last match is removed, and no match changes nothing.
                    items.forEachIndexed { i, e ->
                        if (e is GameCommentResultBean && e.id == it.first) {
                            index = i
                        }
                    }

                    if (index != -1) {
                        items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }

                -1 -> {
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    showToast(it.second.message)
                }

            }
        }
    }

    /**
     * 评论点赞
     */
    private fun createCommentLikeObserver() : Observer<Pair<Int, BaseDataModel<TopicLikeBean>>> {
        return Observer {
            when (it.second.code) {
                0 -> {

                    // Every comment whose id matches is updated in place with the server's count
                    // and like state, then rebound with the bean as payload.
                    items.forEachIndexed { i, it2 ->
                        if (it2 is GameCommentResultBean) {
                            if (it2.id == it.first) {
                                it2.likeNum = it.second.data.likeNum
                                it2.likeSelf = it.second.data.type
                                adapter.notifyItemChanged(i, it2)
                            }
                        }
                    }
                }

                -1 -> {
                    showToast(getStringRes(R.string.system_error))
                }

                else -> {
                    showToast(it.second.message)
                }

            }
        }
    }

    private fun updateLikeView(type: Int, showText: String) {
        // Type 0 shows the plain icon in grey; any other value shows the chosen icon in the app
        // text color.
        val pair = if (type == 0) {
            Pair(getColorRes(R.color.color_8a8a8f), R.drawable.ic_agree)
        } else {
            Pair(getColorRes(R.color.app_text), R.drawable.ic_agree_choice)
        }

        binding.likeIcon.setImageResource(pair.second)
        binding.likeText.setTextColor(pair.first)
        binding.likeText.text = showText
    }

    override fun agreeTopic() {
        if (!LoginHelper.checkLogin(this)) return
        // The new like state and count return through topicLikeLiveData and are drawn by
        // updateLikeView.
        topicViewModel.praiseSubject(topicId)
    }

    override fun onGetGift(game: ContentListDataBean, data: GiftBean) {
        if (!LoginHelper.checkLogin(this)) {
            return
        }
        showLoadingDialog()
        // A new LiveData comes back for each claim; the observer removes itself on the first
        // value, so each claim is handled once.
        val result = giftViewModel.getGift(game.gameId, data.id)

        result.observe(this, object : Observer<GetGiftBean> {
            override fun onChanged(it: GetGiftBean) {
                hideLoadingDialog()
                result.removeObserver(this)
                // Tracking type 1 marks a gift claim, and type 2 below marks a voucher claim.
                Tracker.topicPageviewsWelfareCount(1, data.id.toString(),it.isSuccess)
                when {
                    it.isFail -> {
                        showToast(it.message)
                    }

                    else -> {
                        // On success, the dialog shows the returned code and the topic reloads so
                        // claim state refreshes.
                        GetGiftDialog(this@GameTopicActivity, it.getGiftVo.code).show()
                        loadData()
                    }
                }
            }
        })

    }

    override fun onGetVoucher(data: VoucherBase) {

        if (!LoginHelper.checkLogin(this)) {
            return
        }

        showLoadingDialog()
        // Same single-use observer pattern as the gift claim: the loading dialog is hidden and the
        // topic reloads on success.
        val result = voucherViewModel.postGetVoucher(data.id)

        result.observe(this, object : Observer<BaseDataModel<Any>> {
            override fun onChanged(it: BaseDataModel<Any>) {
                result.removeObserver(this)
                hideLoadingDialog()
                Tracker.topicPageviewsWelfareCount(2, data.id.toString(),it.isSuccess)
                when {
                    it.isFail -> showToast(it.message)
                    else -> {
                        showToast("领取成功，请至游戏内使用")
                        loadData()
                    }
                }
            }
        })

    }

    override fun onItemAgree(position: Int) {
        // The position goes to the view model unchanged; the result comes back on
        // praisePairLiveData.
        topicViewModel.praiseComment(position)
    }

    override fun onItemDelete(position: Int) {
        // The result comes back on actionPairLiveData and is handled by the delete observer.
        topicViewModel.deleteComment(position)
    }

    override fun onDestroy() {
        // Adapter resources and the shared video player are released before the base class is torn
        // down.
        adapter.releaseAll()
        VideoPlayerController.instance.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the shared player stops playback whenever the page leaves the foreground.
        VideoPlayerController.instance.pause()
    }

    /**
     * 对不同专题内容进行处理，游戏信息需要进行反序列化
     */
    private fun buildContentItems(bean: GameTopicBean) : List<ContentListBean> {
        // Game rows have their data replaced in place with a converted ContentListDataBean, which
        // also changes the topic's own content beans. A game row whose conversion returns null is
        // dropped by mapNotNull, and other types pass through unchanged.
        return bean.contentList.mapNotNull {
            when (it.type) {
                "game" -> {
                    GsonUtils.fromJson2(GsonUtils.toJson2(it.data), ContentListDataBean::class.java)?.run {
                        it.data = this
                        it
                    }
                }

                else -> {
                    it
                }
            }
        }
    }
}

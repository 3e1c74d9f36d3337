/*
 * Builds and restyles the header of a game detail screen from a game-info result. bind posts
 * bindGameInfo, which first rebuilds a stack of optional cards inside llHeaderContent and then
 * loads an optional background image. The cards are rebate/coupon/gift, transfer, banner, team
 * chat and test timeline. Each card is tagged with a string and found again by that tag. Most card
 * bindings are also cached in viewBindings, so a repeated bind rebinds a card instead of inflating
 * it again, and insertIndex keeps the cards in a fixed order. Once the image result is known,
 * applyHeaderStyle picks a tinted or a plain white look and fires the loaded callback. An app-bar
 * offset listener, active only in the tinted look, then drives the status-bar colour, the icon
 * variants and the corner radius.
 */
package com.dalsalor.zero.main.game.helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.client.core.databinding.ActivityImageBinding
import app.databinding.ActivityGameInfoBinding
import app.databinding.GameInfoTransferBinding
import com.dalsalor.zero.base.BindingCustomAttribute
import app.client.core.databinding.OpenServerItemBinding
import app.client.core.databinding.OrderTestBinding
import app.client.core.databinding.RebateCouponGiftLongBinding
import app.client.core.databinding.RebateCouponGiftShortBinding
import app.client.core.databinding.TeamBinding
import app.client.core.databinding.TeamChatMessageBinding
import app.comment.adapter.ImageBackgroundAdapter
import app.lib.base.helper.glide.listener.SimpleImageLoadListener
import app.client.core.main.game.timeline.GameTimeLineDecoration
import app.util.StatusBarUtils
import app.util.TimeUtils
import app.im.util.dpToPx
import app.im.util.dpToPxFloat
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.removeAllItemDecorations
import app.im.util.horizontalLayoutManager
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.details.GameTestDataBean
import com.dalsalor.zero.bean.im.GameTeamMessageBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.jpush.enums.PushClickAction
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** 管理头部逻辑 */
class GameInfoHeader(
    private val activity: GameInfoActivity,
    private val rootBinding: ActivityGameInfoBinding
) {

    /**
     * Read once at construction. It extends the toolbar in initWindow and is added to the top
     * margin of the game-info block in applyHeaderStyle.
     */
    private val statusBarHeight = BTApp.getStatusBarHeight(activity)

    /**
     * These pixel sizes are converted from dp once, when the class is first loaded, and are shared
     * by every instance.
     */
    companion object {
        /** 头部滑动时折叠消耗的滑动距离，达到最大后不再变化，单位: px */
        private val collapseDistance = 100f.dpToPxFloat()
        /** 视图间距 */
        private val itemSpacing = 17.dpToPx
        /** 头部弧角 */
        private val cornerRadius = 10f.dpToPxFloat()
    }

    /** 存放视图绑定 */
    private val viewBindings = HashMap<String, ViewBinding>()

    /** 头部视图 */
    private val headerBinding = rootBinding.layoutHeader

    /** 标记头部是否展示底图 */
    private var hasBackground = false

    /** 头部视图插入索引 */
    private var insertIndex = 0

    /** 时间线 */
    private var timeLineAdapter: ImageBackgroundAdapter? = null

    /** 背景 */
    private val backgroundDrawable = GradientDrawable().apply {
        // One drawable instance is shared: the offset listener and applyHeaderStyle change its
        // cornerRadius and assign it again as the background of viewRoundBackground.
        shape = GradientDrawable.RECTANGLE
        cornerRadius = GameInfoHeader.cornerRadius
        setColor(getColorRes(R.color.white))
    }

    /** 游戏详情 */
    private var gameInfo: GameInfoResult? = null

    /** 加载回调 */
    private var onLoaded: (() -> Unit)? = null

    /**
     * initWindow runs before the listeners and applies the fully collapsed status-bar style (1F),
     * so the plain look is shown until a background image has loaded.
     */
    init {
        initWindow()
        initListeners()
    }

    /**
     * Only stores the result and callback, then defers the work with post, so nothing is built
     * inline. The header cards are therefore not in the view tree until that posted call runs.
     * Calling bind again re-runs the full update and reuses the tagged cards that are still
     * present.
     */
    fun bind(gameInfo: GameInfoResult, loadedCallback: () -> Unit) {
        this.gameInfo = gameInfo
        this.onLoaded = loadedCallback
        headerBinding.root.post { bindGameInfo(gameInfo) }
    }

    /**
     * Simulates a tap on a header card so the push opens the same flow as a user tap. If the card
     * is not in the header, findViewById returns null and the method returns. Examples are test
     * mode or the long rebate variant, which has no cl_rebate. Actions not listed are ignored.
     */
    fun performPushClick(pushAction: PushClickAction) {
        when(pushAction) {
            PushClickAction.GAME_DETAIL_COUPON -> {
                val view: View = headerBinding.root.findViewById(R.id.cl_short_coupon) ?: return
                view.performClick()
            }
            PushClickAction.GAME_DETAIL_TAB_GIFT -> {
                val view: View = headerBinding.root.findViewById(R.id.cl_short_gift) ?: return
                view.performClick()
            }
            PushClickAction.GAME_DETAIL_TAB_WELFARE -> {
                val view: View = headerBinding.root.findViewById(R.id.cl_rebate) ?: return
                view.performClick()
            }
            PushClickAction.GAME_DETAIL_OPEN_SERVICE -> {
                val view: View = headerBinding.root.findViewById(R.id.cl_open_server) ?: return
                view.performClick()
            }
            else -> {}
        }
    }

    /** 初始化事件监听 */
    private fun initListeners() {
        rootBinding.layoutTitle.ivBack.setOnClickListener { /** 返回按钮 */
            activity.finish()
        }
        rootBinding.layoutTitle.ivDownload.setOnClickListener { /** 下载按钮 */
            activity.onDownloadClick()
        }
        /** 折叠头部方法 */
        rootBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!hasBackground) return@OnOffsetChangedListener
            // Offsets are ignored in the plain look, which keeps the collapsed style set by
            // applyHeaderStyle. Example: with collapseDistance at 100dp, a 50dp scroll gives 0.5,
            // which still counts as expanded. Any scroll of 100dp or more is capped at 1.
            val r = abs(verticalOffset)
            val offsetPercent = r / collapseDistance
            updateStatusBarStyle(min(1F, offsetPercent))
            // b is the share of the last collapseDistance of scroll still left, so the corners
            // stay full until the bar is within 100dp of fully collapsed. Example: a range of 300
            // and an offset of -250 leave 50, so b is 0.5 and the radius is half of 10dp. Full
            // collapse gives a radius of 0.
            val b = min(collapseDistance, (appBarLayout.totalScrollRange - abs(verticalOffset)).toFloat()) / collapseDistance
            rootBinding.viewRoundBackground.background = backgroundDrawable.apply {
                cornerRadius = GameInfoHeader.cornerRadius * b
            }
        })
    }

    /**
     * Inserts at insertIndex and advances it, so the cards occupy the first positions in the order
     * they are updated. Any previous view with the same tag is removed first, so a fresh inflate
     * replaces that view instead of duplicating it.
     */
    private fun addHeaderView(view: View, originView: View?, lp: LinearLayout.LayoutParams) {
        headerBinding.llHeaderContent.removeView(originView)
        headerBinding.llHeaderContent.addView(view, insertIndex, lp)
        insertIndex++
    }

    /**
     * Removes the view and drops its cached binding by tag, so the next bind inflates that card
     * again. A null view does nothing.
     */
    fun removeHeaderView(v: View?){
        if (v != null) {
            headerBinding.llHeaderContent.removeView(v)
            val tag = v.tag
            if (tag != null && tag is String) {
                viewBindings.remove(tag)
            }
        }
    }

    /** 更新背景 */
    private fun updateBackground(bean: GameInfoResult) {
        // Missing or incomplete background data switches to the plain look at once. Otherwise
        // Glide loads the image without a target, and the style is applied from the callback.
        // Either way, onLoaded fires only after the load has succeeded or failed.
        val b = bean.backgroundData
        if (b == null || !b.isIntact()) {
            applyHeaderStyle(null, null)
        } else {
            Glide.with(activity).load(b.backgroundImg)
                .listener(object : SimpleImageLoadListener {
                    override fun onLoadFail() {
                        applyHeaderStyle(null, null)
                    }
                    override fun onLoadSuccess(resource: Drawable) {
                        applyHeaderStyle(b.getColor(), resource)
                    }
                }).submit()

        }
    }

    /** 更新头部样式 */
    private fun applyHeaderStyle(color: Int?, res: Drawable?) {
        /** 根据底图显示左上角标题 */
        hasBackground = res != null && color != null
        /** 应用主题色 */
        applySelectedState(headerBinding.clHeaderRoot)
        // The timeline adapter reads hasBackground through its lambda, so its items are redrawn in
        // the new look.
        timeLineAdapter?.notifyDataSetChanged()
        // With a background the game info sits 106dp below the status bar, and the game tags are
        // recoloured. Without one it sits 69dp below.
        headerBinding.layoutGameInfo.layoutParams =
            (headerBinding.layoutGameInfo.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (hasBackground) {
                    updateGameTags()
                    topMargin = statusBarHeight + 106.dpToPx
                } else {
                    topMargin = statusBarHeight + 69.dpToPx
                }
            }
        if (hasBackground) {
            headerBinding.llHeaderContent.setPadding(itemSpacing, 0, itemSpacing, 0)
            headerBinding.ivBackground.apply {
                visibility = View.VISIBLE
                setImageDrawable(res)
            }
            // color is non-null here because hasBackground is true only when both color and res
            // were non-null.
            headerBinding.clHeaderRoot.setBackgroundColor(color!!)
            headerBinding.llHeaderContent.setBackgroundColor(getColorRes(R.color.transparent))
            rootBinding.appBarLayout.setBackgroundColor(color)
            rootBinding.viewRoundBackground.background = backgroundDrawable.apply {
                cornerRadius = GameInfoHeader.cornerRadius
            }
            // onLoaded fires in both branches. The tinted look starts at offset 0 with a
            // transparent status bar and light icons. The plain look uses 1, the opaque style,
            // because the offset listener does nothing in that look.
            onLoaded?.invoke()
            updateStatusBarStyle(0F)
        } else {
            headerBinding.llHeaderContent.setPadding(itemSpacing, itemSpacing, itemSpacing, 0)
            headerBinding.ivBackground.apply {
                visibility = View.GONE
            }
            headerBinding.clHeaderRoot.setBackgroundColor(getColorRes(R.color.white))
            headerBinding.llHeaderContent.setBackgroundColor(getColorRes(R.color.color_f9fafb))
            rootBinding.appBarLayout.setBackgroundColor(getColorRes(R.color.color_f9fafb))
            rootBinding.viewRoundBackground.background = backgroundDrawable.apply {
                cornerRadius = 0F
            }
            onLoaded?.invoke()
            updateStatusBarStyle(1F)
        }
    }

    /**
     * Sets isSelected to the current hasBackground on the view and, recursively, on every
     * descendant, so the whole subtree carries the style flag.
     */
    private fun applySelectedState(view: View) {
        when (view) {
            is ViewGroup -> {
                view.isSelected = hasBackground
                view.children.forEach { applySelectedState(it) }
            }
            else -> {
                view.isSelected = hasBackground
            }
        }
    }

    /**
     * Works on the beans of the stored gameInfo in place: the first tag gets type 1 and every
     * other tag gets Int.MAX_VALUE. The list is then passed to setTagViewColor. An empty list is
     * passed unchanged, and a missing gameInfo returns early.
     */
    private fun updateGameTags() {
        val g = gameInfo ?: return
        g.gameTagList.forEachIndexed { index, gameTagListBean ->
            if (index == 0) {
                gameTagListBean.type = 1
            }else {
                gameTagListBean.type = Int.MAX_VALUE
            }
        }
        g.gameTagList.drop(1).forEach {
            it.type = Int.MAX_VALUE
        }
        BindingCustomAttribute.setTagViewColor(headerBinding.layoutGameTags, g.gameTagList)
    }

    /** 游戏即将开启、已开启文本 */
    private fun updateOpenServer(isTesting: Boolean, contents: List<String>) {
        // An empty list hides the whole strip and leaves the old flipper children untouched.
        if (contents.isEmpty()) {
            headerBinding.clOpenServer.apply {
                visibility = View.GONE
            }
            return
        }
        headerBinding.clOpenServer.apply {
            visibility = View.VISIBLE
        }
        // In test mode there is no arrow and no click action. For real server times a tap goes to
        // onOpenServerClick.
        if (isTesting) {
            headerBinding.tvOpenServerTitle.text = getStringRes(R.string.testing_time)
            headerBinding.ivOpenServerArrowTips.apply {
                visibility = View.GONE
            }
            headerBinding.clOpenServer.setOnClickListener(null)
        } else {
            headerBinding.tvOpenServerTitle.text = getStringRes(R.string.server_opening_time)
            headerBinding.ivOpenServerArrowTips.apply {
                visibility = View.VISIBLE
            }
            headerBinding.clOpenServer.setOnClickListener {
                activity.onOpenServerClick()
            }
        }
        // The flipper children are rebuilt each time. They get the current hasBackground at once,
        // because the header-wide pass in applyHeaderStyle runs only after the image load.
        headerBinding.viewOpenServer.removeAllViews()
        contents.forEach {
            val b = OpenServerItemBinding.inflate(activity.layoutInflater)
            b.setContent(it)
            headerBinding.viewOpenServer.addView(b.root)
        }
        applySelectedState(headerBinding.viewOpenServer)
        // Flipping starts and is then stopped when there is a single line, so one entry stays
        // static.
        headerBinding.viewOpenServer.startFlipping()
        if (headerBinding.viewOpenServer.childCount == 1) {
            headerBinding.viewOpenServer.stopFlipping()
        }
    }

    /** 游戏即将开启 游戏已开启 */
    fun updateOrderButton(isOrder: Boolean) {
        // Does nothing unless the test-order card is in the header, so inside bindOrderTest it
        // must run after the card is tagged and added. The ordered state disables the button and
        // removes its click action.
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("order_test_view") ?: return
        val order = v.findViewById<TextView>(R.id.tv_order) ?: return
        if (isOrder) {
            order.text = getStringRes(R.string.ordered)
            order.setOnClickListener(null)
            order.isEnabled = false
        }else {
            order.text = getStringRes(R.string.starting_order)
            order.setOnClickListener {
                activity.onOrderGameClick()
            }
            order.isEnabled = true
        }
    }

    /** 更新游戏团聊天消息 */
    fun updateTeamChatMessages(messageList: List<GameTeamMessageBean>) {
        // An empty list keeps any messages already shown. A missing team card or flipper also
        // leaves everything unchanged. Unlike the open-server strip, flipping is not stopped for a
        // single message.
        if (messageList.isEmpty()) return
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("team_chat_view") ?: return
        val m = v.findViewById<ViewFlipper>(R.id.group_chat_message_view) ?: return
        m.removeAllViews()
        messageList.forEach { bean ->
            TeamChatMessageBinding.inflate(activity.layoutInflater).apply {
                setIcon(bean.icon)
                setContent(bean.content)
                m.addView(root)
            }
        }
        applySelectedState(m)
        m.startFlipping()
    }

    /** 更新长返利视图 */
    private fun updateLongRebateView(view: View?, g: GameInfoResult) {
        // Reuse path: if the card is present and the cached binding has the right type, only the
        // data is rebound. insertIndex is advanced so later cards still land after it.
        if (view != null) {
            val binding = viewBindings["rebate_coupon_gift_long_view"]
            if (binding is RebateCouponGiftLongBinding) {
                binding.setData(g)
                insertIndex++
                return
            }
        }
        val binding = RebateCouponGiftLongBinding.inflate(activity.layoutInflater).apply {
            setData(g)
            clShortCoupon.setOnClickListener { /** 优惠券点击 */
                activity.onCouponClick()
            }
            clShortGift.setOnClickListener { /** 礼包点击 */
                activity.onGiftClick()
            }
        }
        val root = binding.root
        root.tag = "rebate_coupon_gift_long_view"
        // -1 means MATCH_PARENT. The card is 60dp tall and sits itemSpacing above the next card.
        val lp = LinearLayout.LayoutParams(-1, 60.dpToPx).apply {
            bottomMargin = GameInfoHeader.itemSpacing
        }
        addHeaderView(root, view, lp)
        viewBindings["rebate_coupon_gift_long_view"] = binding
    }

    /** 更新短返利视图 */
    private fun updateShortRebateView(view: View?, g: GameInfoResult) {
        // Same reuse-or-inflate flow as the long variant, with an extra welfare entry, clRebate,
        // which performPushClick also targets.
        if (view != null) {
            val binding = viewBindings["rebate_coupon_gift_short_view"]
            if (binding is RebateCouponGiftShortBinding) {
                binding.setData(g)
                insertIndex++
                return
            }
        }
        val binding = RebateCouponGiftShortBinding.inflate(activity.layoutInflater).apply {
            setData(g)
            clRebate.setOnClickListener { /** 游戏福利点击 */
                activity.onRebateClick()
            }
            clShortCoupon.setOnClickListener { /** 优惠券点击 */
                activity.onCouponClick()
            }
            clShortGift.setOnClickListener { /** 礼包点击 */
                activity.onGiftClick()
            }
        }
        val root = binding.root
        root.tag = "rebate_coupon_gift_short_view"
        val lp = LinearLayout.LayoutParams(-1, 60.dpToPx).apply {
            bottomMargin = GameInfoHeader.itemSpacing
        }
        addHeaderView(root, view, lp)
        viewBindings["rebate_coupon_gift_short_view"] = binding
    }

    private fun setupTimeLine(
        recyclerView: RecyclerView,
        splitTime: Int,
        onlineDay: Int
    ) {
        // The width left after 7dp padding on each side and 30dp per node is split across the
        // gaps, with at least one gap, using integer division. Example at density 3: with a width
        // of 1000px and splitTime 7, 1000 - 42 - 630 = 328, and 328 / 6 gives 54px.
        val lineWidth =
            (recyclerView.width - 7.dpToPx * 2 - 30.dpToPx * splitTime) / max(splitTime - 1, 1)
        // The lambda reads hasBackground on each use, so a later style change takes effect after
        // notifyDataSetChanged.
        timeLineAdapter = ImageBackgroundAdapter(splitTime) { hasBackground }
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = recyclerView.horizontalLayoutManager()
        recyclerView.adapter = timeLineAdapter
        // Old decorations are cleared so that repeated setups do not stack line decorations.
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(GameTimeLineDecoration(lineWidth, onlineDay - 1))
    }

    /**
     * Test mode removes both rebate cards and their bindings. Otherwise a rebateCount above zero
     * selects the short variant and anything else selects the long one. The other variant's view
     * is removed with plain removeView, so its cached binding stays. Because its tag is no longer
     * found, a later switch back inflates a new card.
     */
    private fun updateRebateViews(isTest: Boolean, g: GameInfoResult) = if (isTest) {
        removeHeaderView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_long_view"))
        removeHeaderView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_short_view"))
    } else if (g.rebateCount > 0) {
        headerBinding.llHeaderContent.removeView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_long_view"))
        updateShortRebateView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_short_view"), g)
    } else {
        headerBinding.llHeaderContent.removeView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_short_view"))
        updateLongRebateView(headerBinding.llHeaderContent.findViewWithTag<View>("rebate_coupon_gift_long_view"), g)
    }

    /** 更新转游戏 */
    private fun updateTransferView(isTest: Boolean, g: GameInfoResult) {
        // Removed in test mode or when the transfer data is missing or incomplete. The click
        // listener captures the data bean present when the card was inflated.
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("transfer_game_view")
        if (isTest) {
            removeHeaderView(v)
            return
        }
        val b = g.tourPointData
        if (b == null || !b.isIntact()) {
            removeHeaderView(v)
            return
        }
        if (v != null) {
            val t = viewBindings["transfer_game_view"]
            if (t is GameInfoTransferBinding) {
                t.setGameInfo(b)
                insertIndex++
                return
            }
        }
        val binding = GameInfoTransferBinding.inflate(activity.layoutInflater)
        binding.setGameInfo(b)
        val root = binding.root
        root.tag = "transfer_game_view"
        root.setOnClickListener { activity.onTransferClick(b.goodsId) }
        val lp = LinearLayout.LayoutParams(-1, 31.dpToPx).apply {
            bottomMargin = GameInfoHeader.itemSpacing
        }
        addHeaderView(root, v, lp)
        viewBindings["transfer_game_view"] = binding
    }

    /**
     * Not gated by test mode: the card is shown whenever testGameData exists. splitTime is the
     * number of days between start and end, whose second values are turned into milliseconds,
     * capped at 7. Example: a 10-day span gives 7.
     */
    private fun updateGameTimeLine(g: GameInfoResult) {
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("order_test_view")
        val b = g.testGameData
        if (b == null) {
            removeHeaderView(v)
            return
        }
        val splitTime = min(7,
            TimeUtils.getDaysBetween(b.startTime * 1000, b.endTime * 1000)
        )
        // Reuse also needs timeLineAdapter, which is set only once the posted setupTimeLine has
        // run. Until then, a new card is inflated and replaces the old one.
        if (v != null && timeLineAdapter != null) {
            val t = viewBindings["order_test_view"]
            if (t != null && t is OrderTestBinding)  {
                timeLineAdapter!!.notifyDataSetChanged()
                bindOrderTest(t, b, splitTime)
                insertIndex++
                return
            }
        }
        OrderTestBinding.inflate(activity.layoutInflater).apply {
            // Posted so that rvTimeLine has been laid out and its width, which lineWidth needs, is
            // not zero.
            rvTimeLine.post {
                setupTimeLine(rvTimeLine, splitTime, b.onlineDay)
            }
            root.tag = "order_test_view"
            val lp = LinearLayout.LayoutParams(-1, -2).apply {
                bottomMargin = GameInfoHeader.itemSpacing
            }
            // The card is tagged and added before bindOrderTest, because updateOrderButton looks
            // the card up by that tag.
            addHeaderView(root, v, lp)
            viewBindings["order_test_view"] = this
            bindOrderTest(this, b, splitTime)
        }
    }

    /**
     * The start time is shown only when firstTime is positive. onlineStatus 1 is treated as
     * already ordered. The open-server strip is then replaced by a single testing line, for
     * example "start-end  N days", with no click action.
     */
    private fun bindOrderTest(t: OrderTestBinding, b: GameTestDataBean, splitTime: Int) {
        if (b.firstTime > 0) {
            t.tvOrderTime.text = getFormattedString(
                R.string.starting_time,
                TimeUtils.formatTime(b.firstTime)
            )
            t.tvOrderTime.visibility = View.VISIBLE
        }else {
            t.tvOrderTime.visibility = View.GONE
        }
        updateOrderButton(b.onlineStatus == 1)
        updateOpenServer(
            true, listOf(
                "${TimeUtils.formatDate(b.startTime)}-${TimeUtils.formatDate(b.endTime)}  ${
                    getFormattedString(
                        R.string.total_day,
                        splitTime
                    )
                }"
            )
        )
    }

    /** 更新banner图 */
    private fun updateBannerView(isTest: Boolean, g: GameInfoResult) {
        // Removed in test mode or when there is no banner image. Reuse only reloads the image, and
        // the click listener keeps the bean captured at inflate time.
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("activity_image_view")
        if (isTest) {
            removeHeaderView(v)
            return
        }
        val bean = g.bannerData
        if (bean == null || bean.bannerImg.isEmpty()) {
            removeHeaderView(v)
            return
        }
        if (v != null) {
            val t = viewBindings["activity_image_view"]
            if (t is ActivityImageBinding) {
                Glide.with(activity).load(bean.bannerImg).into(t.ivActivityImage)
                insertIndex++
                return
            }
        }
        val binding = ActivityImageBinding.inflate(activity.layoutInflater)
        binding.ivActivityImage.setOnClickListener { activity.onActivityImageClick(bean) }
        Glide.with(activity).load(bean.bannerImg).into(binding.ivActivityImage)
        val root = binding.root
        root.tag = "activity_image_view"
        val lp = LinearLayout.LayoutParams(-1, -2).apply {
            bottomMargin = GameInfoHeader.itemSpacing
        }
        addHeaderView(root, v, lp)
        viewBindings["activity_image_view"] = binding
    }

    /** 更新聊天室 */
    private fun updateTeamChatView(isTest: Boolean, g: GameInfoResult) {
        // Removed in test mode or when IM is off. An existing card is kept as it is, so imToast is
        // not refreshed, and only its position is counted. This binding is not cached;
        // updateTeamChatMessages finds the card by its tag.
        val v = headerBinding.llHeaderContent.findViewWithTag<View>("team_chat_view")
        if (isTest || !g.isIMEnable()) {
            removeHeaderView(v)
            return
        }
        if (v != null) {
            insertIndex++
            return
        }
        val binding = TeamBinding.inflate(activity.layoutInflater)
        binding.tvImToast.text = g.imToast
        binding.clTeam.setOnClickListener { activity.onTeamClick() }
        val lp = LinearLayout.LayoutParams(-1, 50.dpToPx).apply {
            bottomMargin = GameInfoHeader.itemSpacing
        }
        val root = binding.root
        root.tag = "team_chat_view"
        addHeaderView(root, v, lp)
        // Requests messages for the first team id, so tids is expected to be non-empty whenever IM
        // is enabled.
        activity.getTeamMessage(g.tids[0].tid)
    }

    /** 绘制主体内容 */
    private fun updateTopContent(g: GameInfoResult) {
        //region 绘制开服信息
        val isTest = g.isOrderStatus()
        // Real server times, with empty strings dropped, fill the strip only outside test mode. If
        // testGameData is present, bindOrderTest later overwrites the strip with the testing line.
        if (!isTest) {
            val times = g.openServerData.map {
                it.openServerTimeStr
            }.filter { it.isNotEmpty() }
            updateOpenServer(false, times)
        }
        // The index is reset so the cards take positions in this order: rebate, transfer, banner,
        // team chat, timeline. Example: with no transfer card the banner moves up to position 1.
        insertIndex = 0
        updateRebateViews(isTest, g)
        updateTransferView(isTest, g)
        updateBannerView(isTest, g)
        updateTeamChatView(isTest, g)
        updateGameTimeLine(g)
    }

    /**
     * The content is built first. The background load is asynchronous and then restyles everything
     * already added, including the new cards.
     */
    private fun bindGameInfo(g: GameInfoResult) {
        updateTopContent(g)
        updateBackground(g)
    }

    /**
     * The toolbar height is grown by the status-bar height and padded by the same amount so its
     * contents sit below the status bar. This is posted so the toolbar's layoutParams are in
     * place. The window flag lets the window paint the status-bar colour set later.
     */
    private fun initWindow() {
        rootBinding.layoutToolbar.post {
            rootBinding.layoutToolbar.apply {
                layoutParams = layoutParams.apply {
                    height += statusBarHeight
                }
                setPadding(0, statusBarHeight, 0, 0)
            }
        }
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        updateStatusBarStyle(1F)
    }

    /**
     * 更新状态栏风格
     * @param offsetPercent 折叠百分比
     */
    private fun updateStatusBarStyle(@FloatRange(from = 0.0, to = 1.0) offsetPercent: Float) {
        // Above half collapse, true is passed to setStatusBarMode together with the dark icons;
        // otherwise false is passed with the light icons. The layout-fullscreen and stable flags
        // are passed in both cases.
        if (offsetPercent > 0.5) {
            StatusBarUtils.setStatusBarMode(activity, true, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            rootBinding.layoutTitle.apply {
                ivBack.setImageResource(R.drawable.ic_back_dark)
                ivDownload.setImageResource(R.drawable.ic_download_black_skin)
            }
        } else {
            StatusBarUtils.setStatusBarMode(activity, false, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            rootBinding.layoutTitle.apply {
                ivBack.setImageResource(R.drawable.ic_back_light)
                ivDownload.setImageResource(R.drawable.ic_download_skin)
            }
        }
        // The title background fades in with the offset, and blendColor uses the same value as the
        // alpha for white and for the title colour. Example: 0.5 gives (255 * 0.5).toInt() = 127.
        rootBinding.layoutTitle.viewTitleBackground.alpha = offsetPercent
        activity.window?.statusBarColor = blendColor(offsetPercent, getColorRes(R.color.white))
        rootBinding.layoutTitle.tvTitle.setTextColor(blendColor(offsetPercent, getColorRes(R.color.color_3b3b3b)))
    }

    /** 计算混合颜色 */
    @ColorInt
    private fun blendColor(
        @FloatRange(from = 0.0, to = 1.0) offsetPercent: Float,
        @ColorInt color: Int
    ): Int = Color.argb(
        (255 * offsetPercent).toInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )
}

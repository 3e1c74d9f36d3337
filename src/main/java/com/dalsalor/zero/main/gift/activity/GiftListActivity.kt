/*
 * Shows a game's gift packages grouped by type, with a column of type tabs that follows the gift
 * list's scroll position. initData reads the game id and name from the Intent, registers observers
 * and builds a ReceiveGiftHelper. The helper's first callback refreshes the sub-account row and
 * reloads gifts for its default game user id, and its second callback resets one gift's status.
 * handleGiftListResult flattens the grouped gifts into dataList as a header followed by its gifts,
 * and fills giftTypeList with one tab per header. Tab clicks scroll the list to a header, user
 * scrolling selects the tab of the first visible row, and the userScrolling flag keeps the two
 * apart.
 */
package com.dalsalor.zero.main.gift.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.account.AccountRepository
import app.databinding.ActivityGiftListBinding
import app.shared.core.ui.gift.adapter.GiftListAdapter
import app.shared.core.ui.gift.adapter.GiftTypeAdapter
import app.shared.core.ui.gift.decoration.GiftListItemDecoration
import app.shared.core.ui.gift.decoration.GiftTypeItemDecoration
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.im.util.verticalLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.gift.GiftTypeSelectBean
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.gift.enums.GiftType
import com.dalsalor.zero.main.gift.helper.ReceiveGiftHelper
import com.dalsalor.zero.main.gift.viewmodel.GiftListViewModel
import com.dalsalor.zero.main.gift.viewmodel.ReceiveGiftViewModel
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.DemandManager
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 礼包列表页
 */
class GiftListActivity : BaseBindingActivity<ActivityGiftListBinding>() {

    /**
     * Shares dataList with this activity, so every change to dataList is followed by a notify call
     * on this adapter.
     */
    private lateinit var giftAdapter: GiftListAdapter

    // 游戏 ID
    private var gameId = 0

    private val giftListViewModel: GiftListViewModel by viewModels()
    /**
     * Mixed rows in display order, where a GiftType is a header and a GiftBean is a gift, e.g. [A,
     * a1, a2, B, b1]; an index here is the same as an adapter position in rvGift.
     */
    private val dataList = ArrayList<Any>()
    // 类型列表
    private val giftTypeList = ArrayList<GiftTypeSelectBean>()
    // 分类适配器
    private val giftTypeAdapter = GiftTypeAdapter(giftTypeList)
    // 用户是否在滑动
    private var userScrolling = true
    private val receiveGiftViewModel: ReceiveGiftViewModel by viewModels()
    /**
     * Assigned in initData; onRetry, loginSuccess, refreshReceiveState and the gift adapter
     * callbacks all read it.
     */
    private lateinit var receiveGiftHelper: ReceiveGiftHelper
    private var gameName:String? = null

    override fun initData() {
        // A missing GAME_ID extra gives 0, which is then used for tracking and loading unchanged.
        gameId = intent.getIntExtra("GAME_ID", 0)
        gameName = intent.getStringExtra("GAME_NAME")
        Tracker.detailsPageGiftPagePageViewCount(gameId, gameName ?: "")
        // The login-status observer reads receiveGiftHelper, which is assigned below; LiveData
        // delivers to a new observer only once the owner is at least started.
        observeReceiveState()
        observeGiftList()
        observeDemandSwitch()
        receiveGiftHelper = ReceiveGiftHelper(
            this,
            receiveGiftViewModel,
            {
                // The account row and the gift load both depend on which sub-account is the
                // default, so both run after the sub-accounts arrive.
                updateSubAccountView()
                giftListViewModel.loadGifts(gameId, receiveGiftHelper.defaultGameUserId)
            },
            { giftId ->
                resetGiftStatus(giftId)
            }
        )
        // The first gift load comes from the callback above, not from here.
        receiveGiftHelper.receiveSubAccounts(gameId)
    }

    override fun initViewProperty() {
        // The first lambda claims a gift and the second opens its detail page.
        giftAdapter = GiftListAdapter(dataList, { gift ->
            receiveGiftHelper.receiveGift(gift, gameId, gameName)
        }, { gift ->
            openGiftDetail(gift)
        })
        binding.rvGiftType.apply {
            layoutManager = verticalLayoutManager()
            adapter = giftTypeAdapter
            addItemDecoration(GiftTypeItemDecoration())
        }
        binding.rvGift.apply {
            layoutManager = verticalLayoutManager()
            adapter = giftAdapter
            addItemDecoration(GiftListItemDecoration())
        }

        initListeners()
        initScrollListener()
    }

    override fun createBinding(): ActivityGiftListBinding = ActivityGiftListBinding.inflate(layoutInflater)

    override fun onRetry() {
        super.onRetry()
        giftListViewModel.loadGifts(gameId, receiveGiftHelper.defaultGameUserId)
    }

    private fun initListeners() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }

            override fun onRightClick() {
                MyGiftListActivity.jump(this@GiftListActivity)
            }
        })

        giftTypeAdapter.setOnTypeClickListener { pos ->
            val type = giftTypeList[pos].type
            // Ignores a repeat tap on the selected tab while a tab-driven jump is still in effect,
            // which avoids repeat tracking and scrolling.
            if (giftTypeList[pos].isSelected && !userScrolling) {
                return@setOnTypeClickListener
            }
            Tracker.detailsPageGiftDetailsTypeButtonClickCount(gameId, gameName ?: "", type.type)

            // Highlights the tab before scrolling, because the jump below does not update tabs.
            selectGiftType(type)

            // Makes onScrolled ignore the jump below; the flag stays false until the next
            // scroll-state change, such as a user drag.
            userScrolling = false
            // Finds the header row through GiftType equality and gets -1 when that type has no
            // header.
            val position = dataList.indexOf(type)
            if (position < 0) {
                return@setOnTypeClickListener
            }
            val layoutManager = binding.rvGift.layoutManager as LinearLayoutManager
            // An offset of 0 puts the header at the top edge.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }

        binding.tvSwitchAccount.setOnClick {
            receiveGiftHelper.showSubAccountDialogIfAvailable()
        }
    }

    /**
     * Reloads on the main thread when a login result is posted with this tag.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private fun loginSuccess(userData: UserData){
        giftListViewModel.loadGifts(gameId, receiveGiftHelper.defaultGameUserId)
    }

    private fun initScrollListener() {
        binding.rvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state change marks later scrolling as user-driven again.
                userScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dataList.isEmpty() || !userScrolling) return

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position < 0) return

                // A header maps to itself and a gift maps through its giftType; any other row
                // gives null, and selectGiftType(null) clears the current tab.
                val type = when (val item = dataList[position]) {
                    is GiftType -> item
                    is GiftBean -> GiftType.fromType(item.giftType)
                    else -> null
                }
                selectGiftType(type)
            }
        })
    }

    private fun observeGiftList() {
        giftListViewModel.gifts.observe(this, ::handleGiftListResult)
    }

    private fun handleGiftListResult(model: BaseDataModel<List<GiftBean>>) {
        // On failure the error view appears only if nothing is shown yet, so a failed refresh
        // keeps the old list.
        if (!model.isSuccess) {
            showToast(model.message)
            if (dataList.isEmpty()) {
                showErrorView()
            }
            return
        }

        // sortedWith is stable and groupBy keeps the order in which keys first appear. With
        // weights A=2 and B=1, [a1, b1, a2] becomes B:[b1], A:[a1, a2]. Groups come in ascending
        // weight, and gifts keep their received order within a group. Null data skips the rebuild
        // and keeps the old rows.
        model.data?.let { list ->
            val sortedGroups = list
                .sortedWith(Comparator { o1, o2 ->
                    (GiftType.fromType(o1.giftType).weight.compareTo(GiftType.fromType(o2.giftType).weight))
                })
                .groupBy { gift -> GiftType.fromType(gift.giftType) }

            dataList.clear()
            giftTypeList.clear()

            sortedGroups.forEach { (type, gifts) ->
                giftTypeList.add(GiftTypeSelectBean(type))
                dataList.add(type)
                dataList.addAll(gifts)
            }

            giftAdapter.notifyDataSetChanged()
            binding.rvGiftType.visibility = if (giftTypeList.isEmpty()) View.GONE else View.VISIBLE
            if (giftTypeList.isNotEmpty()) {
                // The list starts at the top, so the first tab starts selected.
                giftTypeList[0].isSelected = true
            }
            giftTypeAdapter.notifyDataSetChanged()
        }

        if (dataList.isEmpty()) {
            showEmptyView(
                getString(R.string.no_gift_package),
                ContextCompat.getDrawable(this, R.drawable.bg_empty)
            )
        } else {
            hideLoadingView()
        }
    }

    private fun observeReceiveState() {
        AccountRepository.getLoginStatus().observe(this, ::refreshReceiveState)
    }

    /**
     * Fetches the sub-accounts again, and the helper callback then reloads the gifts.
     */
    private fun refreshReceiveState(@Suppress("UNUSED_PARAMETER") isLogin: Boolean?) {
        receiveGiftHelper.receiveSubAccounts(gameId)
    }

    private fun observeDemandSwitch() {
        DemandManager.instance.demandSwitch.observe(this, ::updateVoucherTips)
    }


    private fun updateVoucherTips(data: DemandSwitchBean?) {
        // Null data or a null status hides the tips.
        val shouldShow = data?.voucherGiftStatus == true
        binding.llTips.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun resetGiftStatus(giftId: Int) {
        // Sets status to 0 on every row with this id and redraws only those rows.
        dataList.forEachIndexed { index, entry ->
            if (entry is GiftBean && entry.id == giftId) {
                entry.status = 0
                giftAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun openGiftDetail(gift: GiftBean) {
        val giftType = gift.giftType
        // Transfer-game gifts open a web page keyed by goodsId, and all other gifts open the
        // native detail page keyed by gift id.
        if (giftType == GiftType.TRANSFORM_GAME.type) {
            val url = "https://share.portal.example/transfer/game/detail/${gift.goodsId}"
            WebActivity.jump(this, url)
            GGSMD.detailsPageGiftPageReplaceButtonClickCount(gameName, gameId, gift.goodsId)
        } else {
            GiftDetailActivity.jumpFromList(this, gift.id, gameId)
            Tracker.detailsPageGiftPageMoreButtonClickCount(gameId, gameName ?: "", gift.id, gift.giftType)
        }
    }

    /**
     * 选中礼包类型
     * @param type 礼包类型
     */
    private fun selectGiftType(type: GiftType?) {
        // Both lookups give -1 when nothing matches, and getOrNull turns -1 into null.
        val index = giftTypeList.indexOfFirst { it.type == type }
        val seletedIndex = giftTypeList.indexOfFirst { it.isSelected }
        val indexBean = giftTypeList.getOrNull(index)
        val selectedIndex = giftTypeList.getOrNull(seletedIndex)
        // Nothing changes when the target is already selected or when neither tab exists.
        if (indexBean === selectedIndex) return
        // Selects the new tab first, then clears the old one, and redraws only the two changed
        // rows.
        if (indexBean != null) {
            indexBean.isSelected = true
            giftTypeAdapter.notifyItemChanged(index)
        }
        if (selectedIndex != null) {
            selectedIndex.isSelected = false
            giftTypeAdapter.notifyItemChanged(seletedIndex)
        }
    }

    private fun updateSubAccountView() {
        // A null subAccounts list, or one without a default, shows the prompt text and hides the
        // switch button.
        val defaultSubAccount = receiveGiftHelper.subAccounts?.find { it.isDefaultAccount() }
        if (defaultSubAccount != null) {
            binding.tvAccount.text = defaultSubAccount.nickName
            binding.ivTips.visibility = View.GONE
            binding.tvSwitchAccount.visibility = View.VISIBLE
        } else {
            binding.tvAccount.text = getStringRes(R.string.gift_support_sub_account)
            binding.ivTips.visibility = View.VISIBLE
            binding.tvSwitchAccount.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun jump(activity: Activity, gameId: Int, gameName: String?) {
            val intent = Intent(activity, GiftListActivity::class.java)
            intent.putExtra("GAME_ID", gameId)
            intent.putExtra("GAME_NAME", gameName)
            activity.startActivity(intent)
        }

        // 不能评论
        const val CODE_NO_COMMENT = 51

        // 等级不足
        const val CODE_LEVEL_LOW = 52
    }
}

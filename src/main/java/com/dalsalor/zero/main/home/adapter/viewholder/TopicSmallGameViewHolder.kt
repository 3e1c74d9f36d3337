/*
 * Binds one small-game topic entry: game info through the shared view model, with a horizontal
 * list of gifts or vouchers beneath it. It follows the same flow as the big-game holder but has no
 * cover or player. Its bindData also reselects the tab recorded for this item. Tab choice and the
 * expanded flag are kept in the owner's gameStatusMap under a position_gameId key. Every tab
 * switch or "more" click rewrites that state and rebinds the list from currentData.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicSmallGameBinding
import app.gift.adapter.GiftAdapter
import app.gift.adapter.VoucherAdapter
import app.home.content.viewmodel.ContentListViewModel
import app.im.util.horizontalLayoutManager
import app.im.util.setOnClick
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.adapter.GameTopicAdapter

/**
 * 内容列表的专题的小游戏列表
 */
class TopicSmallGameViewHolder(
    private val binding: TopicSmallGameBinding,
    private val gameStatusMap: HashMap<String, GameTopicAdapter.ItemState>,
    private val listener: GameTopicAdapter.AwardListener
) : RecyclerView.ViewHolder(binding.root) {

    val state = ContentListViewModel()

    var currentData: ContentListDataBean? = null

    init {
        binding.item = state
        initViews()
    }


    fun bindData(data: ContentListDataBean) {
        currentData = data
        state.bindData(data)

        state.showDivider.set(data.voucherLitVos.isNotEmpty() && data.giftVoList.isNotEmpty())
        state.showAction.set(data.voucherLitVos.isNotEmpty() || data.giftVoList.isNotEmpty())
        // Reads stored progress without creating an entry; a new item falls back to 0, the gift
        // tab.
        val savedProgress = gameStatusMap["${absoluteAdapterPosition}_${data.gameId}"]?.progress ?: 0
        // Restores the tab for this position and game, so a reused holder does not show the
        // previous item's tab. An out-of-range index yields null and nothing is selected.
        binding.tabLayout.getTabAt(savedProgress)?.select()
        bindGiftOrVoucher(data)
    }

    /**
     * Lazily creates the state entry for the current item and returns null before any bindData.
     * Position 2 and game id 7 give the key "2_7".
     */
    fun getCurrentGameStatus(): GameTopicAdapter.ItemState? {
        val currentData = currentData ?: return null
        val key = "${absoluteAdapterPosition}_${currentData.gameId}"
        var status = gameStatusMap[key]
        if (status == null) {
            status = GameTopicAdapter.ItemState()
            gameStatusMap[key] = status
        }
        return status
    }

    private fun initViews() {
        binding.tabLayout.apply {
            val giftTab = newTab().setText("礼包")
            visibility = View.GONE
            addTab(giftTab)
            addTab(newTab().setText("代金券"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    TabLayout.setTabSelected(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    TabLayout.setTabSelected(tab, true)
                    // Persists tab index 0 or 1 as progress and rebinds, so the list switches
                    // between gifts and vouchers.
                    getCurrentGameStatus()?.progress = tab.position
                    currentData?.run(::bindGiftOrVoucher)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            TabLayout.setTabSelected(giftTab, true)
        }
        // Sets isPlaying, which lifts the three-item cap, then redraws the list.
        binding.tvMore.setOnClick {
            getCurrentGameStatus()?.isPlaying = true
            currentData?.run(::bindGiftOrVoucher)
        }
        binding.viewClick.setOnClick {
            currentData?.run {
                GameInfoActivity.jump(it!!.context, this.gameId)
            }
        }
    }

    private fun bindGiftOrVoucher(bean: ContentListDataBean) {
        val key = "${absoluteAdapterPosition}_${bean.gameId}"
        val status = gameStatusMap[key]
        when {
            // A missing state is treated as the gift tab; when gifts are empty, vouchers show
            // whatever the tab is. With progress 1 and no vouchers, the list keeps its previous
            // adapter.
            bean.giftVoList.isNotEmpty() && (status == null || status.progress == 0) -> bindGifts(bean)
            bean.voucherLitVos.isNotEmpty() -> bindVouchers(bean)
        }
    }

    private fun bindGifts(bean: ContentListDataBean) {
        val status = getCurrentGameStatus()
        // Shows at most 3 gifts until expanded. For example, 6 gifts give 3 items and a badge,
        // while expanded they give 6 items and no badge.
        val gifts = if (bean.giftVoList.size > 3 && status?.isPlaying != true) {
            bean.giftVoList.subList(0, 3)
        } else {
            bean.giftVoList
        }
        binding.rvList.apply {
            adapter = GiftAdapter(gifts) {
                listener.onGetGift(bean, it)
            }
            layoutManager = horizontalLayoutManager()
        }

        state.showBadge.set(bean.giftVoList.size > gifts.size)
    }

    private fun bindVouchers(bean: ContentListDataBean) {

        val status = getCurrentGameStatus()
        val vouchers = if (bean.voucherLitVos.size > 3 && status?.isPlaying != true) {
            bean.voucherLitVos.subList(0, 3)
        } else {
            bean.voucherLitVos
        }
        binding.rvList.apply {
            adapter = VoucherAdapter(
                vouchers,
                bean.gameName,
                bean.gameId,
                {
                    // The callback receives a voucher id; ids not in the displayed list are
                    // ignored.
                    vouchers.firstOrNull { voucher -> voucher.id == it }?.run(listener::onGetVoucher)
                }

            )
            layoutManager = horizontalLayoutManager()
        }

        // The badge signals hidden vouchers and is true only while the list is capped.
        state.showBadge.set(bean.voucherLitVos.size > vouchers.size)
    }

}

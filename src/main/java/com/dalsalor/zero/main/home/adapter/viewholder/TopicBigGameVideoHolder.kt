/*
 * Binds one topic entry of a content list: a game cover or video card, plus a horizontal strip of
 * gifts or vouchers. bindData puts a cropped cover image into the card when coverType is 0, hands
 * the bean to the shared view model, then renders gifts or vouchers. setPlayerView can later swap
 * a player into the same card, and onRecycle releases it. Per-item tab choice and the expanded
 * flag live in the gameStatusMap passed in by the owner, keyed by adapter position and game id.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBigGameBinding
import app.gift.adapter.GiftAdapter
import app.gift.adapter.VoucherAdapter
import app.home.content.viewmodel.ContentListViewModel
import app.im.util.horizontalLayoutManager
import app.im.util.setOnClick
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.adapter.GameTopicAdapter
import com.bumptech.glide.Glide
import app.ui.video.holder.PlayableViewHolder

/**
 * 内容列表的专题的视频列表
 */
class TopicBigGameVideoHolder(
    private val binding: ItemBigGameBinding,
    private val topicTag: String?,
    private val topicTitle: String?,
    private val gameStatusMap: HashMap<String, GameTopicAdapter.ItemState>,
    private val listener: GameTopicAdapter.AwardListener
) : RecyclerView.ViewHolder(binding.root), PlayableViewHolder {

    /**
     * Bound to the layout as its item variable in init; the divider, action and badge flags below
     * are pushed through it.
     */
    val state = ContentListViewModel()

    /**
     * Null until the first bindData; the click and tab callbacks do nothing while it is null.
     */
    var currentData: ContentListDataBean? = null

    init {
        binding.item = state
        initViews()
    }

    /**
     * Releases each DkPlayerView found among the card's children; the views themselves stay
     * attached.
     */
    override fun onRecycle() {
        val childCount = binding.cardView.childCount
        if (childCount > 0) {
            var i = 0
            do {
                // childCount is read once before the loop, so a null child ends the walk early
                // instead of indexing past the end.
                val child = binding.cardView.getChildAt(i++) ?: break
                if (child is DkPlayerView) {
                    child.release()
                }
            } while (i < childCount)
        }
    }

    fun bindData(data: ContentListDataBean) {
        currentData = data
        // Only coverType 0 replaces the card contents with an image; for other types whatever is
        // already in the card, such as a player added by setPlayerView, stays.
        if (data.coverType == 0) {
            if (binding.cardView.childCount > 0)
                binding.cardView.removeAllViews()

            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val imageView = ImageView(itemView.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            binding.cardView.addView(imageView, params)
            Glide.with(imageView).load(data.coverImage).into(imageView)
        }
        state.bindData(data)

        // The divider shows only when both lists have items; the action area shows when at least
        // one does.
        state.showDivider.set(data.voucherLitVos.isNotEmpty() && data.giftVoList.isNotEmpty())
        state.showAction.set(data.voucherLitVos.isNotEmpty() || data.giftVoList.isNotEmpty())
        bindGiftOrVoucher(data)
    }

    /**
     * A null player leaves the card untouched; otherwise every existing child, including a cover
     * image, is removed first.
     */
    fun setPlayerView(playerView: DkPlayerView?) {
        if (playerView != null) {
            if (binding.cardView.childCount > 0)
                binding.cardView.removeAllViews()
            binding.cardView.addView(playerView)
        }

    }

    /**
     * Creates and stores an empty ItemState on first access, so callers may write progress or
     * isPlaying directly. For position 4 and game id 12 the key is "4_12".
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
                    // Tab 0 stores progress 0 (gifts) and tab 1 stores 1 (vouchers);
                    // bindGiftOrVoucher reads this value back.
                    getCurrentGameStatus()?.progress = tab.position
                    currentData?.run(::bindGiftOrVoucher)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            // Marks the gift tab selected by default, matching the progress 0 that
            // bindGiftOrVoucher assumes when no state is stored.
            TabLayout.setTabSelected(giftTab, true)
        }
        // Expands the list: once isPlaying is true, the three-item limit in bindGifts and
        // bindVouchers no longer applies.
        binding.fourthText.setOnClick {
            getCurrentGameStatus()?.isPlaying = true
            currentData?.run(::bindGiftOrVoucher)
        }
        binding.viewClick.setOnClick {
            currentData?.run {
                GameInfoActivity.jump(it!!.context, gameId)
            }
        }
    }

    /**
     * Reads the map without creating an entry, so a missing state counts as the gift tab.
     */
    private fun bindGiftOrVoucher(bean: ContentListDataBean) {
        val key = "${absoluteAdapterPosition}_${bean.gameId}"
        val status = gameStatusMap[key]
        when {
            // Gifts win when present and the gift tab is active; otherwise vouchers show if any
            // exist. With progress 1 and no vouchers, neither branch runs and the list keeps its
            // previous adapter.
            bean.giftVoList.isNotEmpty() && (status == null || status.progress == 0) -> bindGifts(bean)
            bean.voucherLitVos.isNotEmpty() -> bindVouchers(bean)
        }
    }

    private fun bindGifts(bean: ContentListDataBean) {
        val status = getCurrentGameStatus()
        // Example: 5 gifts, not expanded, gives the first 3 and sets showBadge true; after
        // expanding, all 5 are listed and the badge is cleared.
        val gifts = if (bean.giftVoList.size > 3 && status?.isPlaying != true) {
            bean.giftVoList.subList(0, 3)
        } else {
            bean.giftVoList
        }
        binding.recyclerView.apply {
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
        binding.recyclerView.apply {
            adapter = VoucherAdapter(
                vouchers,
                bean.gameName,
                bean.gameId,
                {
                    // The adapter reports a voucher id; only a match among the vouchers shown here
                    // reaches the listener.
                    vouchers.firstOrNull { voucher -> voucher.id == it }?.run(listener::onGetVoucher)
                }

            )
            layoutManager = horizontalLayoutManager()
        }

        state.showBadge.set(bean.voucherLitVos.size > vouchers.size)
    }

}

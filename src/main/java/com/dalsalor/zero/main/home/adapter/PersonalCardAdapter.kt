/*
 * Supplies a two-page ViewPager: page 0 is a VIP card and page 1 a subscribe card. Each page takes
 * 82.5% of the pager width, so part of the neighbouring page stays visible. Each card's holder is
 * created once and kept in a field, so later instantiateItem calls hand back the same root view,
 * which destroyItem has first removed from the container. Clicks on a page report its position
 * through mCallback. The two public refresh methods re-bind the cached holders in place and do
 * nothing for a card not yet created.
 */
package com.dalsalor.zero.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ItemPersonalSubscribeCardBinding
import app.databinding.ItemPersonalVipCardBinding
import app.home.holder.InvestCardHolder
import app.im.util.setOnClick
import com.dalsalor.zero.main.home.adapter.viewholder.PersonalVipCardViewHolder

/**
 * 首页个人中心
 */
class PersonalCardAdapter(
    val mCallback: ((Int) -> Unit)
) : PagerAdapter() {
    /**
     * Stays null until page 0 is first instantiated; from then on it holds the only VIP card view.
     */
    private var mVipCard: PersonalVipCardViewHolder? = null
    private var mSubscribeInvestCard: InvestCardHolder? = null

    override fun getCount(): Int {
        return 2
    }

    override fun getPageWidth(position: Int): Float {
        return 0.825f
    }

    override fun isViewFromObject(view: View, value: Any): Boolean {
        return view == value
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Any position other than 0 yields the subscribe card.
        val itemView = if (position == 0) {
            createVipCardView(container)
        } else {
            createSubscribeInvestView(container)
        }
        container.addView(itemView)
        // The click hands mCallback the page index, 0 for the VIP card and 1 for the subscribe
        // card.
        itemView.setOnClick {
            mCallback(position)
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, data: Any) {
        container.removeView(data as View)
    }

    fun createVipCardView(container: ViewGroup): View {
        val holder = mVipCard
        if (holder != null) {
            return holder.binding.root
        }

        val inflater = LayoutInflater.from(container.context)
        val binding = ItemPersonalVipCardBinding.inflate(inflater, container, false)
        mVipCard = PersonalVipCardViewHolder(binding)
        mVipCard?.bindUserData()
        return binding.root
    }

    fun createSubscribeInvestView(container: ViewGroup): View {
        val holder = mSubscribeInvestCard
        if (holder != null) {
            return holder.binding.root
        }

        val inflater = LayoutInflater.from(container.context)
        val binding = ItemPersonalSubscribeCardBinding.inflate(inflater, container, false)
        mSubscribeInvestCard = InvestCardHolder(binding)
        return binding.root
    }

    /**
     * 刷新VIP信息
     */
    fun releaseVipCard() {
        mVipCard?.bindUserData()
    }

    /**
     * 刷新首页预约卡片数据
     */
    fun releaseInvestCard() {
        mSubscribeInvestCard?.refreshInvestCard()
    }
}

/*
 * Shows investment cards in a pager, picking the card layout by InvestCardType. When exactly three
 * types are given it reports 3000 pages, and toRealPosition maps each page back to a list index so
 * the same three cards repeat as the user swipes. Every card sends its subscribe button to
 * subscribeCallback with the type, and a tap on the whole card to clickCallback with the type and
 * the pager position. instantiateItem adds each view to the container, destroyItem removes it, and
 * the view itself is the page key.
 */
package com.dalsalor.zero.main.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.InvestCardHeaderBinding
import app.databinding.ItemNormalInvestCardBinding
import app.databinding.ItemSuperInvestCardBinding
import app.im.util.setOnClick
import com.dalsalor.zero.enums.InvestCardType

class InvestCardAdapter(
    private val data: List<InvestCardType>,
    private val subscribeCallback: (cardType: InvestCardType) -> Unit,
    private val clickCallback: (cardType: InvestCardType, invest: Int) -> Unit
) : PagerAdapter() {

    /**
     * 获取真正的位置
     */
    fun toRealPosition(position: Int): Int {
        // Folds a pager position onto the list by modulo; with three types, position 1000 gives
        // 1000 % 3 = 1, so the second type is shown.
        var realPosition = position % data.size
        if (realPosition < 0) {
            realPosition = data.size + position
        }
        return realPosition
    }

    /**
     * 销毁视图
     */
    override fun destroyItem(container: ViewGroup, position: Int, data: Any) {
        container.removeView(data as View)
    }

    /**
     * 创建 ZERO 类型的卡片
     */
    fun inflateZeroCard(container: ViewGroup, realPosition: Int, fakePosition: Int): View {
        // Inflated with attachToParent false and then added explicitly, because the pager expects
        // instantiateItem itself to put the view into the container.
        val binding = InvestCardHeaderBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.apply {
            tvSubscribe.setOnClick {
                subscribeCallback.invoke(data[realPosition])
            }
            root.setOnClick {
                // Passes the pager position, not the list index; on page 1000 this sends 1000
                // while the card type comes from index 1.
                clickCallback.invoke(data[realPosition], fakePosition)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * 创建普通卡片
     */
    fun inflateNormalCard(container: ViewGroup, realPosition: Int, fakePosition: Int): View {
        val binding = ItemNormalInvestCardBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.apply {
            tvSubscribe.setOnClick {
                subscribeCallback.invoke(data[realPosition])
            }
            root.setOnClick {
                clickCallback.invoke(data[realPosition], fakePosition)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * 创建超级卡片
     */
    fun inflateSuperCard(container: ViewGroup, realPosition: Int, fakePosition: Int): View {
        val binding = ItemSuperInvestCardBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.apply {
            tvSubscribe.setOnClick {
                subscribeCallback.invoke(data[realPosition])
            }
            root.setOnClick {
                clickCallback.invoke(data[realPosition], fakePosition)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        // Only a list of exactly three gets the enlarged count, so only then does the modulo in
        // toRealPosition repeat cards; any other size maps pages one to one.
        return if (data.size == 3) 3000 else data.size
    }

    override fun isViewFromObject(view: View, value: Any): Boolean {
        // The page key is the view returned by instantiateItem, so identity with the view is
        // enough to match them.
        return view == value
    }

    /**
     * 创建卡片，根据卡片的类型
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = toRealPosition(position)
        val cardType = data[realPosition]
        return when (cardType) {
            InvestCardType.ZERO -> inflateZeroCard(container, realPosition, position)
            InvestCardType.SUPER -> inflateSuperCard(container, realPosition, position)
            else -> inflateNormalCard(container, realPosition, position)
        }
    }
}

/*
 * Feeds a ViewPager with banner pages that loop endlessly: it reports a huge page count and maps
 * each pager position back into displayBanners by modulo. Holders are created once per key and
 * kept for the adapter's life. destroyItem leaves them in place, instantiateItem reattaches them,
 * and playCurrentVideo and releaseAll act on every cached holder.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalsalor.zero.bean.home.BannerDetailBean
import com.dalsalor.zero.main.home.adapter.viewholder.BannerImageHolder
import com.dalsalor.zero.main.home.adapter.viewholder.BannerVideoHolder

import app.home.callback.BannerViewHolder
import app.home.callback.HomeContentCallback

/**
 * Banner 轮播适配器，支持无限循环
 */
class BannerPagerAdapter(
    private val banners: List<BannerDetailBean>,
    private val actionListener: HomeContentCallback
) : PagerAdapter() {

    // 实际展示的 Banner 列表（只有两张图时为两份原数据）
    private val displayBanners = mutableListOf<BannerDetailBean>()

    // 使用 HashMap 存储所有 holder 引用，key为真实位置与Banner的id的组合
    private val bannerCache = HashMap<String, BannerViewHolder>()

    // 获取banner唯一标识
    private fun getBannerKey(position: Int) = "key_${position}_${displayBanners[position].id}"
    // 从原父布局中移除，以便重新添加
    private fun detachFromParent(view: View):Unit{
        // A cached view may still be in the container because destroyItem does not remove it, and
        // addView fails for a view that already has a parent, so it is detached first.
        val parent = view.parent
        if(parent != null && parent is ViewGroup){
            parent.removeView(view)
        }
    }

    init {
        // 只有两张图时复制一份数据
        if (banners.size == 2) {
            // Two banners become four entries [A, B, A, B], so the pages on either side of the
            // current one get separate keys and separate views instead of needing the same view
            // twice.
            displayBanners.addAll(banners)
            displayBanners.addAll(banners)
        } else {
            displayBanners.addAll(banners)
        }
    }

    // 支持无限滚动
    override fun getCount(): Int {
        return when {
            banners.isEmpty() -> 0
            banners.size == 1 -> 1 // 只有一张图不支持滑动
            else -> Int.MAX_VALUE // 实现无限轮播，配合 ViewPager 取模
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Example: with three banners, pager position 7 maps to realPos 1, and the key pairs this
        // index with the banner id.
        val realPos = position % displayBanners.size
        val bean = displayBanners[realPos]
        val key = getBannerKey(realPos) // 使用真实索引

        val holder = bannerCache[key]

        if (holder != null) {
            // 复用时重新绑定数据
            holder.bind(bean)
            val view = holder.getView()
            detachFromParent(view);
            container.addView(view)
            return view
        }

        // 创建新的 ViewHolder
        val newHolder: BannerViewHolder = when (bean.imagesType) {
            1 -> BannerVideoHolder(container, actionListener)
            else -> BannerImageHolder(container, actionListener)
        }

        newHolder.bind(bean)

        // 自动播放视频
        if (newHolder is BannerVideoHolder && bannerCache.isEmpty() && realPos == 0) {
            newHolder.playVideo()
        }

        bannerCache[key] = newHolder
        val view = newHolder.getView()
        view.tag = key
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 不调用销毁逻辑，视图保留在缓存中
    }

    // ---- 以下为工具方法 ----

    fun hasBannersChanged(newBanners: List<BannerDetailBean>): Boolean {
        return this.banners != newBanners
    }

    /**
     * Plays the cached video whose key matches the given pager position and stops every other
     * cached video. Image holders are left alone.
     */
    fun playCurrentVideo(position: Int) {
        // 计算当前需要播放的 bannerKey
        val realPos = position % displayBanners.size
        val currentKey = getBannerKey(realPos)

        // 遍历 Map (使用 entries)
        bannerCache.entries.forEach { entry ->
            val holder = entry.value
            if (holder is BannerVideoHolder) {
                if (entry.key == currentKey) {
                    holder.playVideo()
                } else {
                    holder.stopVideo()
                }
            }
        }
    }

    fun releaseAll() {
        bannerCache.entries.forEach { entry ->
            entry.value.release()
        }
    }

    /**
     * With two banners, originalCount is 2 and realCount is 4.
     */
    val originalCount: Int get() = banners.size

    val realCount: Int get() = displayBanners.size
}

/*
 * Builds the top of the home screen as a fixed two-row list: row 0 holds the banner pager and row
 * 1 the icon strip. The banner pager adapter lives here and is handed to the banner row on bind.
 * updateTopData swaps it only when the banner list differs, releasing the old holders first. The
 * icon entry animation runs once for the adapter's lifetime.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.zero.bean.home.HomeTopBean
import com.dalsalor.zero.main.home.adapter.viewholder.HomePageBannerViewHolder
import com.dalsalor.zero.main.home.helper.BannerLoopHelper

import app.databinding.ItemHomeBannerBinding
import app.databinding.HomeIconsBinding
import app.home.callback.HomeContentCallback
import app.home.holder.SubjectListHolder

class HomeTopAdapter(
    private var topData: HomeTopBean,
    private val fragmentView: View,
    private val bannerLoopHelper: BannerLoopHelper,
    private val actionListener: HomeContentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 图标动画是否已执行，防止重复执行
    private var iconsLoaded = false
    // banner适配器
    private var bannerAdapter = BannerPagerAdapter(topData.bannerList, actionListener)

    // 更新顶部数据
    fun updateTopData(topData: HomeTopBean) {
        this.topData = topData

        // 检查banner数据是否有更新
        if (bannerAdapter.hasBannersChanged(topData.bannerList)) {
            // Old banner holders are released before the new adapter replaces them, and both rows
            // are then rebound. An unchanged banner list rebinds only the icon row at position 1.
            bannerAdapter.releaseAll()
            bannerAdapter = BannerPagerAdapter(topData.bannerList, actionListener)
            notifyItemRangeChanged(0, 2)
        } else {
            notifyItemRangeChanged(1, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> {
                // 初始化Banner布局
                val binding = ItemHomeBannerBinding.inflate(inflater, parent, false)
                HomePageBannerViewHolder(binding, fragmentView, bannerLoopHelper)
            }
            TYPE_DIMENSION -> {
                // 初始化图标ui
                val binding = HomeIconsBinding.inflate(inflater, parent, false)
                SubjectListHolder(binding, actionListener)
            }
            else -> {
                // Only the two view types returned by getItemViewType are expected here.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //banner数据处理
        if (holder is HomePageBannerViewHolder) {
            holder.bindData(bannerAdapter)
        }
        // 图标数据处理
        else if (holder is SubjectListHolder) {
            holder.updateItems(topData.homeIconsNew)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position other than 0 maps to the icon row.
        return if (position == 0) TYPE_BANNER else TYPE_DIMENSION
    }

    override fun getItemCount(): Int {
        // 0=Banner 1=图标
        return 2
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 图标首次展示时执行动画
        if (holder is SubjectListHolder && !iconsLoaded && topData.homeIconsNew.isNotEmpty()) {
            // The flag is set only when icons exist, so an empty first attach leaves the animation
            // for a later attach once icons arrive. updateTopData never resets it.
            iconsLoaded = true
            holder.scheduleIndicatorAnimation()
        }
    }

    companion object {
        private const val TYPE_BANNER = 1 // banner viewType
        private const val TYPE_DIMENSION = 2 // 图标 viewType
    }
}

/*
 * Contract for a banner item: return its View, bind a BannerDetailBean to it, and release it.
 */
package app.home.callback

import android.view.View
import com.dalsalor.zero.bean.home.BannerDetailBean

/**
 * @param view
 * @param bannerDetail = 数据源
 */
interface BannerViewHolder {

    fun getView(): View

    fun bind(bannerDetail: BannerDetailBean)

    fun release()
}

/*
 * Shows one home page content item in a RecyclerView row by feeding the bean to a
 * BannerTitleViewModel that is bound once at construction. Taps on the row are forwarded to the
 * HomeContentCallback.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHomePageActivityBinding
import app.home.callback.HomeContentCallback
import app.home.content.viewmodel.BannerTitleViewModel
import com.dalsalor.zero.bean.home.HomePageContentBean

class PageContentHolder(val binding : ItemHomePageActivityBinding,val actionListener: HomeContentCallback) : RecyclerView.ViewHolder(binding.root) {
    private val contentAdapter = BannerTitleViewModel()

    init {
        binding.setBean(contentAdapter)
    }

    fun bindContent(contentBean : HomePageContentBean) {
        contentAdapter.bindContent(contentBean)
        // The click listener is replaced on every bind so it captures the current bean and not one
        // left over from an earlier position of a recycled row.
        binding.root.setOnClickListener {
            onItemClick(contentBean, it)
        }
    }

    private fun onItemClick(it: HomePageContentBean, view: View) {
        actionListener.onHomeContentLoaded(it)
    }
}

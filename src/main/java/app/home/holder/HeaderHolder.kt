/*
 * Binds a home content header bean into a RecyclerView row through one HeaderViewModel, which is
 * set on the data binding once at construction.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHomePageContentHeaderBinding
import app.home.content.viewmodel.HeaderViewModel
import com.dalsalor.zero.bean.home.HomeContentHeaderBean

class HeaderHolder(private val binding: ItemHomePageContentHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val headerAdapter = HeaderViewModel()

    init {
        binding.headerModel = headerAdapter
    }

    fun bindHeader(headerBean: HomeContentHeaderBean) {
        headerAdapter.bindHeader(headerBean)
        // The model instance never changes, so invalidateAll is what makes the binding re-read its
        // values after bindHeader.
        binding.invalidateAll()
    }
}

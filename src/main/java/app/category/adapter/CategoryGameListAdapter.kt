package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemCategoryGameBinding
import e.b.e.k.paging.BaseDiffPagingAdapter
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.main.category.adapter.viewholder.CategoryGameViewHolder

/**
 * Rows are compared by BaseDiffPagingAdapter; every holder shares the one callback.
 */
class CategoryGameListAdapter(private val callback: (CategoryGameBean) -> Unit) :
    BaseDiffPagingAdapter<CategoryGameBean, CategoryGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGameViewHolder {
        return CategoryGameViewHolder(
            binding = ItemCategoryGameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            callback = callback
        )
    }

    override fun onBindViewHolder(holder: CategoryGameViewHolder, position: Int) {
        // Null items are skipped, so such a holder keeps whatever it was last bound to.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

}

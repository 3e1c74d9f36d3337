/*
 * Paged form of the game list: rows come from BaseDiffPagingAdapter's getItem and have no footer.
 * Each CategoryGameViewHolder2 gets the click callback when it is created. Binding sets the name
 * as plain text, with no width limit.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CategoryGameBindingBase
import e.b.e.k.paging.BaseDiffPagingAdapter
import com.dalsalor.zero.bean.category.CategoryGameBean
import app.category.holder.CategoryGameViewHolder2

class CategoryGameListAdapter(private val callback: (CategoryGameBean) -> Unit) :
    BaseDiffPagingAdapter<CategoryGameBean, CategoryGameViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGameViewHolder2 {
        return CategoryGameViewHolder2(
            binding = CategoryGameBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            callback = callback
        )
    }

    override fun onBindViewHolder(holder: CategoryGameViewHolder2, position: Int) {
        // A null item leaves the holder as it is, still showing what it was last bound with.
        getItem(position)?.let {
            holder.bind(it)
            holder.binding.tvGameName.text = it.gameName
        }
    }

}

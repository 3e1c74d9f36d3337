/*
 * Shows paged search results using BaseDiffPagingAdapter, which holds the items and supplies
 * getItem and the item count. Each holder receives the click lambda at creation and reports a
 * SearchBean through it.
 */
package ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SearchResultItemBinding
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.main.search.adapter.viewholder.SearchResultViewHolder
import e.b.e.k.paging.BaseDiffPagingAdapter

class SearchResultAdapter(
    private val itemClick: (SearchBean) -> Unit
) : BaseDiffPagingAdapter<SearchBean, SearchResultViewHolder>() {

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // getItem can return null, and then nothing is bound, so the holder keeps whatever it
        // showed before.
        getItem(position)?.let {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder {
        // The click lambda is shared by all holders and takes the bean, not a position.
        return SearchResultViewHolder(
            SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClick
        )
    }
}

/*
 * Lays out a horizontal, page-snapping carousel of recommendation comments for one home content
 * bean. The bean goes through CommentListViewModel, and its comments list feeds a new
 * RecommendWallAdapter on every bind. The HomeContentCallback is passed through to that adapter
 * for item actions.
 */
package app.home.holder

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecommendWallBinding
import app.home.adapter.RecommendWallAdapter
import app.home.callback.HomeContentCallback
import app.home.content.viewmodel.CommentListViewModel
import app.home.decoration.SpacingDecoration
import app.im.util.dpToPx
import app.im.util.horizontalLayoutManager
import app.im.util.removeAllItemDecorations
import com.dalsalor.zero.bean.home.HomePageContentBean

class RecommendListHolder(private val binding: ItemRecommendWallBinding, private val actionListener: HomeContentCallback) :
    RecyclerView.ViewHolder(binding.root) {
    private val adapter = CommentListViewModel()
    /**
     * These pixel sizes are computed once per holder: 17dp of padding at each end and 10dp between
     * items.
     */
    private val edgePadding = dpToPx(17)
    private val itemSpacing = dpToPx(10)
    private val snapHelper = PagerSnapHelper()

    init {
        binding.recommendData = adapter
    }

    fun bindContent(content: HomePageContentBean) {
        adapter.bindComments(content)
        val recyclerView = binding.rvRecommend
        // A recycled holder rebinds the same RecyclerView, and RecyclerView adds up the offsets of
        // all its decorations, so the old spacing must be removed before the new decoration is
        // added.
        recyclerView.removeAllItemDecorations()
        val decoration = SpacingDecoration(itemSpacing, edgePadding, edgePadding)

        recyclerView.layoutManager = recyclerView.horizontalLayoutManager()
        recyclerView.adapter = RecommendWallAdapter(adapter.comments, actionListener)
        recyclerView.addItemDecoration(decoration)
        // The same PagerSnapHelper is attached again on each bind, and attaching it to the
        // RecyclerView it already holds does nothing.
        snapHelper.attachToRecyclerView(binding.rvRecommend)
    }
}

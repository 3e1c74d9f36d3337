/*
 * Builds a horizontal, page-snapping carousel of subject cards for one home content bean, with
 * 17dp of padding at each end and 14dp between cards. Each bind runs the bean through
 * SubjectListViewModel, replaces the decoration and layout manager, and creates a new
 * SubjectCardAdapter. The HomeContentCallback is passed to that adapter for card actions.
 */
package app.home.holder

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeEditorRecommendItemBinding
import app.home.adapter.SubjectCardAdapter
import app.home.callback.HomeContentCallback
import app.home.content.viewmodel.SubjectListViewModel
import app.home.decoration.SpacingDecoration
import app.im.util.dpToPx
import app.im.util.horizontalLayoutManager
import app.im.util.removeAllItemDecorations
import com.dalsalor.zero.bean.home.HomePageContentBean

class TopicPagerHolder(private val binding: HomeEditorRecommendItemBinding, private val actionListener: HomeContentCallback) :
    RecyclerView.ViewHolder(binding.root) {
    private val adapter = SubjectListViewModel()
    private val edgePadding = dpToPx(17)
    private val itemSpacing = dpToPx(14)
    private val snapHelper = PagerSnapHelper()

    init {
        binding.setRecommendData(adapter)
    }

    fun bindContent(content: HomePageContentBean) {
        // The view model must be bound before its subjects list is passed to the adapter below.
        adapter.bindSubjects(content)
        val recyclerView = binding.recyclerView
        // Old decorations are removed first because a recycled holder rebinds the same
        // RecyclerView and its decoration offsets would add up.
        recyclerView.removeAllItemDecorations()
        val decoration = SpacingDecoration(itemSpacing, edgePadding, edgePadding)

        recyclerView.layoutManager = recyclerView.horizontalLayoutManager()
        // The bean's keyId and title go to the adapter along with the subjects list.
        recyclerView.adapter = SubjectCardAdapter(content.keyId, content.title, adapter.subjects, actionListener)
        recyclerView.addItemDecoration(decoration)
        // Attaching the same snap helper again to the RecyclerView it already holds does nothing.
        snapHelper.attachToRecyclerView(binding.recyclerView)

    }
}

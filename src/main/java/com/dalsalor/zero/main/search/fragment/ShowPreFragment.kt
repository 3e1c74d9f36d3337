/*
 * Builds a pre-search panel with a row of tag chips and a list of hot games. onCreateView inflates
 * the binding and calls initData. initData reuses the tag list held by ClassListFragment when it
 * has entries; otherwise it observes TagListViewModel and requests the tags. Hot games are always
 * loaded from HotGameViewModel, starting at page 0. Tapping a tag logs the click with its 1-based
 * position, posts the tag id on the EventBus under "home_to_new_class_to_tag", and finishes the
 * host activity.
 */
package com.dalsalor.zero.main.search.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentShowPreBinding
import ui.search.adapter.SearchRecentAdapter
import app.search.model.HotGameViewModel
import app.util.ListUtils
import app.im.util.setOnClick
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.category.GameTagBean
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.main.category.fragment.ClassListFragment
import com.dalsalor.zero.main.category.viewmodel.TagListViewModel
import org.simple.eventbus.EventBus

class ShowPreFragment : BTBaseFragment() {

    /**
     * Assigned in onCreateView. Later methods reach it through safe calls, so they do nothing
     * while it is null.
     */
    var binding: FragmentShowPreBinding? = null
        private set

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentShowPreBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because initTags writes chips into binding's tag
        // layout.
        initData()
        return this.binding!!.root
    }

    fun initData() {
        val list200 = ClassListFragment.tagList
        // No cached tags yet, so request them
        if (ListUtils.isEmpty(list200)) {
            val viewModel = ViewModelProvider(this).get(TagListViewModel::class.java)
            // Observing with the view's lifecycle stops tag callbacks once the view is destroyed.
            viewModel.tagListLiveData.observe(viewLifecycleOwner, { tagBean ->
                handleTagList(tagBean)
            })
            viewModel.requestLogin(this)
        } else {
            initTags(list200)
        }

        val hotGameViewModel = ViewModelProvider(this).get(HotGameViewModel::class.java)
        hotGameViewModel.data.observe(viewLifecycleOwner, { data ->
            handleHotGames(data)
        })
        // Requests page 0 of hot games. The result arrives through the observer registered just
        // above.
        hotGameViewModel.loadHotGames(this, 0)
    }

    /**
     * A failed response or null data leaves the tag layout unchanged.
     */
    private fun handleTagList(tagBean: BaseDataModel<List<GameTagBean>>) {
        if (tagBean.isSuccess) {
            val list = tagBean.data ?: return
            initTags(list)
        }
    }

    private fun handleHotGames(data: PageData<SearchBean>?) {
        // A null page or null result list leaves the hot-game list untouched. Each delivery
        // installs a new layout manager and adapter.
        val list = data?.result ?: return
        binding?.rvHotGame?.layoutManager = LinearLayoutManager(context)
        binding?.rvHotGame?.adapter = SearchRecentAdapter(list)
    }

    fun createTagView(name: String): TextView {
        val textView = TextView(this.context)
        // setPadding takes raw pixels, so this spacing does not scale with screen density.
        textView.setPadding(27, 15, 27, 15)
        textView.gravity = Gravity.CENTER
        textView.includeFontPadding = false
        textView.textSize = 14f
        textView.text = name
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
        textView.setBackgroundResource(R.drawable.bg_sdjf)
        return textView
    }

    fun initTags(list: List<GameTagBean>) {
        // Clearing first means a repeated call replaces the chips instead of appending duplicates.
        binding?.tagLayout?.removeAllViews()
        list.forEachIndexed { index, detailListBean ->
            val tagName = detailListBean.tagName
            val tagId = detailListBean.tagId
            val view1 = createTagView(tagName)
            binding?.tagLayout?.addView(view1)
            view1.setOnClick {
                // The position is 1-based, so the first chip reports 1 and the third reports 3.
                GGSMD.searchHotClassifyClickCount(
                    tagId,
                    tagName,
                    index + 1
                )
                // The tag id is posted before the activity finishes, so subscribers receive it as
                // this screen closes.
                EventBus.getDefault()
                    .post(tagId, "home_to_new_class_to_tag")
                activity?.finish()
            }
        }
    }
}

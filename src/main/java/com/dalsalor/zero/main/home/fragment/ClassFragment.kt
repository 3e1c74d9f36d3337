/*
 * Builds a scrollable TabLayout over a ViewPager2, with a LoadingView stacked on the pager, and
 * fills both from the game tag list. Each tag gets a ClassListFragment page, and one open-server
 * page follows the last tag, so the tab at position tags.size is labelled class_open_server.
 * loadTags runs on the lazy first load and on retry. showTags stores the list for
 * ClassListFragment, refreshes the pages and applies any tag that selectTag asked for before the
 * tags arrived.
 */
package com.dalsalor.zero.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.category.GameTagBean
import com.dalsalor.zero.custom.LoadingView
import com.dalsalor.zero.main.category.fragment.ClassListFragment
import com.dalsalor.zero.main.category.fragment.ClassOpenServerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 分类页（底部第二个 tab）：上方是游戏标签，每个标签一页游戏列表（ClassListFragment），最后一页是开服（ClassOpenServerFragment）。
 * 首页和网页可以通过 selectType / selectTag 指定打开的分类或标签。
 */
class ClassFragment : BTBaseFragment() {

    companion object {
        /**
         * Item id of the open-server page. Tag ids serve as the other item ids, so no tag may have
         * id -1.
         */
        private const val OPEN_SERVER_ITEM_ID = -1L

        fun newInstance(type: Int): ClassFragment {
            return ClassFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private val tags = mutableListOf<GameTagBean>()

    // 分类类型（首页 linkType），没有单独的分类页时只记下
    private var type: Int = 0
    // 标签还没加载时要选中的标签
    private var pendingTagId: Int = -1

    private var tagDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give type 0.
        type = arguments?.getInt("type") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.fitsSystemWindows = true

        tabLayout = TabLayout(context)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        root.addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val content = FrameLayout(context)
        viewPager = ViewPager2(context)
        viewPager.id = View.generateViewId()
        viewPager.adapter = TagPagerAdapter()
        content.addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loadingView = LoadingView(context)
        loadingView.id = R.id.loading_view
        content.addView(loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position < tags.size) tags[position].tagName else getString(R.string.class_open_server)
        }.attach()
        return root
    }

    override fun loadLazyData() {
        super.loadLazyData()
        loadTags()
    }

    override fun onRetry() {
        super.onRetry()
        loadTags()
    }

    /**
     * 切换分类类型
     */
    fun selectType(typeId: Int) {
        type = typeId
    }

    /**
     * 选中标签；标签还没加载时加载完再选
     */
    fun selectTag(tagId: Int) {
        // With no tags yet (index -1) or no view, the id is kept as pendingTagId and showTags
        // applies it later.
        val index = tags.indexOfFirst { it.tagId == tagId }
        if (index >= 0 && view != null) {
            viewPager.setCurrentItem(index, false)
        } else {
            pendingTagId = tagId
        }
    }

    private fun loadTags() {
        showLoadingView()
        // Disposes any earlier request, so only the latest result reaches the views.
        tagDisposable?.dispose()
        tagDisposable = BTApp.getInstances().httpServer
            .getGameTagList(BasePresenter.setGetParams(HashMap()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val list = model?.data
                // A null model, a nonzero code or null data shows the error view. An empty list
                // goes on to showTags, which shows the empty view.
                if (model == null || model.code != 0 || list == null) {
                    showErrorView()
                } else {
                    showTags(list)
                }
            }, {
                showErrorView()
            })
    }

    private fun showTags(list: List<GameTagBean>) {
        // The shared list is replaced before the empty check, so an empty result empties it too.
        ClassListFragment.tagList = list
        tags.clear()
        tags.addAll(list)
        viewPager.adapter?.notifyDataSetChanged()
        if (tags.isEmpty()) {
            showEmptyView(getString(R.string.no_data))
            return
        }
        hideLoadingView()
        // 有待选标签时选它，否则停在第一个
        val index = tags.indexOfFirst { it.tagId == pendingTagId }
        pendingTagId = -1
        if (index > 0) viewPager.setCurrentItem(index, false)
    }

    override fun onDestroyView() {
        // Disposed together with the view, so a late result does not touch views that are gone.
        tagDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * getItemId and containsItem key the pages by tag id, so after a reload FragmentStateAdapter
     * keeps the pages whose tags are still listed and drops the rest, instead of matching by
     * position. Five tags give six pages; no tags give no pages, not even the open-server page.
     */
    private inner class TagPagerAdapter : FragmentStateAdapter(this) {
        // 标签之后是开服页
        override fun getItemCount(): Int = if (tags.isEmpty()) 0 else tags.size + 1

        override fun createFragment(position: Int): Fragment =
            if (position < tags.size) ClassListFragment.newInstance(tags[position].tagId) else ClassOpenServerFragment.newInstance()

        override fun getItemId(position: Int): Long = if (position < tags.size) tags[position].tagId.toLong() else OPEN_SERVER_ITEM_ID

        override fun containsItem(itemId: Long): Boolean = itemId == OPEN_SERVER_ITEM_ID || tags.any { it.tagId.toLong() == itemId }
    }
}

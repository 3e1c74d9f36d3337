/*
 * Shows a pager of ranking categories under a tab strip, with one RankSubFragment page per tag.
 * The host passes a top inset through newInstance, and onCreateView applies it as root padding.
 * Tags are fetched only when lazyLoad fires. The observer from createTagObserver then receives
 * RankTagBean results from RankViewModel, and on code 0 showTabs rebuilds the fragments and titles
 * lists, installs the pager adapter and styles the tabs. A post on contentView later hands its
 * parent to interceptLayout.
 */
package com.dalsalor.zero.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.core.main.databinding.FragmentRankBinding
import app.home.adapter.BaseFragmentPagerAdapter
import app.home.viewmodel.RankViewModel
import app.util.ScreenUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.main.RankTagBean
import com.dalsalor.zero.custom.tabs.TabLayout

class RankFragment : BTBaseFragment() {

    private lateinit var binding: FragmentRankBinding

    private val viewModel: RankViewModel by viewModels()

    /**
     * Cleared and refilled together with titles on each successful tag load, then given to the
     * pager adapter.
     */
    val fragments = arrayListOf<BTBaseFragment>()
    val titles = arrayListOf<String>()

    companion object {
        // Stores the inset under "top". onCreateView reads it back with requireArguments, which
        // throws if the fragment was created without arguments.
        fun newInstance(top: Int): RankFragment {
            val args = Bundle()
            val fragment = RankFragment()
            args.putInt("top", top)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankBinding.inflate(
            inflater,
            container,
            false
        )

        // View.post holds the task until the view is attached, so the parent lookup in
        // attachRootLayout runs after the inflated layout is placed in its container.
        binding.contentView.post {
            attachRootLayout()
        }

        val top = requireArguments().getInt("top")
        binding.root.setPadding(0, top, 0, 0)

        return binding.root
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed. The tag request
     * is made after the observer is in place, and its result arrives through createTagObserver.
     */
    private fun initData() {
        viewModel.tagList.observe(viewLifecycleOwner, createTagObserver())
        viewModel.loadTags()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    /**
     * Code 0 builds the tabs, -1 shows the generic system error string, and any other code shows
     * the server's message. Toasts are skipped once the fragment is detached.
     */
    fun createTagObserver() = Observer<RankTagBean> { rankTagBean ->

        when (rankTagBean.code) {
            0 -> {
                showTabs(rankTagBean.dataList)
            }
            -1 -> {
                if (!this.isDetached) {
                    showToast(getString(R.string.system_error))
                }
            }
            else -> {
                if (!this.isDetached) {
                    showToast(rankTagBean.message)
                }
            }
        }
    }

    /**
     * Every tag gets a title, but a sub-page is created only while contentView has a parent.
     */
    private fun showTabs(dataList: List<RankTagBean.DataList>) {
        fragments.clear()
        titles.clear()
        dataList.forEach {
            titles.add(it.name)
            if (binding.contentView.parent != null) {
                fragments.add(RankSubFragment.newInstance(it.id, it.name))
            }
        }
        // Because childFragmentManager is used, the category pages are children of this fragment.
        binding.viewPager.adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tab position indexes dataList, so the tabs must stay in the same order as
                    // the tag list.
                    GGSMD.leaderBoardLabelPageViewCount(dataList[it.position])
                    tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Posted so the tab views exist with layout params before margins change. With three tabs,
        // tab 0 gets 17dp on the left, tabs 1 and 2 get 10dp on the left, and tab 2 also gets 17dp
        // on the right. A single tab keeps a right margin of 0 because the loop does not run. Tab
        // 0 gets the selected background directly here, since the listener was added after
        // setupWithViewPager.
        binding.tabLayout.post {
            val firstTab = binding.tabLayout.getTabAt(0)?.view
            firstTab?.let {
                if (it.layoutParams != null) {
                    // The cast requires the tab view to sit in a LinearLayout; any other params
                    // type throws ClassCastException.
                    val mlp = binding.tabLayout.getTabAt(0)?.view?.layoutParams as LinearLayout.LayoutParams

                    // 修改margin值
                    mlp.leftMargin = ScreenUtils.dp2px(17, requireContext())
                    mlp.rightMargin = 0

                    // 第一个背景
                    binding.tabLayout.getTabAt(0)?.view?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rank_select
                    )
                    // 应用修改后的布局参数
                    binding.tabLayout.getTabAt(0)?.view?.layoutParams = mlp
                    val size = binding.tabLayout.tabCount
                    for (i in 1 until (size)) {
                        // Every tab after the first starts unselected, matching tab 0 being shown
                        // as selected.
                        binding.tabLayout.getTabAt(i)!!.view.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_rank_unselect
                            )
                        val tabView = binding.tabLayout.getTabAt(i)?.view
                        tabView?.let {
                            if (it.layoutParams != null) {
                                val mlps =
                                    binding.tabLayout.getTabAt(i)?.view?.layoutParams as LinearLayout.LayoutParams
                                // 修改margin值
                                mlps.leftMargin =
                                    ScreenUtils.dp2px(10, requireContext())
                                mlps.rightMargin = 0
                                // Only the last tab gets the trailing 17dp, mirroring the first
                                // tab's leading 17dp.
                                if (i == binding.tabLayout.tabCount - 1) {
                                    mlps.rightMargin =
                                        ScreenUtils.dp2px(17, requireContext())
                                }
                                // 应用修改后的布局参数
                                binding.tabLayout.getTabAt(i)!!.view.layoutParams = mlps
                            }
                        }
                    }
                    // 如果需要立即更新可见性或重新布局，可以调用invalidate
                    binding.tabLayout.invalidate()
                }
            }
        }

    }

    /**
     * Gives interceptLayout the contentView's parent as its root, and does nothing while
     * contentView has no parent.
     */
    private fun attachRootLayout() {
        if (binding.contentView.parent != null) {
            binding.interceptLayout.setRoot(binding.contentView.parent as ViewGroup)
        }
    }
}

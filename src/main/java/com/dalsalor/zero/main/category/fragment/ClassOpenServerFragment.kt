/*
 * Builds a vertical page in code: a horizontal list of recommended games, then a TabLayout over a
 * ViewPager2 with one OpenServeGameFragment per TimeType. loadLazyData observes the view model's
 * recommended games and then requests them. Each result refills recommendGames in place; the
 * adapter holds that same list and redraws. The pager opens on today without animation.
 */
package com.dalsalor.zero.main.category.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.category.adapter.ServeRecommendAdapter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.enums.TimeType
import com.dalsalor.zero.main.category.viewmodel.ClassOpenServerViewModel
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 分类页的"开服"页（布局 fragment_class_open_server）：上方是推荐开服游戏，下面按昨日/今日/明日
 * 分页的开服列表（OpenServeGameFragment），默认今日。点游戏进详情。
 */
class ClassOpenServerFragment : BTBaseFragment() {

    companion object {
        /**
         * The two arrays are matched by index and must keep the same length and order. For
         * example, position 1 gives TODAY's page and the class_open_server_today title.
         */
        private val TIME_TYPES = arrayOf(TimeType.YESTERDAY, TimeType.TODAY, TimeType.TOMORROW)
        private val TIME_TITLES = intArrayOf(R.string.class_open_server_yesterday, R.string.class_open_server_today, R.string.class_open_server_tomorrow)

        fun newInstance(): ClassOpenServerFragment = ClassOpenServerFragment()
    }

    private val viewModel: ClassOpenServerViewModel by viewModels()
    private val recommendGames = mutableListOf<CategoryGameBean>()
    /**
     * The adapter holds this list object, so the list is changed in place and never replaced. The
     * click handler needs the fragment attached, because it calls requireContext.
     */
    private val recommendAdapter = ServeRecommendAdapter(recommendGames) { GameInfoActivity.jump(requireContext(), it.gameId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val recommendList = RecyclerView(context)
        recommendList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recommendList.adapter = recommendAdapter
        root.addView(recommendList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val tabLayout = TabLayout(context)
        root.addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val viewPager = ViewPager2(context)
        viewPager.id = View.generateViewId()
        // Pages are child fragments of this fragment, kept by its child fragment manager.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TIME_TYPES.size

            override fun createFragment(position: Int): Fragment = OpenServeGameFragment.newInstance(TIME_TYPES[position])
        }
        // A height of zero with weight 1 lets the pager take all the height left under the list
        // and tabs.
        root.addView(viewPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // attach needs the pager's adapter to be set already, since the tabs are made from its
        // item count.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.setText(TIME_TITLES[position]) }.attach()
        viewPager.setCurrentItem(TIME_TYPES.indexOf(TimeType.TODAY), false)
        return root
    }

    override fun loadLazyData() {
        super.loadLazyData()
        viewModel.getGameListLiveData().observe(viewLifecycleOwner) { model ->
            recommendGames.clear()
            // A null model or null data leaves the list empty.
            model?.data?.let { recommendGames.addAll(it) }
            recommendAdapter.notifyDataSetChanged()
        }
        viewModel.getRecommendGame()
    }
}

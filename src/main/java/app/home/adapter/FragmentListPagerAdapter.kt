/*
 * Shows a given list of Fragment pages, takes each title from the same index, and resumes only the
 * page currently shown.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 为Viewpager加载fragment
 */
class FragmentListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String> // 标题列表
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each page position needs a title at that index in titles.
     */
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
}

/*
 * Shows a fixed list of BTBaseFragment pages with matching titles. Only the visible fragment is
 * resumed, and FragmentStatePagerAdapter keeps off-screen pages as saved state.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dalsalor.zero.base.BTBaseFragment

/**
 * @describe 基础Fragment填充适配器
 */
class BaseFragmentPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<BTBaseFragment>,
    private var titles: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    /**
     * titles must be at least as long as fragments, or this lookup fails.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
}

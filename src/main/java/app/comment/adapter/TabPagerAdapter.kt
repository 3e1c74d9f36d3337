/*
 * Pages a fixed set of fragments, with tab titles taken from a title-to-fragment map. Only the
 * visible fragment is allowed to reach the resumed state.
 */
package app.comment.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    tabMap: Map<String, Fragment>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    init {
        // Both lists are filled in one pass, so index i of each belongs to the same map entry. Tab
        // order follows the map's iteration order.
        val it = tabMap.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            titles.add(entry.key)
            fragments.add(entry.value)
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position % titles.size]
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // Any exception from the base restore is printed and swallowed instead of being passed
            // to the caller.
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

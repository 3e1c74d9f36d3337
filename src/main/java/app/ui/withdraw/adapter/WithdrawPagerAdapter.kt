/*
 * Serves a fixed list of fragments to a pager in list order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page reaches the resumed state, and the
 * others stop at started.
 */
package app.ui.withdraw.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.zero.base.BTBaseFragment

class WithdrawPagerAdapter(
    fm: FragmentManager, data: List<BTBaseFragment>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments : List<BTBaseFragment> = data

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

}

/*
 * Feeds a ViewPager2 with fragments from a caller-supplied list. createFragment returns the stored
 * instance at that index instead of constructing a new one.
 */
package app.transaction.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TransactionPagerAdapter(fragment: FragmentActivity, val pages : MutableList<Fragment>) : FragmentStateAdapter(fragment)  {
    override fun createFragment(position: Int): Fragment {
        return pages[position]
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}

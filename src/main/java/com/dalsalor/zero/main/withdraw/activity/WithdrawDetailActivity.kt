/*
 * Shows the withdraw detail list as three swipeable pages, in the order ALL, INCOME and EXPEND,
 * under a tab bar. TabLayoutMediator links the tabs to the ViewPager2 pages by position, and
 * TabSelectionListener changes each tab's look as the selection moves.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityWithdrawDetailBinding
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.custom.tabs.TabLayoutMediator
import com.dalsalor.zero.enums.WithdrawDetailType
import com.dalsalor.zero.main.withdraw.fragment.WithdrawDetailFragment

class WithdrawDetailActivity : BaseBindingActivity<ActivityWithdrawDetailBinding>() {

    override fun createBinding(): ActivityWithdrawDetailBinding = ActivityWithdrawDetailBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val list: MutableList<Fragment> = mutableListOf()
        // The order here must match the tab titles for positions 0 to 2 in the mediator below.
        list.add(WithdrawDetailFragment.newInstance(WithdrawDetailType.ALL))
        list.add(WithdrawDetailFragment.newInstance(WithdrawDetailType.INCOME))
        list.add(WithdrawDetailFragment.newInstance(WithdrawDetailType.EXPEND))
        val adapter = WithdrawPagerAdapter(list, this)
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(getStringRes(R.string.all))
                1 -> tab.setText(getStringRes(R.string.income))
                2 -> tab.setText(getStringRes(R.string.expenditure))
            }
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        // With three pages, a limit of 2 keeps both neighbouring pages alive, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        // The adapter is set before attach so the mediator can create one tab for each page.
        mediator.attach()
        // The first tab gets its selected style directly rather than through a selection event.
        TabLayout.setTabSelectedStyle(binding.tabLayout.getTabAt(0), true)
    }

    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, WithdrawDetailActivity::class.java))
        }
    }

    class WithdrawPagerAdapter(private val fragments: List<Fragment>, activity: WithdrawDetailActivity) :
        FragmentStateAdapter(activity) {
        /**
         * Fixed at 3 rather than fragments.size; a shorter list would make createFragment index
         * past its end.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Returns the instances built in setupViewPager rather than creating new ones.
            return fragments[position]

        }

    }

    /**
     * Reselecting a tab leaves its style unchanged.
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabLayout.setTabSelectedStyle(tab, false)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            TabLayout.setTabSelectedStyle(tab, true)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}

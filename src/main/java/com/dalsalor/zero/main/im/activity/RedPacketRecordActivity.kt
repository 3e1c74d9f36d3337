/*
 * Shows the red packet record screen as two pages, one for received packets and one for sent
 * packets. initData subscribes to the view model's total LiveData and then requests the totals.
 * Each result builds a ViewPager2 whose two fragments get their totals. A failed or empty result
 * shows its message as a toast and still builds the pages, with both totals at zero.
 * TabLayoutMediator ties tabs to pages, and a listener toggles the selected styling of each tab.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityRedPacketRecordBinding
import app.im.adapter.MessageFragmentAdapter
import app.im.util.getColorRes
import app.im.util.getStringRes
import app.util.StatusBarUtils
import com.dalsalor.zero.custom.tabs.TabLayoutMediator
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.RedPacketRecordTotalBean
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.im.fragment.RedPacketRecordFragment
import com.dalsalor.zero.main.im.viewmodel.RedPacketRecordViewModel

/**
 * 红包记录页
 */
class RedPacketRecordActivity: BaseBindingActivity<ActivityRedPacketRecordBinding>() {

    /**
     * Obtained through viewModels(), so the same instance is kept for this activity across
     * configuration changes.
     */
    private val viewModel: RedPacketRecordViewModel by viewModels()

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            val intent = Intent(context, RedPacketRecordActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * The observer is registered before the request is started, and the pager is built only inside
     * that observer's callback.
     */
    override fun initData() {
        observeTotal()
        viewModel.loadRecordTotal()
    }

    override fun createBinding(): ActivityRedPacketRecordBinding = ActivityRedPacketRecordBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        StatusBarUtils.setStatusBarColor(this, getColorRes(R.color.color_ed5e5d))

        binding.run {
            titleLayout.initTitleStyle()
            titleLayout.setBackground(getColorRes(R.color.color_ed5e5d))

        }
    }

    /**
     * Page order matters: applyTabTitle names position 0 as received and position 1 as sent,
     * matching the order of this list.
     */
    private fun setupViewPager(incomeTtb: Int, payTtb: Int) {

        val fragments = mutableListOf<Fragment>(
            RedPacketRecordFragment.newReceiveInstance(incomeTtb),
            RedPacketRecordFragment.newSendInstance(payTtb)
        )
        val adapter = MessageFragmentAdapter(this, fragments)
        binding.viewPager.run {
            setAdapter(adapter)
            // With a limit of 2, both pages are created and retained even when only one is
            // visible.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(PageChangeListener())
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        // Styles tab 0 as selected directly, matching the pager's starting page 0.
        TabLayout.setTabSelected(binding.tabLayout.getTabAt(0), true)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            applyTabTitle(tab, position)
        }.attach()
    }

    private fun  applyTabTitle(
        tab: TabLayout.Tab,
        position: Int
    ) {

        // Only positions 0 and 1 get titles, since the pager always holds exactly two fragments.
        when (position) {
            0 -> {
                tab.setText(getStringRes(R.string.receive_red_packet))
            }

            1 -> {
                tab.setText(getStringRes(R.string.sent_red_packet))
            }

        }
    }

    /**
     * Registered on the pager but overrides no callback, so page changes trigger nothing here.
     */
    private class PageChangeListener : ViewPager2.OnPageChangeCallback()

    /**
     * Selection and unselection toggle the tab's selected styling through
     * TabLayout.setTabSelected, and reselecting a tab changes nothing.
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabLayout.setTabSelected(tab, false)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            TabLayout.setTabSelected(tab, true)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    private fun observeTotal() {
        viewModel.recordTotalLiveData.observe(this) {
            handleTotalResult(this, it)
        }
    }


    /**
     * Success with non-null data is cast to RedPacketRecordTotalBean, which throws if data holds
     * another type. For example, incomeTtb 120 and payTtb 30 give the received page 120 and the
     * sent page 30. Any other result shows dataModel.message and builds both pages with 0.
     */
    private fun handleTotalResult(activity: RedPacketRecordActivity, dataModel: BaseDataModel<*>) {

        if (dataModel.isSuccess() && dataModel.data != null) {
            activity.setupViewPager((dataModel.data as RedPacketRecordTotalBean).incomeTtb, (dataModel.data as RedPacketRecordTotalBean).payTtb)
        } else {
            activity.showToast(dataModel.message)
            activity.setupViewPager(0, 0)
        }

    }
}

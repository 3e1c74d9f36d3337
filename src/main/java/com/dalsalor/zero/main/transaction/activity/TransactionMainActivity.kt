/*
 * Hosts the trading hub: a pager of one to three fragments, always starting with the transaction
 * list, with the sub-account recycle page and the buy-account page added only when the demand
 * switches allow. tabType maps a pager position to a fixed kind (0 list, 1 recycle, 2 buy-account)
 * whatever pages are missing, and that kind decides both the tab labels and what the top-right
 * action does. initViewProperty builds the fragment list first, then caps the requested start tab,
 * wires the listeners and builds the tabs. updateTitle keeps currentTab in step with the selected
 * page for the action button.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.ActivityTransactionMainBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.transaction.adapter.TransactionPagerAdapter
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.buy_account.activity.BuyAccountRecordActivity
import com.dalsalor.zero.main.buy_account.fragment.BuyAccountFragment
import com.dalsalor.zero.main.recycle.activity.RecycleRecordActivity
import com.dalsalor.zero.main.transaction.fragment.TransactionListFragment
import com.dalsalor.zero.main.transaction.fragment.TransactionSubAccountFragment
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.DemandManager
import com.dalsalor.zero.custom.tabs.TabLayoutMediator

class TransactionMainActivity : BaseBindingActivity<ActivityTransactionMainBinding>() {
    /**
     * Starts with the list fragment; the optional pages are appended in initViewProperty, which
     * runs before initTabs creates the pager adapter.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(TransactionListFragment.newInstance())

    /**
     * Pager position to open first, taken from the DEFAULT_TAB extra and capped at the last page;
     * e.g. launchByAccount asks for 2, but with only the list and buy-account pages it becomes 1,
     * which tabType still maps to kind 2.
     */
    private var initialTab = 0

    /**
     * Position last passed to updateTitle; the action button's click handler reads it.
     */
    private var currentTab = 0

    override fun initViewProperty() {
        // A null switch value counts as off, so the optional page is not added.
        if (DemandManager.instance.demandSwitch.value?.recoveryAccountStatus == true) {
            fragments.add(TransactionSubAccountFragment.newInstance())
        }
        if (DemandManager.instance.demandSwitch.value?.oneYuanSaleStatus == true) {
            fragments.add(BuyAccountFragment.newInstance())
        }

        // 取得默认tab，并确保有效
        initialTab = minOf(fragments.size - 1, intent.getIntExtra(DEFAULT_TAB, 0))

        initListeners()
        initTabs()
    }

    override fun initData() {}

    /**
     * 监听相关
     */
    private fun initListeners() {
        with(binding) {
            // 返回
            ivBack.setOnClick {
                finish()
            }

            // 账号交易说明
            tvAction.setOnClick {
                // The first page is tested by raw position, the others by kind, so the buy-account
                // page is recognised wherever it sits.
                if (currentTab == 0) {
                    GGSMD.accountTransactionDescriptionButtonCount()
                    WebActivity.jump(
                        this@TransactionMainActivity,
                        "https://share.trade.example/accountTradeSale/explain"
                    )
                } else if (tabType(currentTab) == 1) {
                    GGSMD.trumpetRecyclingMineButtonCount()
                    // 回收记录
                    if (!LoginHelper.checkLogin(this@TransactionMainActivity)) {
                        return@setOnClick
                    }
                    RecycleRecordActivity.launch(this@TransactionMainActivity)
                } else {
                    if (!LoginHelper.checkLogin(this@TransactionMainActivity)) {
                        return@setOnClick
                    }
                    BuyAccountRecordActivity.jump(this@TransactionMainActivity)
                }
            }
        }
    }

    /**
     * tabs
     */
    private fun initTabs() {
        // 初始化标题
        updateTitle(initialTab)

        binding.viewPager.adapter = TransactionPagerAdapter(this, fragments)
        binding.viewPager.offscreenPageLimit = fragments.size
        // With a single page the tabs are hidden in favour of a plain title, and the mediator,
        // listener and setCurrentItem below are skipped; initialTab is 0 in that case anyway.
        if (fragments.size == 1) {
            binding.tabLayout.visibility = View.INVISIBLE
            binding.tvTransactionTitle.visibility = View.VISIBLE
            return
        }

        // Tab labels come from the kind, not the position, so the buy-account page gets its own
        // title even at position 1.
        binding.tabLayout.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.viewPager, true) { tab, position ->
                setTabTitle(tab, tabType(position))
            }.attach()

            // Selection keeps the action label and currentTab in sync through updateTitle and
            // toggles each tab's checked look through setTabChecked.
            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        TabLayout.setTabChecked(tab, false)
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        updateTitle(tab.position)
                        TabLayout.setTabChecked(tab, true)
                        if (tab.position == 0) {
                            GGSMD.accountTransactionCount()
                        } else {
                            GGSMD.trumpetRecyclingCount()
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
            )

            // The starting tab's checked look is set here explicitly, before the pager is moved to
            // it.
            TabLayout.setTabChecked(tabLayout.getTabAt(initialTab), true)
        }

        binding.viewPager.setCurrentItem(initialTab)
    }

    /**
     * 更新标题
     * @param position Int
     */
    private fun updateTitle(position: Int) {
        // The buy-account page gets the buy-record label, matching the final click branch in
        // initListeners.
        binding.tvAction.text =
            when (tabType(position)) {
                0 -> getStringRes(R.string.transaction_describe)
                1 -> getStringRes(R.string.recycle_record)
                else -> getStringRes(R.string.yiyuan_buy_record)
            }
        currentTab = position
    }

    /**
     * Returns 2 for the buy-account page, otherwise the position itself; a position with no
     * fragment also comes back unchanged.
     */
    private fun tabType(position: Int): Int =
        if (fragments.getOrNull(position) is BuyAccountFragment) 2 else position

    override fun createBinding(): ActivityTransactionMainBinding {
        return ActivityTransactionMainBinding.inflate(layoutInflater)
    }

    companion object {
        private const val DEFAULT_TAB = "default_tab"

        @JvmStatic
        fun jump(context: Context) {
            launch(context)
        }

        @JvmStatic
        fun jumpRecycle(context: Context) {
            launchRecycle(context)
        }

        @JvmStatic
        fun jumpByAccount(context: Context) {
            launchByAccount(context)
        }

        /**
         * 设置每个tab的名字
         *
         * @param tab TabLayout.Tab
         * @param position Int
         */
        fun setTabTitle(tab: TabLayout.Tab, position: Int) {
            // Expects a kind from tabType rather than a raw position; any other value leaves the
            // tab text unchanged.
            when (position) {
                0 -> {
                    tab.text = getStringRes(R.string.account_transaction)
                }
                1 -> {
                    tab.text = getStringRes(R.string.recycling_subaccount)
                }
                2 -> {
                    tab.text = getStringRes(R.string.yiyuan_buy_account)
                }
            }
        }

        fun launch(context: Context) {
            context.startActivity(Intent(context, TransactionMainActivity::class.java))
        }

        fun launchRecycle(context: Context) {
            val intent = Intent(context, TransactionMainActivity::class.java)
            // Asks for position 1; if the recycle page is disabled this opens whatever page sits
            // at 1 (the buy-account page) or is capped to 0.
            intent.putExtra(DEFAULT_TAB, 1)
            context.startActivity(intent)
        }

        fun launchByAccount(context: Context) {
            val intent = Intent(context, TransactionMainActivity::class.java)
            intent.putExtra(DEFAULT_TAB, 2)
            context.startActivity(intent)
        }
    }
}

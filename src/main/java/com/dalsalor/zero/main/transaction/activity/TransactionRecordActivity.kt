/*
 * Shows the user's own trades as two pager pages, buying and selling, with the first page chosen
 * by the page extra. The back arrow and the hardware back key both go through backToMain, which
 * returns to the trading hub and opens a new one when it is not directly beneath this screen.
 * Destroying the screen also clears all countdowns kept by CountDownHelper.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.databinding.ActivityTransactionRecordBinding
import app.im.util.getStringRes
import app.transaction.adapter.TransactionPagerAdapter
import app.util.AppContextHolder
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.transaction.fragment.TransactionBuyFragment
import com.dalsalor.zero.main.transaction.fragment.TransactionSellFragment
import com.dalsalor.zero.main.transaction.helper.CountDownHelper
import com.dalsalor.zero.custom.tabs.TabLayoutMediator

/**
 * description: 我的交易
 */

class TransactionRecordActivity : BaseBindingActivity<ActivityTransactionRecordBinding>() {

    /**
     * Order matters: index 0 is buying and 1 is selling, matching setTabTitle and the page
     * argument of launch.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
            TransactionBuyFragment.newInstance(),
            TransactionSellFragment.create()
    )

    /**
     * Read lazily from the launching intent the first time initViewProperty uses it.
     */
    private val defaultPage by lazy {
        intent.getIntExtra("page_data", 0)
    }

    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                backToMain()
            }
        })
        binding.viewPager.adapter = TransactionPagerAdapter(
            this,
            fragments,
        )
        // Both pages stay alive off screen.
        binding.viewPager.offscreenPageLimit = 2
        // Values above 1 are capped to the selling page; e.g. page 5 opens page 1.
        binding.viewPager.setCurrentItem(minOf(defaultPage, 1))
        binding.tabLayout.let {
            TabLayoutMediator(it, binding.viewPager, true) { tab, position ->
                setTabTitle(tab, position)
            }.attach()
        }

    }

    override fun initData() {}

    companion object {
        const val CANCEL_REVIEW = 1
        const val DELETE_TRANSACTION = 2
        const val OFF_SHELF = 3
        const val UPDATE_PRICE = 4

        /**
         * @param page 默认显示的tab，0-买入 1-卖出
         */
        fun launch(context: Context, page: Int = 0) {
            val intent = Intent(context, TransactionRecordActivity::class.java)
            intent.putExtra("page_data", page)
            context.startActivity(intent)
        }

        @JvmStatic
        fun jump(context: Context, page: Int) {
            launch(context, page)
        }

        /**
         * 设置每个tab的名字
         *
         * @param tab TabLayout.Tab
         * @param position Int
         */
        fun setTabTitle(tab: TabLayout.Tab, position: Int) {
            when (position) {
                0 -> {
                    tab.text = getStringRes(R.string.buy)
                }
                1 -> {
                    tab.text = getStringRes(R.string.sell)
                }
            }
        }
    }


    override fun createBinding() = ActivityTransactionRecordBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the helper's countdowns are dropped together with
        // this screen.
        CountDownHelper.clearAll()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here and never reaches the default handling; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回跳转
            backToMain()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backToMain() {
        val activityList = AppContextHolder.getActivities()
        // Checks the entry just before the last one in the activity list; with fewer than two
        // entries getOrNull returns null and a new hub is launched.
        if (activityList.getOrNull(activityList.size - 2) is TransactionMainActivity) {
            finish()
        } else {
            TransactionMainActivity.launch(this@TransactionRecordActivity)
            finish()
        }
    }

}

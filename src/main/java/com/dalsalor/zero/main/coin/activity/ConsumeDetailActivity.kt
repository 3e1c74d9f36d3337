/*
 * Shows two ConsumeDetailFragment pages in a ViewPager2, page 0 built with true and page 1 with
 * false, and keeps the two tab labels' selected state in step with the visible page. A tap on a
 * label only sets currentItem, and the page-change callback then updates both labels, so label
 * state always follows the pager.
 */
package com.dalsalor.zero.main.coin.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityConsumeDetailBinding
import app.transaction.adapter.TransactionPagerAdapter
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.coin.fragment.ConsumeDetailFragment

/**
 * 消费明细页面
 */
class ConsumeDetailActivity : BaseBindingActivity<ActivityConsumeDetailBinding>() {
    companion object {
        /**
         * 打开页面
         */
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, ConsumeDetailActivity::class.java))
        }
    }

    /**
     * 页面集合
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        ConsumeDetailFragment.newInstance(true),
        ConsumeDetailFragment.newInstance(false)
    )
    /**
     * 创建view
     */
    override fun createBinding(): ActivityConsumeDetailBinding{
        return ActivityConsumeDetailBinding.inflate(layoutInflater)
    }
    /**
     * 初始化数据
     */
    override fun initData() {

    }
    /**
     * 初始化属性
     */
    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
               finish()
            }

        })

        val transactionPagerAdapter = TransactionPagerAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is the page built with true (tvConsume) and position 1 the page built
                // with false (tvRecharge), so one flag drives both labels.
                val isConsumeSelected = position == 0
                binding.tvConsume.isSelected =  isConsumeSelected
                binding.tvRecharge.isSelected = !isConsumeSelected
            }
        })
        binding.viewPager.adapter = transactionPagerAdapter
        // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = 2
        // Setting currentItem fires onPageSelected, which updates the labels.
        binding.tvConsume.setOnClick {
            binding.viewPager.currentItem = 0
        }
        binding.tvRecharge.setOnClick {
            binding.viewPager.currentItem = 1
        }
    }
}

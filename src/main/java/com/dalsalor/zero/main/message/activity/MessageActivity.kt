package com.dalsalor.zero.main.message.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.zero.custom.tabs.TabLayoutMediator
import app.databinding.MessageActivityBinding
import app.im.util.getStringRes
import app.util.LoginHelper
import app.util.ScreenUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.message.fragment.LikeMessageFragment
import com.dalsalor.zero.main.message.fragment.ReplyMessageFragment
import com.dalsalor.zero.main.message.fragment.SystemMessageFragment
import com.dalsalor.zero.main.message.helper.MessageType
import kotlin.math.min

class MessageActivity : BaseBindingActivity<MessageActivityBinding>() {

    companion object {
        fun start(context: Context) {
            // 检测是否已登陆
            if (!LoginHelper.checkLogin(context)) {
                return
            }
            context.startActivity(Intent(context, MessageActivity::class.java))
        }

        /**
         * 默认展示的页面
         */
        const val DEFAULT_TAB = "default_tab"
    }

    /**
     * This is the tab index chosen by the caller, or 0 when the extra is absent.
     */
    val defaultTab: Int by lazy {
        intent.getIntExtra(DEFAULT_TAB, 0)
    }

    val mFragments = ArrayList<BTBaseFragment>()

    override fun initViewProperty() {}

    override fun initData() {
        mFragments.add(ReplyMessageFragment())
        mFragments.add(LikeMessageFragment())
        mFragments.add(SystemMessageFragment())

        binding.container.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // With three pages, a limit of 3 keeps every other page attached whichever one is current.
        binding.container.offscreenPageLimit = 3
        binding.container.adapter = object : FragmentStateAdapter(this@MessageActivity) {
            override fun createFragment(position: Int): Fragment {
                // The list order (reply, like, system) must match the tab titles and the badge
                // indices 0, 1 and 2 used below.
                return mFragments[position]
            }

            override fun getItemCount(): Int = mFragments.size
        }

        val tabSelectionListener = TabSelectionListener()
        binding.appBarLayout.addOnTabSelectedListener(tabSelectionListener)
        // The listener only sees later changes, so the first tab's selected state is set directly.
        val tab = binding.appBarLayout.getTabAt(0)
        TabLayout.setTabSelectedState(tab, true)

        TabLayoutMediator(binding.appBarLayout, binding.container, true) { tab, position ->
            when (position) {
                0 -> {
                    tab.setText(getStringRes(R.string.reply_to_mine))
                }
                1 -> {
                    tab.setText(getStringRes(R.string.likes_received))
                }
                2 -> {
                    tab.setText(getStringRes(R.string.system_information))
                }
            }
        }.attach()

        // Large values open the last page. For example, a default_tab of 5 opens page 2.
        binding.container.currentItem = min(defaultTab, mFragments.size - 1)
    }

    private fun showBadge(messageType: MessageType, number: Int) {
        // Each type maps to its tab index and badge view, following the page order in initData.
        val (tabIndex, badgeView) = when (messageType) {
            MessageType.REPLY -> 0 to binding.tvMessageNumReplay
            MessageType.LIKE -> 1 to binding.tvMessageNumDianZan
            MessageType.SYSTEM -> 2 to binding.tvMessageNum
        }

        // The badge's left margin is the title's screen x plus its width plus 8 dp. For example,
        // x=100 px, width 60 px and 8 dp = 24 px at 3x density give a margin of 184.
        val location = IntArray(2)
        val textView = binding.appBarLayout.getTabAt(tabIndex)?.view?.textView
        // When the tab or its title view is missing, no badge is shown.
        textView ?: return
        textView.getLocationOnScreen(location)

        val layoutParams = badgeView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(location[0] + textView.measuredWidth + ScreenUtils.dpToPx(8, this), 0, 0, 0)
        badgeView.layoutParams = layoutParams
        badgeView.text = number.toString()
        badgeView.visibility = View.VISIBLE
    }

    /**
     * 更新不同消息类型的标签数量
     */
    fun updateMessageLabelNum(messageType: MessageType, number: Int) {
        val badgeView: TextView = when (messageType) {
            MessageType.REPLY -> binding.tvMessageNumReplay
            MessageType.LIKE -> binding.tvMessageNumDianZan
            MessageType.SYSTEM -> binding.tvMessageNum
        }
        // Zero or less hides the badge. A positive number only changes the text and does not make
        // the badge visible.
        if (number <= 0) {
            badgeView.visibility = View.GONE
        }
        badgeView.text = number.toString()
    }

    fun addMessageNumView(messageType: MessageType, messageNum: Int) {
        // Counts of zero or less add no badge.
        if (messageNum <= 0) {
            return
        }
        // This is posted so that the tab title has been laid out before its width and screen
        // position are read.
        binding.appBarLayout.post {
            showBadge(messageType, messageNum)
        }
    }

    override fun createBinding() = MessageActivityBinding.inflate(layoutInflater)

    /**
     * This mirrors selection into each tab's own selected state. Reselecting a tab changes
     * nothing.
     */
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabLayout.setTabSelectedState(tab, false)
        }
        override fun onTabSelected(tab: TabLayout.Tab) {
            TabLayout.setTabSelectedState(tab, true)
        }
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}

/*
 * Shows a looping banner carousel in a RecyclerView row and moves it on a timer. bindData calls
 * setupPager first, which wires the adapter, dot indicator and page listener, then hooks
 * bannerLoopHelper so each tick calls advancePage. The helper is started only when there is more
 * than one item. currentPosition is shared by page selection, timed advancing and the start
 * alignment, while drag state toggles autoScroll.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.ItemHomeBannerBinding
import app.home.adapter.BannerPagerAdapter
import com.dalsalor.zero.main.home.helper.BannerLoopHelper

class HomePageBannerViewHolder(private val binding: ItemHomeBannerBinding, private val fragmentView: View, private val bannerLoopHelper: BannerLoopHelper) : RecyclerView.ViewHolder(binding.root)  {

    // start far from both ends so the banner can be swiped either way
    private var currentPosition = 1073741823
    /**
     * Cleared when the user starts dragging and set again once the pager settles; advancePage does
     * nothing while it is false.
     */
    private var autoScroll = true

    fun bindData(bannerAdapter: BannerPagerAdapter) {
        setupPager(bannerAdapter)
        // The count is checked again here, so a tick never moves a banner that has one or zero
        // items.
        bannerLoopHelper.setObserver {
            if (bannerAdapter.originalCount > 1) {
                advancePage()
            }
        }
        if (bannerAdapter.originalCount > 1) {
            bannerLoopHelper.start()
        } else {
            bannerLoopHelper.stop()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPager(adapter: BannerPagerAdapter) {
        val pointCount = adapter.originalCount
        // With no items it returns before the adapter or any listener is set.
        if (pointCount == 0) return

        binding.indicator.setPointSize(pointCount)

        // Touch interception: dispatch all events to the inner ViewPager
        itemView.setOnTouchListener { _, event ->
            binding.viewPager.dispatchTouchEvent(event)
        }

        binding.viewPager.adapter = adapter
        // The cast throws if fragmentView has no parent, or has a parent that is not a ViewGroup.
        binding.viewPager.setRoot(fragmentView.parent as ViewGroup)

        // Clearing first stops each rebind from stacking another listener.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                bannerLoopHelper.recordSwitchTime()
                currentPosition = position
                // Wraps the large page index back to a dot; with 3 items, page 7 lights dot 1.
                binding.indicator.setCurrentPosition(position % pointCount)
                adapter.playCurrentVideo(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        autoScroll = false
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        autoScroll = true
                        binding.viewPager.offscreenPageLimit = 1
                    }
                }
            }
        })

        if (adapter.originalCount == 1) return

        // align the start position to the first item of the real list
        val realCount = adapter.realCount
        val position = currentPosition
        // Alignment runs only while currentPosition still holds its initial value, so a rebind
        // returns to the last page shown. With realCount 4, mod is 3 and the start becomes
        // 1073741820.
        if (position == 1073741823) {
            if (realCount == 0) return
            val mod = position % realCount
            if (mod != 0) {
                currentPosition = position - mod
            }
        }
        bannerLoopHelper.recordSwitchTime()
        binding.viewPager.setCurrentItem(currentPosition, true)
    }

    private fun advancePage() {
        if (autoScroll) {
            binding.viewPager.setCurrentItem(++currentPosition, true)
        }
    }
}

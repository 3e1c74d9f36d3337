/*
 * A pager adapter with no pages, for giving a ViewPager an adapter that shows nothing.
 */
package app.home.adapter

import android.view.View

import androidx.viewpager.widget.PagerAdapter

/**
 * 空的 PagerAdapter
 */
class EmptyPagerAdapter : PagerAdapter() {

    override fun getCount(): Int = 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}

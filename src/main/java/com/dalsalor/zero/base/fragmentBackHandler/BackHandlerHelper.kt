package com.dalsalor.zero.base.fragmentBackHandler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/**
 * Hands the back key down to fragments: the shown fragment of a pager, or the visible children
 * of a fragment, each asked in turn through FragmentBackHandler; a child back stack is popped
 * when no child consumed it.
 */
class BackHandlerHelper {

    companion object {

        /** The pager's current fragment gets the press. */
        fun handleBackPress(viewPager: ViewPager?): Boolean {
            val adapter = viewPager?.adapter ?: return false
            if (adapter.count == 0) return false
            adapter.startUpdate(viewPager)
            val current = adapter.instantiateItem(viewPager, viewPager.currentItem)
            adapter.finishUpdate(viewPager)
            return isFragmentBackHandled(current as? Fragment)
        }

        /** The fragment's own children get the press. */
        fun handleBackPress(fragment: Fragment): Boolean {
            return handleBackPress(fragment.childFragmentManager)
        }

        fun handleBackPress(fragmentManager: FragmentManager): Boolean {
            for (child in fragmentManager.fragments) {
                if (isFragmentBackHandled(child)) {
                    return true
                }
            }
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                return true
            }
            return false
        }

        fun isFragmentBackHandled(fragment: Fragment?): Boolean {
            return fragment != null && fragment.isVisible && fragment is FragmentBackHandler &&
                fragment.onBackPressed()
        }
    }
}

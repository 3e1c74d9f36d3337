package com.dalsalor.zero.base.fragmentBackHandler

/**
 * A fragment that wants the first say on the back key. Returns true when it consumed the press.
 */
interface FragmentBackHandler {
    fun onBackPressed(): Boolean
}

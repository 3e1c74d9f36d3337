/*
 * Header data for a home content section; by default showTitle is false, so the title is hidden.
 */
package com.dalsalor.zero.bean.home

data class HomeContentHeaderBean(
    val title: String = "",
    val showTitle: Boolean = false
)

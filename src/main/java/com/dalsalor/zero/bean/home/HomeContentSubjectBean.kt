/*
 * Immutable holder for a titled entry's image, link URL and link type.
 */
package com.dalsalor.zero.bean.home

data class HomeContentSubjectBean(
    val images: String = "",
    val jumpurl: String = "",
    val linkType: Int = 0,
    val title: String = "",
)

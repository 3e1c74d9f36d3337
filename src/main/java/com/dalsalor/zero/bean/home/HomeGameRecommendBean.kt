/*
 * Immutable holder for a typed list of recommendation strings plus a link.
 */
package com.dalsalor.zero.bean.home

data class HomeGameRecommendBean(
    val recommendType: Int = 0,
    val recommends: List<String> = emptyList(),
    val jumpUrl: String = "",
    val linkType: Int = 0
)

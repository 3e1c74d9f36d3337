/*
 * Holds one banner's link type, jump URL and image, each defaulting to zero or empty.
 */
package com.dalsalor.zero.bean.details

data class GameInfoBannerBean(
        val bannerLinkType: Int = 0,
        val bannerJumpurl: String = "",
        val bannerImg: String = ""
)

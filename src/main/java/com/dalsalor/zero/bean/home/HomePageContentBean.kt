/*
 * Holds one home page content card: media, titles, an optional game, and subject and comment lists
 * that default to empty.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.enums.HomePageCardType

data class HomePageContentBean constructor(
    val keyId: Int = -1,
    val type: Int = 0,
    val jumpurl: String = "",
    val linkType: Int = 0,
    val pic: String = "",
    val videoPath: String = "",
    val showTitle: Int = 1,
    val title: String = "",
    val deputyTitle: String = "",
    val singleGameVo: HomePageContentGameBean? = null,
    val cardSubjectList: List<HomeContentSubjectBean> = emptyList(),
    val commentVos: List<HomeContentRecommendBean> = emptyList()
){
    /**
     * 卡片布局类型
     */
    val cardType: HomePageCardType get() {
        // Mapped from the raw Int type on every read, not cached.
        return HomePageCardType.from(type)
    }
}

/*
 * Groups the home top section's banners and icon subjects, both empty by default.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.main.home.model.SubjectListBean

data class HomeTopBean constructor(
    val bannerList: List<BannerDetailBean> = emptyList(),
    val homeIconsNew: List<SubjectListBean> = emptyList()
)

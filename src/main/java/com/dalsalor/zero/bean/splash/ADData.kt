package com.dalsalor.zero.bean.splash

/**
 * 开屏广告
 */
data class ADData(
    var id: Int = 0,
    var title: String = "",
    var image: String = "",
    //1 专题 2 游戏详情 3 网页
    var linkType: Int = 0,
    var jumpurl: String = ""
)

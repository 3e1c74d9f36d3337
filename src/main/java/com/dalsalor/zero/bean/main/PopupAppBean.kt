package com.dalsalor.zero.bean.main

/**
 * 首页活动弹窗
 */
data class PopupAppBean(
    var id: Int = 0,
    var title: String = "",
    var image: String = "",
    var linkType: Int = 0,
    var jumpurl: String = "",
    var subjectType: Int = 0,
    var gameId: Int = 0,
    var gameName: String = ""
)

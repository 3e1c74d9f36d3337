package com.dalsalor.zero.bean.im

/**
 * 推荐群聊
 */
data class RecommendGroupBean(
    var tid: String = "",
    var roomName: String = "",
    var icon: String = "",
    var gameId: Int = 0,
    var gameName: String = ""
)

package com.dalsalor.zero.bean.im

/**
 * 群的服务端扩展字段（Team.extServer 中的 json）
 */
data class TeamExtension(
    var gameId: String = "",
    var gameName: String = "",
    //群内机器人数量
    var robotNumber: Int? = null
)

package com.dalsalor.zero.bean.game

/**
 * 游戏中的角色
 */
data class MyGameRoleResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var roleName: String = "",
    var serverName: String = "",
    var level: String = ""
)

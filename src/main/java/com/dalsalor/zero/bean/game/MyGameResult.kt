package com.dalsalor.zero.bean.game

/**
 * 我玩过的游戏
 */
data class MyGameResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    //游戏时长（秒）
    var gameTimes: Long = 0,
    var gameRoleData: List<MyGameRoleResult> = emptyList()
)

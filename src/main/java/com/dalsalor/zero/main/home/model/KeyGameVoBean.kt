package com.dalsalor.zero.main.home.model

//重点推荐游戏
data class KeyGameVoBean(
    var gameId: Int = 0, //游戏ID
    var gameName: String = "", //游戏名称
    var gameIcon: String = "" //游戏图标
)

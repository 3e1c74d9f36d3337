package com.dalsalor.zero.main.home.model

//卡片中的游戏
data class CardGameListBean(
    var gameId: Int = 0, //游戏ID
    var gameName: String = "", //游戏名称
    var gameIcon: String = "" //游戏图标
)

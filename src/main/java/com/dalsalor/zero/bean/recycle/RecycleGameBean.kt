package com.dalsalor.zero.bean.recycle

/**
 * 可回收小号的游戏
 */
data class RecycleGameBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = ""
)

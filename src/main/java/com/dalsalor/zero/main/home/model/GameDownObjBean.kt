package com.dalsalor.zero.main.home.model

//游戏下载链接
data class GameDownObjBean(
    var gameDownUrl: String, //游戏下载地址
    var gameType: Int,  //游戏类型
    var pfgameId: Int,  //平台游戏ID
    var pfgamename: String,  //平台游戏名称
    var platformId: Int,  //平台ID
    var platformicon: String,  //平台图标
    var platformname: String,  //平台名称
    var showState: Int  //展示按钮状态
)

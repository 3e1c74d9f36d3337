package com.dalsalor.zero.main.home.model

//游戏列表
data class DisGameListBean(
    var classifygameId: Int, //游戏ID
    var newDiscount: Float,  //游戏折扣率
    var oldDiscount: Float,  //原游戏折扣率
    var gameicon: String,  //游戏图标
    var gamename: String   //游戏名称
)

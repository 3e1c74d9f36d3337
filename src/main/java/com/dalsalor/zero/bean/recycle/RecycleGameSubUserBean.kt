package com.dalsalor.zero.bean.recycle

/**
 * 可回收的游戏小号
 */
data class RecycleGameSubUserBean(
    var gameUserId: String = "",
    var gameUserNickName: String = "",
    //实际充值金额（元）
    var money: Double = 0.0,
    //回收可得平台币
    var recoveryTtb: Int = 0
)

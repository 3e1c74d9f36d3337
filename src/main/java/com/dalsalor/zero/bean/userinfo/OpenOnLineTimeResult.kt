package com.dalsalor.zero.bean.userinfo

/**
 * 记录游戏时长开关
 */
data class OpenOnLineTimeResult(
    var isOpenOnlineTime: Boolean = false
)

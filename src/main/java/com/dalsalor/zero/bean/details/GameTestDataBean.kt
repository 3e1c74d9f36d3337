package com.dalsalor.zero.bean.details

/**
 * 游戏测试（预约测试）信息，时间为秒
 */
data class GameTestDataBean(
    var startTime: Long = 0,
    var endTime: Long = 0,
    //首发时间，0 表示未定
    var firstTime: Long = 0,
    //已上线天数
    var onlineDay: Int = 0,
    //1 已上线
    var onlineStatus: Int = 0,
    //下载测试状态：0 未开始，1 测试中（可下载），2 已结束
    var downTestStatus: Int = 0
)

package com.dalsalor.zero.bean.welfare

/**
 * 我的返利申请
 */
data class RebateListResult(
    var applyResultId: Int = 0,
    var orderId: String = "",
    var title: String = "",
    var description: String = "",
    var gameName: String = "",
    var gameIcon: String = "",
    //处理状态 1-9
    var handleStatus: Int = 0,
    //处理状态文字
    var hStatusText: String = "",
    var showApplyAgain: Boolean = false,
    var account: String = "",
    var activityType: Int = 0,
    var welfareId: Int = 0,
    var activityTime: String = "",
    var activityEndTime: String = "",
    var activityTimeType: Int = 0,
    var playerRemark: Int = 0,
    var classifyGameId: Int = 0,
    var pfgameid: Int = 0
)

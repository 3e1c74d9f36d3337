package com.dalsalor.zero.bean.welfare

/**
 * 返利活动详情（activity/checkWelfareMsg）
 */
data class RebateInfoResult(
    var welfareId: Int = 0,
    var title: String = "",
    var content: String = "",
    var activityType: Int = 0,
    var activityTime: String = "",
    var activityEndTime: String = ""
)

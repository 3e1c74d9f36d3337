package com.dalsalor.zero.bean.welfare

/**
 * 申请详情中的活动信息
 */
data class WelfareDataBean(
    var welfareId: Int = 0,
    var title: String = "",
    var activityType: Int = 0,
    var activityTime: String = ""
)

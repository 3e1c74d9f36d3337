package com.dalsalor.zero.bean.welfare

/**
 * 申请详情中的处理进度
 */
data class StatusDataBean(
    var status: Int = 0,
    var statusText: String = "",
    var time: String = ""
)

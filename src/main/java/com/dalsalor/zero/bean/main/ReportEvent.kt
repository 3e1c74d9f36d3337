package com.dalsalor.zero.bean.main

/**
 * 页面停留事件上报（EventBus "reportevent"）
 */
class ReportEvent {
    // 事件id
    var eventId: Int = 0
    // 发生的页面
    var happenPage: String = ""
    // 页面id
    var pageId: String = ""
    // 发生时间（秒）
    var happenTime: String = ""
    // 持续时间（秒）
    var continuedTimes: String = ""
}

package com.dalsalor.zero.bean.calendar

/**
 * 写入系统日历的提醒事件，时间为毫秒
 */
data class CalendarBean(
    val id: Int,
    val start: Long,
    val end: Long,
    val title: String,
    val desc: String,
    //事件地点，这里填游戏名
    val location: String
)

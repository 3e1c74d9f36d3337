package com.dalsalor.zero.enums

/**
 * 开服列表的日期（接口字段 timeType）；TODAY is 1, the default of the list screen.
 */
enum class TimeType(val type: Int) {
    YESTERDAY(0),
    TODAY(1),
    TOMORROW(2)
}

/*
 * Status filters of the rebate application list, each with its request value.
 */
package com.dalsalor.zero.enums

/**
 * 返利申请列表的状态筛选（接口字段 status）
 */
enum class RebateType(val status: Int) {
    ALL(0),
    REVIEW_GAME(1),
    REVIEW_PLATFORM(2)
}

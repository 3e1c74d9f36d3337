/*
 * Income and expense detail filters, each with the type sent in requests.
 */
package com.dalsalor.zero.enums

/**
 * 收支明细筛选（接口字段 type）
 */
enum class WithdrawDetailType(val type: Int) {
    ALL(0),
    INCOME(1),
    EXPEND(2)
}

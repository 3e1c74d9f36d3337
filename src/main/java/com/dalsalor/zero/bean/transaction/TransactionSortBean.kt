package com.dalsalor.zero.bean.transaction

/**
 * 排序选项
 */
data class TransactionSortBean(
    val value: String,
    val id: Int,
    var isSelected: Boolean = false
)

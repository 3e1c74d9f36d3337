/*
 * Carries three list-page totals as strings and exposes each through toNumber, which blanks a zero
 * count and passes non-integer text through unchanged.
 */
package com.dalsalor.zero.bean.transaction

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData

/**
 * 交易列表页面的数据加工
 */
data class TransactionListBean(
    val sellGameUserTotal: String = "",
    val collectTotal: String = "",
    val tranTotal: String = "",
) : BaseDataModel<PageData<TransactionBean>>() {

    /**
     * Examples: "5" gives "5", "0" gives "", "007" gives "7", and "abc" stays "abc".
     */
    private fun toNumber(value: String): String {
        return value.toIntOrNull()?.let {
            if (it != 0) {
                it.toString()
            }
            else {
                ""
            }
        } ?: value
    }

    // 子账号的数据
    val sellSubAccount: String get() = toNumber(sellGameUserTotal)

    // 收藏的数据
    val myCollection:String get() = toNumber(collectTotal)

    // 交易的数据
    val myTransaction:String get() = toNumber(tranTotal)
}

/*
 * Price-range filter option; serialization skips the @Transient isSelected flag.
 */
package com.dalsalor.zero.bean.buy_account

/**
 * 价格区间筛选项
 */
data class BuyAccountSectionBean(
    var name: String = "",
    //区间id，0 全部
    var id: Int = 0
) {
    @Transient
    var isSelected: Boolean = false
}

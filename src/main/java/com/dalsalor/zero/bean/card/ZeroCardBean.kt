package com.dalsalor.zero.bean.card

/**
 * 平台币省钱卡
 */
data class ZeroCardBean(
    var cardId: Int = 0,
    var cardTypeName: String = "",
    //卡类型
    var cardType: Int = 0,
    var cardPrice: Double = 0.0,
    var cardValue: Double = 0.0,
    //每日可领平台币
    var everydayPtbNum: Int = 0,
    //有效天数
    var days: Int = 0
) {
    //是否选中
    @Transient
    var isChecked: Boolean = false
}

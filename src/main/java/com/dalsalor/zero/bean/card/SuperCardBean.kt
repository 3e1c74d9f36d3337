package com.dalsalor.zero.bean.card

/**
 * 超级省钱卡
 */
data class SuperCardBean(
    var cardId: Int = 0,
    var cardName: String = "",
    //卡类型
    var cardType: Int = 0,
    var cardPrice: Double = 0.0,
    var cardValue: Double = 0.0,
    //有效天数
    var days: Int = 0
)

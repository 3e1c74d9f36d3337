package com.dalsalor.zero.bean.buy_account

/**
 * 一元购号订单详情
 */
data class BuyAccountOrderDetailBean(
    var buyTradeNo: String = "",
    //剩余支付时间（秒）
    var payTime: Long = 0,
    var gameid: String = "",
    var gameName: String = "",
    var gameIcon: String = "",
    var saleTradeTitle: String = "",
    var saleMoney: String = ""
)

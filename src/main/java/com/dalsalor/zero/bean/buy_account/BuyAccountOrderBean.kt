package com.dalsalor.zero.bean.buy_account

/**
 * 一元购号下单结果
 */
data class BuyAccountOrderBean(
    var buyTradeNo: String = ""
)

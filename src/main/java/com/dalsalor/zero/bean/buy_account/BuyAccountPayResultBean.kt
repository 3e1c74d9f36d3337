package com.dalsalor.zero.bean.buy_account

/**
 * 一元购号支付结果：0 未支付 1 成功 2 失败
 */
data class BuyAccountPayResultBean(
    var resultStatus: Int = 0
)

package com.dalsalor.zero.bean.transaction

/**
 * 买号支付结果：0 未支付 1 成功 2 失败
 */
data class TransactionPayResultBean(
    var resultStatus: Int = 0
)

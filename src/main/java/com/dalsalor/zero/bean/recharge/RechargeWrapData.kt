package com.dalsalor.zero.bean.recharge

/**
 * 下单结果和支付方式
 */
data class RechargeWrapData(
    val data: RechargeData,
    val type: Int
)

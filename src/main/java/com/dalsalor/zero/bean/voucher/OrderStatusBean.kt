package com.dalsalor.zero.bean.voucher

/**
 * 省钱卡购买结果
 */
data class OrderStatusBean(
    var title: String = "",
    var desc: String = "",
    //有效期（秒）
    var vaildTime: Long = 0,
    //是否已领取
    var isReceived: Boolean = false
)

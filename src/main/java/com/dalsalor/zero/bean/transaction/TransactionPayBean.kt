package com.dalsalor.zero.bean.transaction

/**
 * 买号支付参数
 */
data class TransactionPayBean(
    var orderId: String = "",
    //0 原生支付（微信或支付宝） 其他 H5支付
    var payChannel: Int = 0,
    //支付宝订单串或H5支付地址
    var param: String = "",
    //微信支付参数
    var appId: String = "",
    var mchId: String = "",
    var prepayId: String = "",
    var packageValue: String = "",
    var nonceStr: String = "",
    var timestamp: String = "",
    var sign: String = ""
)

/*
 * Purchase record in the one-yuan account list, adding status, countdown and trade ids to
 * TransactionBean.
 */
package com.dalsalor.zero.bean.buy_account

import com.dalsalor.zero.bean.transaction.TransactionBean

/**
 * 一元购号购买记录
 */
class BuyAccountRecordBean(
    //0 待支付 1 交易成功 2 交易关闭 3 交易失败
    val buyStatus: Int = 0,
    //剩余支付时间（秒），倒计时时递减
    var waitPayTime: Long = 0,
    val accountBuyId: String = "",
    val buyTradeNo: String = "",
    val recoveryAccountId: String = "",
    //交易二级密码
    val twoPassword: String = ""
) : TransactionBean() {
    /**
     * True only for buyStatus 0, awaiting payment.
     */
    val isWaitPay: Boolean
        get() = buyStatus == 0
}

/*
 * Holds one purchase record and derives display flags from buyStatus, where -2 means awaiting
 * payment and 1 means completed.
 */
package com.dalsalor.zero.bean.transaction

/**
 * 购买的记录
 */
data class TransactionBuyBean(
    var buyStatus: Int = 0, // 交易状态 -2待付款, 1=交易成功
    var twoPassword: String = "", // 交易二级密码
    var waitPayTime: Long = 0,
    var buyTradeNo: String = "",
    var accountBuyId: String = "",
    var refuseReason: String = "", // 拒绝原因
): TransactionBean() {
    fun isSecondPasswordShow(): Boolean {
        return buyStatus == 1 && twoPassword.isNotEmpty()
    }

    fun isTransactionComplete():Boolean{
        return buyStatus == 1
    }

    fun isWaitPay(): Boolean {
        return buyStatus == -2
    }

    /**
     * Any status other than -2, including 1 or an unlisted value such as 0, allows deletion.
     */
    fun showDelete(): Boolean {
        return !isWaitPay()
    }
}

package com.dalsalor.zero.bean.buy_account

import com.dalsalor.zero.bean.transaction.TransactionBean

/**
 * 一元购号列表中的账号
 */
class BuyAccountBean(
    val gameId: String = "",
    val saleTradeNo: String = "",
    val recoveryAccountId: String = ""
) : TransactionBean()

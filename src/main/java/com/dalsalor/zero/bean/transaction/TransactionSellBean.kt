package com.dalsalor.zero.bean.transaction

/**
 * 我出售的账号
 */
class TransactionSellBean(
    //-1 已出售 0 审核中 1、4 出售中 2 审核未通过 3 已下架 5 已退回
    val status: Int = 0,
    //拒绝或下架原因
    val refuseReason: String = "",
    //到账时间
    val payTimeText: String = ""
) : TransactionBean()

package com.dalsalor.zero.bean.recycle

//回收记录
data class RecycleRecordBean(
    val recoveryTradeNo: String = "",//订单号
    val memberid: String = "",
    val gameid: String = "",
    val gameIcon: String = "",
    val gameName: String = "",
    val gameUserid: String = "",
    val gameNickname: String = "",
    val accountAmount: String = "",//账号金额
    val recoveryTtb: String = "", // 回收TTB
    var status: Int = 0,
    val createTime: Long = 0L,
    val accountMoney: String = ""/*账号钱*/
)

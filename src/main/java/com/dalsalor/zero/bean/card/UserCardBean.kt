package com.dalsalor.zero.bean.card

/**
 * 用户的省钱卡状态（investcard/getuserinfo）
 */
data class UserCardBean(
    //0 未开通 1 生效中
    var status: Int = 0,
    //到期时间
    var endTime: String = ""
)

package com.dalsalor.zero.bean.account

/**
 * 注销申请结果
 */
data class LogoutAccountBean(
    //账号释放时间
    var logoffTime: Long = 0
)

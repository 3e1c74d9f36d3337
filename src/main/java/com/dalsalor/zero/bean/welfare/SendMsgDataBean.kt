package com.dalsalor.zero.bean.welfare

/**
 * 申请详情中的留言
 */
data class SendMsgDataBean(
    var msg: String = "",
    var time: String = ""
)

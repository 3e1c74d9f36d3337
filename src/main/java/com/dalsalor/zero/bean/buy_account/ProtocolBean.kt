package com.dalsalor.zero.bean.buy_account

/**
 * 规则/协议的一段文字及其颜色
 */
data class ProtocolBean(
    var content: String = "",
    var color: String = ""
)

package com.dalsalor.zero.bean.main

/**
 * 消息红点，data 为 1 时显示，不包在 BaseDataModel 中
 */
data class MessageStatusBean(
    var code: Int = 0,
    var data: Int = 0,
    var message: String = ""
)

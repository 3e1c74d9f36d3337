package com.dalsalor.zero.bean.message

/**
 * 消息列表的一条消息
 */
data class MessageBean(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var headImg: String = "",
    var nickname: String = "",
    var createTime: String = "",
    //1 打开消息详情 2 按详情中的跳转处理
    var msgType: Int = 0,
    //0 未读 1 已读
    var readStatus: Int = 0
)

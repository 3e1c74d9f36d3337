package com.dalsalor.zero.bean.im

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 聊天列表中折叠在一起的群通知
 */
data class NotificationListBean(
    val messages: List<IMMessage>
)

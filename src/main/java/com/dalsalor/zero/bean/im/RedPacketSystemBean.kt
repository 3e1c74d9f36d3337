package com.dalsalor.zero.bean.im

/**
 * @Description IM 红包系统消息的Bean
 */
data class RedPacketSystemBean(
    val receiverAccount: String = "",
    val receiverName: String = "",
    val senderAccount: String = "",
    val senderName: String =""
)

/*
 * Three message-center tabs, each mapped to a server type number by MessageViewModel.
 */
package com.dalsalor.zero.main.message.helper

/**
 * 消息中心的三类消息：回复我的、收到的赞、系统消息
 */
enum class MessageType {
    REPLY,
    LIKE,
    SYSTEM
}

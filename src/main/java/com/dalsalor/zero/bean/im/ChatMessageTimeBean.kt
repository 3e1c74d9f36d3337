/*
 * Wraps a single Long time value for a chat message.
 */
package com.dalsalor.zero.bean.im

data class ChatMessageTimeBean(val time: Long)

package com.dalsalor.common.utils.tracker.poster

import com.dalsalor.zero.utils.GsonUtils

/**
 *
 * @param event String 事件名
 * @param name String 事件描述
 * @param params Map<String, Any> 事件内容存储
 */
data class TrackEvent (
    val event: String,
    val name: String,
    val params: Map<String, Any>
): Any() {

    /**
     * Rendered as JSON through GsonUtils instead of the data-class default.
     */
    override fun toString(): String {
      return GsonUtils.toJson2(this)
    }
}

/*
 * Declares the suspending contract that each analytics backend implements for one TrackEvent.
 */
package com.dalsalor.common.utils.tracker.handler

import com.dalsalor.common.utils.tracker.poster.TrackEvent

/**
 * 事件处理类
 */
abstract class TrackHandler {
    abstract suspend fun post(event: TrackEvent)
}

/*
 * Queues tracking events and sends them one at a time to a handler on an IO coroutine. postTrack
 * offers each event and calls considerNext, and the compare-and-set on isRunning lets only one
 * drain loop run at once. next keeps polling until the queue is empty, the manager is released or
 * no handler is set, and resets isRunning on each exit. Because isReleased starts true, events
 * posted before init pile up, and init starts draining them.
 */
package com.dalsalor.common.utils.tracker.poster

import com.dalsalor.common.utils.tracker.handler.TrackHandler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TrackManager private constructor() {
    private var trackHandler: TrackHandler? = null
    private val trackerQueue: LinkedBlockingQueue<TrackEvent> = LinkedBlockingQueue()
    private var isRunning = AtomicBoolean(false)

    /**
     * Starts true, so events posted before init stay queued and are not sent.
     */
    private var isReleased = AtomicBoolean(true)

    object Holder {
        val holder =
            TrackManager()
    }

    companion object {
        @JvmStatic
        val instance: TrackManager
            get() = Holder.holder
    }

    private fun considerNext() {
        GlobalScope.launch(Dispatchers.IO) {
            // Only the coroutine that flips false to true drains, and any others return at once,
            // so events go out in queue order from one loop.
            if (!isRunning.compareAndSet(false, true)) return@launch
            next()
        }
    }

    private suspend fun next() {
        if (isReleased.get()) {
            isRunning.set(false)
            return
        }
        if (trackHandler == null) {
            isRunning.set(false)
            return
        }
        val event = trackerQueue.poll()
        if (event == null) {
            isRunning.set(false)
            return
        }
        isRunning.set(true)
        trackHandler!!.post(event)
        next()
    }

    fun init(handler: TrackHandler) {
        trackHandler = handler
        isReleased.set(false)
        // Flushes events that were queued before a handler existed.
        if (trackerQueue.isEmpty().not()) considerNext()
    }

    fun postTrack(event: TrackEvent) {
        //未初始化时会累计
        trackerQueue.offer(event)
        considerNext()
    }

    fun release() {
        isReleased.set(true)
        trackerQueue.clear()
    }

}

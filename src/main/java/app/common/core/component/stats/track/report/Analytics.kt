package app.common.core.component.stats.track.report

import com.dalsalor.common.utils.tracker.handler.GrowingIOHandler
import com.dalsalor.common.utils.tracker.poster.TrackManager

/**
 * The app's event statistics. start() (once the user has agreed to the privacy terms) sends the
 * events Tracker queues to GrowingIO, the queued ones first.
 */
class Analytics private constructor() {

    companion object {
        private val INSTANCE: Analytics by lazy { Analytics() }

        @JvmStatic
        val instance: Analytics
            get() = INSTANCE
    }

    fun start() {
        TrackManager.instance.init(GrowingIOHandler())
    }
}

/*
 * Forwards tracking events to the GrowingIO SDK and makes each SDK call on the IO dispatcher, so
 * the caller's coroutine is suspended rather than blocked. Events without params use the name-only
 * track call; for the others, the map is first turned into a JSONObject.
 */
package com.dalsalor.common.utils.tracker.handler

import app.util.LogUtils
import com.dalsalor.common.utils.tracker.poster.TrackEvent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class GrowingIOHandler : TrackHandler() {

    /**
     * A value that JSONObject.put rejects, such as a NaN Double, is printed and dropped, and the
     * remaining keys are still sent.
     */
    private fun jsonConvert(map: Map<String, Any>): JSONObject {
        val json = JSONObject()
        map.forEach { (key, value) ->
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return json
    }

    override suspend fun post(event: TrackEvent) {
        if (LogUtils.isDebug()) {
            LogUtils.debug("GrowingIO", event.toString())
        }
        if (event.params.isEmpty()) {
            withContext(Dispatchers.IO) {
                AbstractGrowingIO.getInstance().track(event.event)
            }
        } else {
            val json = jsonConvert(event.params)
            withContext(Dispatchers.IO) {
                AbstractGrowingIO.getInstance().track(event.event, json)
            }
        }
    }
}

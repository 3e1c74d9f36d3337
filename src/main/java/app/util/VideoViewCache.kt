/*
 * Keeps up to maxSize player views, keyed by the string getCacheKey returns for an adapter
 * position; keyCache records the key each position last stored. put first releases a view whose
 * position now maps to a different key. Then, when the cache is full, it releases the entry at
 * whichever end of the cached positions lies farther from the new position.
 */
package app.util

import android.view.ViewGroup
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import java.util.TreeMap
import kotlin.math.abs

class VideoViewCache(
    private val maxSize: Int,
    private val getCacheKey: (position: Int) -> String
) {

    private val videoViewCache = LinkedHashMap<String, DkPlayerView>()
    /**
     * Sorted by position, so findNearest can read the lowest and highest cached positions.
     */
    private val keyCache = TreeMap<Int, String>()

    fun put(position: Int, videoView: DkPlayerView) {
        evictStale(position)
        //达到容量时移除离当前位置较远一端的
        if (videoViewCache.size == maxSize) {
            evictNearest(position)
        }
        val key = getCacheKey(position)
        keyCache[position] = key
        videoViewCache[key] = videoView
    }

    fun get(position: Int): DkPlayerView? {
        // Lookup goes by key only, so a position whose key has changed gets null until it is put
        // again.
        val key = getCacheKey(position)
        return videoViewCache[key]
    }

    //移除离position较远一端的cache
    private fun evictNearest(position: Int) {
        val (index, nearestKey) = findNearest(position)
        keyCache.remove(index)
        release(videoViewCache.remove(nearestKey))
    }

    /**
     * Releases every view but leaves both maps filled.
     */
    fun releaseAll() {
        videoViewCache.forEach {
            release(it.value)
        }
    }

    private fun release(videoView: DkPlayerView?) {
        videoView?.apply {
            release()
            val vg = parent
            // Besides release, the view is detached from its parent, since Android lets a view
            // have only one parent.
            if (vg != null && vg is ViewGroup) {
                vg.removeView(videoView)
            }
        }
    }

    //移除过期的cache : 相同位置的key可能变化，进行移除
    private fun evictStale(position: Int) {
        val key = getCacheKey(position)
        val staleKey = keyCache[position]
        if (staleKey != null && key != staleKey) {
            val staleVideoView = videoViewCache.remove(staleKey)
            release(staleVideoView)
        }
    }

    private fun findNearest(position: Int): Pair<Int, String> {
        // Compares the distances to the lowest and highest cached positions and returns the end
        // that is farther. With positions 2, 3 and 4 and a new position 5, the distances are 3 and
        // 1, so position 2 is evicted.
        val firstDistance = position - keyCache.firstKey()
        val lastDistance = position - keyCache.lastKey()
        val entry = if (abs(firstDistance) > abs(lastDistance)) {
            keyCache.firstEntry()
        } else {
            keyCache.lastEntry()
        }
        return entry?.let { it.key to it.value } ?: videoViewCache.entries.first().let {
            0 to it.key
        }
    }
}

/*
 * Starts video playback for a visible list item when scrolling stops, leaving the actual play and
 * is-playing checks to the two lambdas. A scroll listener added at construction records the last
 * scroll direction and, once the list is idle with auto-play on and the network allowed, calls
 * playVisibleItem. That does nothing if hasPlayableItem sees a visible item already playing;
 * otherwise it starts the first PlayableViewHolder whose nested DkPlayerView passes a
 * direction-dependent visibility test.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import app.ui.video.holder.PlayableViewHolder
import xyz.doikki.videoplayer.util.PlayerUtils

class RecyclerAutoPlayHelper(
    private val recyclerView: RecyclerView,
    private val isPlaying: (position: Int) -> Boolean,
    private val startPlay: (position: Int) -> Unit
) {

    /**
     * Gates only the automatic play on scroll idle; playVisibleItem and playIfAllowed still work
     * when it is false.
     */
    var autoPlayEnabled = false
    /**
     * When true, playback is allowed whatever network type PlayerUtils reports.
     */
    var forcePlay = false
    private var scrollingUp = false
    private val context: Context = recyclerView.context

    init {
        // Registered once per helper in init; every helper made for the same list adds its own
        // listener.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 用于播放列表时检测上推还是下拉。
                // 向上滚动 dy 值为负数，向下滚动为正数
                scrollingUp = dy < 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtils.log("RvAutoPlayHelper","RvAutoPlayHelper onScrollStateChanged 1 ")
                super.onScrollStateChanged(recyclerView, newState)
                if (autoPlayEnabled && canPlayOnNetwork() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleItem()
                }
            }
        })
    }

    /**
     * 播放可见的条目。
     */
    fun playVisibleItem() {
        // Leaves an already playing visible item alone rather than switching to another.
        if (hasPlayableItem(recyclerView)) {
            return
        }
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val itemView = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(itemView)
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            if (holder !is PlayableViewHolder) {
                continue
            }
            val rect = Rect()
            val playerView: View = findPlayerView(holder.itemView) ?: continue
            playerView.getLocalVisibleRect(rect)
            // 判断itemView是否出现在屏幕上
            if (scrollingUp) {
                // After an upward scroll only a player whose top edge is fully visible (rect.top
                // 0) qualifies; a 600 px player with 200 px clipped above gives rect.top 200 and
                // is skipped.
                if (rect.top == 0) {
                    startPlay(position)
                    LogUtils.log("RvAutoPlayHelper","RvAutoPlayHelper onScrollStateChanged 3 ")
                    break
                }
            } else {
                // Otherwise a partly clipped player still qualifies: rect.top 200 lies within
                // 0..600, so it starts. The loop stops at the first match, in child order.
                if (rect.top in 0..playerView.height) {
                    startPlay(position)
                    LogUtils.log("RvAutoPlayHelper","RvAutoPlayHelper onScrollStateChanged 2 ")
                    break
                }
            }
        }
    }

    /**
     * 如果当前网络允许播放则开始播放
     */
    fun playIfAllowed() {
        if (canPlayOnNetwork()) {
            playVisibleItem()
        }
    }

    /**
     * Depth-first search of the item's view tree that returns the first DkPlayerView found, or
     * null if there is none.
     */
    private fun findPlayerView(itemView: View): View? {
        if (itemView is DkPlayerView) {
            return itemView
        }

        if (itemView !is ViewGroup) {
            return null
        }

        val count = itemView.childCount
        for (i in 0 until count) {
            val childView = itemView.getChildAt(i)
            if (childView is DkPlayerView) {
                return childView
            } else if (childView is ViewGroup) {
                val playerView = findPlayerView(childView)
                if (playerView != null) {
                    return playerView
                }
            }
        }

        return null
    }

    private fun canPlayOnNetwork(): Boolean {
        // Network type 3 from PlayerUtils is the only type that allows play without forcePlay.
        return forcePlay || PlayerUtils.getNetworkType(context) == 3
    }

    /**
     * 判断列表中是否有可见且正在播放的条目
     */
    private fun hasPlayableItem(recyclerView: RecyclerView): Boolean {

        val count = recyclerView.childCount
        for (i in 0 until count) {
            val itemView = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(itemView)
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            if (holder !is PlayableViewHolder) {
                continue
            }
            val playerView: View = findPlayerView(holder.itemView) ?: continue
            val rect = Rect()
            playerView.getLocalVisibleRect(rect)
            // 播放器在屏幕范围内且正在播放
            if (rect.top in 0..playerView.height && isPlaying(position)) {
                return true
            }
        }

        return false
    }
}

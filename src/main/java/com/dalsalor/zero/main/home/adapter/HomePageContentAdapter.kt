/*
 * Feeds a paged, diffed list of home-page items into a RecyclerView, picking one of several holder
 * layouts per item and giving game cards a cached video player. getItemViewType turns the item's
 * class and card type into a number, onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder binds the item according to the holder's class. Player views are created only
 * while binding and are kept in videoCache. So the public play, pause and query methods reach only
 * positions that have already been bound with a non-empty video path. clearVideoCache releases
 * every cached player at once.
 */
package com.dalsalor.zero.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.video.holder.PlayableViewHolder
import app.databinding.ItemHomePageContentHeaderBinding
import app.databinding.HomeEditorRecommendItemBinding
import app.databinding.ItemHomePageGameBinding
import app.databinding.ItemHomePageActivityBinding
import app.databinding.ItemRecommendWallBinding
import app.home.holder.HeaderHolder
import app.home.holder.PageContentHolder
import app.home.holder.PlainHolder
import app.home.holder.RecommendListHolder
import app.home.holder.TopicPagerHolder
import app.home.callback.HomeContentCallback
import app.home.player.VideoPlayerController
import app.util.VideoViewCache
import e.b.e.k.paging.BaseDiffPagingAdapter
import com.dalsalor.zero.bean.home.HomeContentHeaderBean
import com.dalsalor.zero.bean.home.HomePageContentBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.enums.HomePageCardType
import com.dalsalor.zero.main.home.adapter.viewholder.HomePageGameViewHolder

class HomePageContentAdapter(
    private val actionListener: HomeContentCallback
) : BaseDiffPagingAdapter<Any, RecyclerView.ViewHolder>() {

    companion object

    // Player views are cached by item key
    private val videoCache = VideoViewCache(10) { buildItemKey(it) }

    /**
     * Headers get type 10 and content beans 11 to 14 by card type. Anything else, including a
     * content bean with an unmapped card type, falls back to the base adapter's type.
     * onCreateViewHolder turns that type into an empty PlainHolder when it is not one of 10 to 14.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HomeContentHeaderBean -> 10
            is HomePageContentBean -> mapCardViewType(item, super.getItemViewType(position))
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Joins the content bean's keyId and the position, so keyId 42 at position 3 gives "42_3". Any
     * other item, null included, gives "unknown_3".
     */
    private fun buildItemKey(position: Int): String {
        val item = getItem(position)
        return if (item is HomePageContentBean) "${item.keyId}_$position" else "unknown_$position"
    }

    /**
     * Only these four card types get their own layout; every other card type returns defaultType.
     */
    private fun mapCardViewType(bean: HomePageContentBean, defaultType: Int): Int {
        return when (bean.cardType) {
            HomePageCardType.GAME_CARD -> 11
            HomePageCardType.TOPIC_CARD -> 12
            HomePageCardType.EDITOR_RECOMMEND -> 13
            HomePageCardType.RECOMMEND_WALL -> 14
            else -> defaultType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10 -> HeaderHolder(ItemHomePageContentHeaderBinding.inflate(inflater, parent, false))
            11 -> {
                val binding = ItemHomePageGameBinding.inflate(inflater, parent, false)
                HomePageGameViewHolder(
                    binding,
                    actionListener
                ).also { holder ->
                    binding.root.tag = holder
                }
            }

            12 -> PageContentHolder(
                ItemHomePageActivityBinding.inflate(inflater, parent, false),
                actionListener
            )

            13 -> TopicPagerHolder(
                HomeEditorRecommendItemBinding.inflate(inflater, parent, false),
                actionListener
            )

            14 -> RecommendListHolder(
                ItemRecommendWallBinding.inflate(inflater, parent, false),
                actionListener
            )

            else -> PlainHolder(View(parent.context))
        }
    }

    /**
     * Each holder class comes from exactly one view type, so every cast matches what
     * getItemViewType chose. A null item returns early and leaves the holder showing its earlier
     * content, and a PlainHolder matches no branch and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is HeaderHolder -> holder.bindHeader(item as HomeContentHeaderBean)
            is HomePageGameViewHolder -> {
                val bean = item as HomePageContentBean
                holder.bindData(bean)

                // The player is fetched after bindData and is null for cards with no video path,
                // so setMediaView also receives null for those cards.
                holder.setMediaView(obtainPlayerView(holder.binding.root.context, position))
            }
            is PageContentHolder -> holder.bindContent(item as HomePageContentBean)
            is TopicPagerHolder -> holder.bindContent(item as HomePageContentBean)
            is RecommendListHolder -> holder.bindContent(item as HomePageContentBean)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Holders that implement PlayableViewHolder are released as soon as they leave the window,
        // not only when they are recycled.
        if (holder is PlayableViewHolder) {
            holder.release()
        }
    }

    /**
     * Returns null for non-content items and for an empty videoPath. Otherwise it reuses the
     * player cached for this position, or builds and caches a new one. The player is then detached
     * from any earlier parent, because an Android View cannot be added to a second parent while it
     * is still attached to the first.
     */
    private fun obtainPlayerView(context: Context, position: Int): DkPlayerView? {
        val bean = getItem(position) as? HomePageContentBean ?: return null
        if (bean.videoPath.isEmpty()) return null
        val player = videoCache.get(position) ?: createPlayerView(
            context,
            bean.videoPath,
            bean.pic
        ).also { videoCache.put(position, it) }
        (player.parent as? ViewGroup)?.removeView(player)
        return player
    }

    private fun createPlayerView(
        context: Context,
        videoPath: String,
        thumb: String
    ): DkPlayerView {
        return DkPlayerView(context).apply {
            setThumbView(thumb)
            setVideo(videoPath, false)
            // Every player this adapter creates is bound to the shared VideoPlayerController
            // instance.
            VideoPlayerController.instance.bindStateListener(this)
        }
    }

    /**
     * After this, the query and control methods below find nothing until positions are bound
     * again.
     */
    fun clearVideoCache() {
        videoCache.releaseAll()
    }

    fun isVideoPlaying(position: Int): Boolean {
        // A position with no cached player reports false instead of failing.
        return videoCache.get(position)?.isPlaying() ?: false
    }

    /**
     * Like playVideoAt, this does nothing for a position without a cached player.
     */
    fun pauseVideoAt(position: Int) {
        videoCache.get(position)?.pause()
    }

    fun playVideoAt(position: Int) {
        videoCache.get(position)?.start()
    }
}

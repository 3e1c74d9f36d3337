/*
 * Feeds a mixed list to a RecyclerView, with a footer handled by `BaseFooterAdapter`.
 * `GameCommentBean` entries become header rows and every other entry becomes a comment row.
 * Comment rows whose entry is a `GameCommentResultBean` with a non-empty video get a
 * `DkPlayerView` from a cache keyed by position. The player is created on the first bind and
 * reused on later binds of that position. Callers drive playback through the position-based play,
 * pause and query methods, and `clearVideoCache` releases every cached player. Holders that
 * implement `PlayableViewHolder` release their players when they leave the window.
 */
package com.dalsalor.zero.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.video.holder.PlayableViewHolder
import app.databinding.GameCommentHeaderBinding
import app.databinding.ItemGameinfoCommentBinding
import app.category.adapter.BaseFooterAdapter
import app.comment.adapter.item.CommentViewHolder2
import app.home.player.VideoPlayerController
import app.util.VideoViewCache
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.main.game.adapter.viewholder.GameCommentHeaderViewHolder

/**
 * 游戏评论列表适配器：绑定标题与评论两类 ViewHolder，并按位置缓存评论视频的 DkPlayerView。
 */
class GameCommentAdapter(
    private val commentData: List<Any>,
    private val columnCount: Int,
    private val headerClickCallback: GameCommentHeaderViewHolder.CommentHeaderCallback,
    private val contentClickCallback: CommentViewHolder2.CommentActionListener
) : BaseFooterAdapter<RecyclerView.ViewHolder>() {

    /**
     * The cache is built with a size of 10. Its key for a position comes from `cacheKey`, so each
     * entry depends on both the comment id and the index.
     */
    private val mVideoCacheHelper = VideoViewCache(10) { position ->
        cacheKey(position)
    }

    /**
     * Handed to every comment row on bind; it stays null until a caller assigns it.
     */
    var commentTag: String? = null

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = commentData[position]
        // If the holder type and the data type do not match, the else branch binds nothing.
        when {
            holder is GameCommentHeaderViewHolder && data is GameCommentBean -> {
                holder.bindData(data)
            }

            holder is CommentViewHolder2 && data is GameCommentResultBean -> {
                val context = holder.binding.root.context
                // This is null for entries without a video, and `attachVideo` receives that null
                // unchanged.
                val player = obtainPlayerView(context, position)
                holder.attachVideo(player)
                holder.bind(data, commentTag)
            }
            else -> { /* no-op */ }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GAME_COMMENT_HEADER) {
            val binding = GameCommentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GameCommentHeaderViewHolder(binding, headerClickCallback)
        } else {
            val binding = ItemGameinfoCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = CommentViewHolder2(binding, columnCount, contentClickCallback)
            // The root view's tag carries its holder.
            binding.root.tag = holder
            holder
        }
    }

    override fun getItemType(position: Int): Int {
        // Any entry that is not a `GameCommentBean`, whatever its class, gets the comment type and
        // therefore a `CommentViewHolder2`.
        return if (commentData[position] is GameCommentBean) GAME_COMMENT_HEADER else GAME_COMMENT
    }

    override fun getSize(): Int = commentData.size

    /**
     * 视频缓存使用的 key：评论 id 加位置。
     */
    private fun cacheKey(position: Int): String {
        val data = commentData[position]
        // For example, comment id 42 at position 3 gives "42_3", and a non-comment entry at
        // position 3 gives "unknown_3".
        return if (data is GameCommentResultBean) {
            "${data.id}_$position"
        } else {
            "unknown_$position"
        }
    }

    /**
     * 返回该位置评论的播放器，没有视频时返回 null；优先复用缓存，否则新建并放入缓存。
     */
    private fun obtainPlayerView(context: Context, position: Int): DkPlayerView? {
        val data = commentData[position]
        if (data !is GameCommentResultBean) {
            return null
        }

        // An empty video URL means no player is created and nothing is cached.
        if (data.video.isEmpty()) {
            return null
        }

        // On a cache miss, a new player is created and stored. Rebinding the same position then
        // reuses that player instead of building another.
        var playerView = mVideoCacheHelper.get(position)
        if (playerView == null) {
            playerView = createPlayerView(context, data.video, data.img)
            mVideoCacheHelper.put(position, playerView)
        }

        // 从原父容器中移除
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        return playerView
    }

    fun pauseVideoAt(position: Int) {
        // Positions without a cached player are silently ignored, here and in `playVideoAt`.
        mVideoCacheHelper.get(position)?.pause()
    }

    fun playVideoAt(position: Int) {
        mVideoCacheHelper.get(position)?.start()
    }

    fun clearVideoCache() {
        mVideoCacheHelper.releaseAll()
    }

    /**
     * 检查指定位置的视频是否正在播放。
     */
    fun isVideoPlaying(position: Int): Boolean {
        // Returns false when no player is cached for the position.
        return mVideoCacheHelper.get(position)?.isPlaying() ?: false
    }

    /**
     * 视图离开窗口时释放其播放器。
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 使用公共接口，而不是具体的类型转换
        if (holder is PlayableViewHolder) {
            // Only holders implementing `PlayableViewHolder` release anything; other holders are
            // left as they are.
            holder.releasePlayers()
        }
    }

    /**
     * 创建播放器，设置封面与视频地址，并交给播放管理器监听状态。
     */
    private fun createPlayerView(context: Context, videoUrl: String, thumbUrl: String): DkPlayerView {
        val view = DkPlayerView(context)
        view.setThumbView(thumbUrl)
        view.setVideo(videoUrl, false)
        // Registration with the shared controller happens only here, when the player is created;
        // cached players reused later are not registered again.
        VideoPlayerController.instance.bindStateListener(view)
        return view
    }

    companion object {
        /**
         * These values are returned by `getItemType`. `onCreateItemViewHolder` checks only for the
         * header value, so any other type builds a comment row.
         */
        private const val GAME_COMMENT_HEADER = 1
        private const val GAME_COMMENT = 2
    }
}

/*
 * Adapts a mixed list of topic, comment, comment-header and content items into a RecyclerView,
 * choosing a view type for each item from its class and, for ContentListBean items, from its type
 * string and game type. getItemViewType picks the type, onCreateItemViewHolder builds the matching
 * holder, and onBindItemViewHolder casts the item at that position back to the class the type was
 * chosen for. Video and big-game items share DkPlayerView instances held in a position-indexed
 * VideoViewCache, so a player survives rebinds and can be paused or started by position from
 * outside. setTopic should run before holders are created, because the topic id and title are
 * handed to holders only when they are built. releaseAll frees every WebView holder and every
 * cached player.
 */
package com.dalsalor.zero.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.video.holder.PlayableViewHolder
import app.databinding.EmptyBinding
import app.databinding.ItemBigGameBinding
import app.databinding.ItemTopicMessageBinding
import app.databinding.ItemVideoTopicBinding
import app.databinding.TopicSmallGameBinding
import app.databinding.ItemTopicSingleVideoBinding
import app.databinding.WebContentBinding
import app.category.adapter.BaseFooterAdapter
import app.home.player.VideoPlayerController
import app.home.holder.CommentViewHolder
import app.home.holder.ContentWebViewHolder
import app.home.holder.EmptyHolder
import app.home.holder.TopicViewHolder
import app.home.holder.VideoViewHolder
import app.util.VideoViewCache
import com.dalsalor.zero.bean.details.ContentListBean
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.bean.details.GameTopicBean
import com.dalsalor.zero.bean.details.TopicCommentHeaderBean
import com.dalsalor.zero.bean.details.TopicVideoBean
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.main.home.adapter.viewholder.TopicBigGameVideoHolder
import com.dalsalor.zero.main.home.adapter.viewholder.TopicSmallGameViewHolder
import com.dalsalor.zero.utils.GsonUtils

class GameTopicAdapter(
    private val topicContentData: List<Any>,
    private val commentListener: CommentViewHolder.CommentActionListener,
    private val mAwardListener: AwardListener
) : BaseFooterAdapter<RecyclerView.ViewHolder>() {

    var topicBean: GameTopicBean? = null
    /**
     * Stays "-1" until setTopic supplies an id; holders get a copy of the string at creation, so a
     * later setTopic call does not reach holders that already exist.
     */
    private var topicId = "-1"
    /**
     * One map is passed by reference to every small and big game holder, so they all read and
     * write the same progress and play state.
     */
    private val itemStates = hashMapOf<String, ItemState>()
    /**
     * Holds up to 10 players; the lambda turns the position the cache is given into a string key
     * through buildItemKey.
     */
    private val mVideoCacheHelper = VideoViewCache(maxSize = 10) { buildItemKey(it) }
    /**
     * Each web holder created is added here so releaseAll can free its WebView; holders are never
     * removed from this list.
     */
    private val textHolders = mutableListOf<ContentWebViewHolder>()

    override fun getSize(): Int = topicContentData.size

    /**
     * 构建唯一的item标识，用作视频缓存的key
     * 格式：
     * - 大游戏：item_big_game_{游戏ID}_{位置}
     * - 视频：item_video_{位置}
     * - 其他：unknown_{位置}
     */
    private fun buildItemKey(position: Int): String {
        // For example, a big game at position 3 with gameId 42 gives "item_big_game_42_3". Because
        // the position is part of every key, the same game shown at two positions gets two
        // separate keys.
        val item = topicContentData[position]
        if (isBigGameItem(position)) {
            val data = (item as ContentListBean).data as ContentListDataBean
            return "item_big_game_${data.gameId}_$position"
        }
        if (item is ContentListBean && item.type == "video") {
            return "item_video_$position"
        }
        return "unknown_$position"
    }

    /**
     * Frees web content first, then every player in the cache; call this when the list is torn
     * down.
     */
    fun releaseAll() {
        textHolders.forEach { it.releaseWebView() }
        mVideoCacheHelper.releaseAll()
    }

    private fun createPlayerView(context: Context, videoPath: String, coverImage: String): DkPlayerView {
        return DkPlayerView(context).apply {
            setThumbView(coverImage)
            //数据源
            setVideo(videoPath, false)
            // Each new player registers with the shared controller, so the controller sees its
            // state changes.
            VideoPlayerController.instance.bindStateListener(this)
        }
    }

    /**
     * 获取或创建视频播放器
     * 以位置为key管理缓存
     */
    private fun getOrCreateVideoView(context: Context, position: Int): DkPlayerView? {
        val videoPath: String?
        val coverImage: String?
        val item = topicContentData[position]

        if (isBigGameItem(position)) {
            val data = (item as ContentListBean).data as ContentListDataBean
            // A coverType of 0 means the card shows no video, so no player is made and the holder
            // is given null.
            if (data.coverType == 0) {
                videoPath = null
                coverImage = null
            } else {
                videoPath =  data.videoPath
                coverImage = data.coverImage
            }

        } else if (item is ContentListBean) {
            when (item.type) {
                "video" -> {
                    // The untyped data is serialized to JSON and parsed back as TopicVideoBean; if
                    // parsing yields null, videoPath is null and no player is returned.
                    val videoBean = GsonUtils.fromJson2(
                        GsonUtils.toJson2(item.data),
                        TopicVideoBean::class.java
                    )
                    videoPath =  videoBean?.url
                    coverImage =  videoBean?.cover
                }

                else -> {
                    videoPath =  null
                    coverImage =  null
                }
            }
        } else {
            videoPath =  null
            coverImage =  null
        }

        // Only items with a non-null video path get a player; an existing cached player is reused
        // even if the path has changed since it was built.
        if (videoPath != null) {
            var view = mVideoCacheHelper.get(position)
            if (view == null) {
                // 创建新的视频播放器实例
                view = createPlayerView(context, videoPath, coverImage ?: "")
                mVideoCacheHelper.put(position, view)
            }
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        return null
    }

    /**
     * 检查指定位置的item是否是大游戏项
     */
    private fun isBigGameItem(position: Int): Boolean {
        val item = topicContentData[position]
        // Uses the same test as getItemViewType for BIG_GAME, so buildItemKey and
        // getOrCreateVideoView treat the same items as big games.
        if (item is ContentListBean && item.type == "game") {
            val data = item.data
            if (data is ContentListDataBean && data.gameType == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 检查指定位置的视频是否正在播放
     */
    fun isVideoPlaying(position: Int): Boolean {
        // Returns false when no player is cached for this position.
        return mVideoCacheHelper.get(position)?.isPlaying() ?: false
    }

    /**
     * Whenever this payload-aware bind runs, comment holders first refresh their like state from
     * the current item, then the base adapter continues the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is CommentViewHolder -> holder.updateLike(topicContentData[position] as GameCommentResultBean)
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Holders that play media release it once their view leaves the window.
        if (holder is PlayableViewHolder) holder.release()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopicBigGameVideoHolder -> {
                val item = topicContentData[position] as ContentListBean
                val data = item.data as ContentListDataBean
                // The player can be null here when the game has coverType 0.
                holder.setPlayerView(getOrCreateVideoView(holder.itemView.context, position))
                holder.bindData(data)
            }

            is TopicSmallGameViewHolder -> {
                val item = topicContentData[position] as ContentListBean
                val data = item.data as ContentListDataBean
                holder.bindData(data)
            }

            is TopicViewHolder -> holder.bindTopic(topicContentData[position] as GameTopicBean)
            is ContentWebViewHolder -> holder.loadContent(topicContentData[position] as ContentListBean, true)
            is VideoViewHolder -> {
                // Gets null when the video data has no url, in which case no player is attached.
                holder.attachPlayer(
                    getOrCreateVideoView(holder.itemView.context, position)
                )
            }

            is CommentViewHolder -> holder.bind(topicContentData[position] as GameCommentResultBean)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TOPIC -> TopicViewHolder(ItemVideoTopicBinding.inflate(layoutInflater, parent, false))
            WEB_VIEW -> ContentWebViewHolder(WebContentBinding.inflate(layoutInflater, parent, false))
                .also { textHolders.add(it) }

            VIDEO -> VideoViewHolder(ItemTopicSingleVideoBinding.inflate(layoutInflater, parent, false))
            SMALL_GAME -> TopicSmallGameViewHolder(
                TopicSmallGameBinding.inflate(layoutInflater, parent, false),
                itemStates,
                mAwardListener
            )

            // The topic id and the title are read at this moment; a null topicBean passes a null
            // title.
            BIG_GAME -> TopicBigGameVideoHolder(
                ItemBigGameBinding.inflate(layoutInflater, parent, false),
                topicId,
                topicBean?.title,
                itemStates,
                mAwardListener
            )

            COMMENT -> CommentViewHolder(ItemTopicMessageBinding.inflate(layoutInflater, parent, false), topicId, commentListener)
            // Comment headers get an empty holder, and onBindItemViewHolder has no branch for it,
            // so nothing is bound.
            COMMENT_HEADER -> EmptyHolder(EmptyBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }
    }

    /**
     * Positions outside the data list, and content types other than video, text and game, fall
     * back to the base adapter's type. For example, a "game" item whose gameType is 2 becomes
     * SMALL_GAME, and one with gameType 1 becomes BIG_GAME.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in topicContentData.indices) {
            when (val item = topicContentData[position]) {
                is GameTopicBean -> TOPIC
                is GameCommentResultBean -> COMMENT
                is TopicCommentHeaderBean -> COMMENT_HEADER
                else -> {
                    when (item) {
                        is ContentListBean -> when (item.type) {
                            "video" -> VIDEO
                            "text" -> WEB_VIEW
                            "game" -> if ((item.data as? ContentListDataBean)?.gameType == 1) BIG_GAME else SMALL_GAME
                            else -> super.getItemViewType(position)
                        }

                        else -> super.getItemViewType(position)
                    }
                }
            }
        } else
            super.getItemViewType(position)
    }

    companion object {
        private const val TOPIC = 1
        private const val COMMENT = 2
        private const val WEB_VIEW = 3
        private const val VIDEO = 4
        private const val SMALL_GAME = 5
        private const val BIG_GAME = 6
        private const val COMMENT_HEADER = 7
    }

    /**
     * Mutable per-item state that the game holders share through itemStates.
     */
    class ItemState(var progress: Int = 0, var isPlaying: Boolean = false)
    /**
     * Game holders report claimed gifts and vouchers through this listener.
     */
    interface AwardListener {
        fun onGetGift(data: ContentListDataBean, gift: GiftBean)
        fun onGetVoucher(voucher: VoucherBase)
    }

    /**
     * Does nothing if no player is cached for this position.
     */
    fun pauseVideo(position: Int) {
        mVideoCacheHelper.get(position)?.pause()
    }

    fun playVideo(position: Int) {
        mVideoCacheHelper.get(position)?.start()
    }

    fun setTopic(topicId: String?, topicBean: GameTopicBean) {
        // A null id falls back to the same "-1" default the field starts with.
        this.topicId = topicId ?: "-1"
        this.topicBean = topicBean
    }

}

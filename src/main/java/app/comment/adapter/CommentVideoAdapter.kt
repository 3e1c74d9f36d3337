/*
 * Binds game comments into rows that all use one comment layout. Video comments also get a
 * separately inflated player binding, cached per position and comment id, so rebinding a row
 * reuses the same player binding. releaseVideos tears down every cached player, and detaching a
 * row trims its media container back to its first child.
 */
package app.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import app.comment.adapter.item.CommentViewHolder
import app.databinding.ItemGameinfoCommentBinding
import app.databinding.ItemCommentVideoBinding2
import app.home.callback.ItemBindListener
import com.dalsalor.zero.bean.details.GameCommentResultBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView

/**
 * 包含视频的评论列表
 */
class CommentVideoAdapter(
    data: ArrayList<GameCommentResultBean>,
    var context: Context,
    var sourceType: Int,
    var pageKey: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataList: ArrayList<GameCommentResultBean> = data
    private var listener: ItemBindListener? = null
    private val videoBindingMap = HashMap<String, ItemCommentVideoBinding2>()//存储VideoPlayer绑定缓存

    /**
     * 释放所有缓存的视频播放器
     */
    fun releaseVideos() {
        //需要移除holder中的播放视频
        for (video in videoBindingMap.entries) {
            val player: DkPlayerView = video.value.videoPlayer
            player.release()

            // Removing the released player from its parent detaches it from whichever row hosts it
            // at the moment. The cached entries themselves stay in the map.
            val parent: ViewParent? = player.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(player)
            }
        }
    }


    /**
     * Returns null for any comment whose fileType is not 2, so those rows bind without a player.
     * Otherwise the key joins position and id: position 3 with id 42 gives "3_42". A binding with
     * no parent is inflated only the first time that key is requested.
     */
    private fun getOrCreateBinding(position: Int, bean: GameCommentResultBean): ItemCommentVideoBinding2? {
        if (bean.fileType != 2) return null  // 只返回视频类型

        val key = "${position}_${bean.id}"
        if (!videoBindingMap.containsKey(key))
        {
            val  inflate = ItemCommentVideoBinding2.inflate(LayoutInflater.from(context))
            videoBindingMap.put(key, inflate)
        }

        return videoBindingMap[key]
    }

    fun setListener(listener: ItemBindListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            val bean: GameCommentResultBean = dataList[position]
            val binding = getOrCreateBinding(position, bean)

            holder.bind(bean, listener, binding)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)

        return CommentViewHolder(binding, sourceType,pageKey,false)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CommentViewHolder) {
            // Keeps the first child of mediaContainer and removes the rest. With three children,
            // removeViews(1, 2) drops indices 1 and 2, and with one child or none nothing happens.
            if (holder.binding.mediaContainer.childCount > 1) {
                holder.binding.mediaContainer.removeViews(1, holder.binding.mediaContainer.childCount - 1)
            }
        }
    }

}

/*
 * Shows an optional leading video row followed by image rows. A non-empty sourceTag adds the video
 * row at position 0, a VideoViewHolder bound with the tag and cover URL. Every other row is an
 * ImageViewHolder, and each one is given the whole image list and the layout style. The player of
 * the last bound video holder is remembered, so releaseVideoView can release it and detach it from
 * its parent.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.vip.VideoViewHolder
import app.util.ListUtils
import app.util.StringUtils
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.zero.main.game.viewholder.ImageViewHolder
import app.databinding.GameInfoVideoItemBinding
import app.databinding.ItemShowpBinding

class GameImageAdapter(
    imgList: ArrayList<String>,
    private var sourceTag: String?,
    private val coverUrl: String?,
    private val layoutStyle: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageList: ArrayList<String> = imgList
    private var videoView: DkPlayerView? = null


    fun releaseVideoView() {
        videoView?.let {
            it.release()
            val parent = it.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }


    override fun getItemCount(): Int {
        // An image list that ListUtils reports as empty yields no rows, even when sourceTag is
        // set. With three images and a non-empty sourceTag the count is 4: position 0 is video and
        // positions 1 to 3 are images. Without a tag the count is 3.
        if (ListUtils.isEmpty(imageList)) {
            return 0
        } else {
            if (StringUtils.isNotEmpty(sourceTag)) {
                return imageList.size + 1
            }
            return imageList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 selects the video layout in onCreateViewHolder and type 1 the image layout.
        return if (StringUtils.isNotEmpty(sourceTag) && position == 0) 0 else 1

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            videoView = holder.getVideoView()
            holder.bindVideo(sourceTag, coverUrl)
        } else if (holder is ImageViewHolder) {
            holder.setData(layoutStyle, imageList, sourceTag)
        }
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val infoVideoItemBinding = GameInfoVideoItemBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
            return VideoViewHolder(infoVideoItemBinding)
        } else {
            val itemImageBinding = ItemShowpBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
            return ImageViewHolder(itemImageBinding)
        }
    }
}

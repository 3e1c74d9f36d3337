/*
 * Holds one video row of a list, handing its player view to callers and feeding the player a
 * thumbnail and a video URL, each skipped when null.
 */
package app.ui.vip

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameInfoVideoItemBinding
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 视频的 ViewHolder
 */
class VideoViewHolder(private val mBinding: GameInfoVideoItemBinding) : RecyclerView.ViewHolder(mBinding.getRoot()) {

    var binding: GameInfoVideoItemBinding = mBinding

    fun getVideoView() : DkPlayerView{
        return binding.videoPlayer
    }

    fun bindVideo(url : String? ,thumbUrl: String? ) {
        if(thumbUrl != null){
            binding.videoPlayer.setThumbView(thumbUrl)
        }

        if (url != null) {
            // The second argument is true on any network type other than mobile, such as Wi-Fi,
            // and false on mobile data.
            binding.videoPlayer.setVideo(url, PlayerUtils.getNetworkType(itemView.context) != PlayerUtils.NETWORK_MOBILE)
        }
    }
}

package com.dalsalor.zero.custom.dkplayer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import xyz.doikki.videoplayer.ijk.IjkPlayer
import xyz.doikki.videoplayer.player.VideoView

/**
 * List and detail video player: a cover image over the player container until playback starts.
 * setVideo hands the url to the player and starts it at once only when autoPlay is true.
 */
class DkPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView<IjkPlayer>(context, attrs, defStyleAttr) {

    private val thumbView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        mPlayerContainer.addView(
            thumbView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun setThumbView(bitmap: Bitmap) {
        thumbView.setImageBitmap(bitmap)
    }

    fun setThumbView(url: String) {
        Glide.with(context).load(url).into(thumbView)
    }

    fun setVideo(url: String, autoPlay: Boolean) {
        setUrl(url)
        if (autoPlay) {
            start()
        }
    }

    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        // The cover hides while a frame would be on screen and comes back once the player is idle.
        thumbView.visibility = when (playState) {
            STATE_PLAYING, STATE_PAUSED, STATE_BUFFERING, STATE_BUFFERED -> GONE
            else -> VISIBLE
        }
    }
}

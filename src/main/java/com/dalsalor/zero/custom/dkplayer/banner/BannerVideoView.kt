/*
 * Plays a looping, muted banner video inside the container of its inflated layout, with a
 * Glide-loaded thumbnail as background. The controller is attached to the player once, at
 * construction. playUrl sends the URL through the cache proxy and inserts the player into the
 * container when it has no parent. setThumb shows a loading placeholder, then the loaded image.
 */
package com.dalsalor.zero.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalsalor.huli.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget

import app.databinding.LayoutBannerVideoViewBinding
import app.lib.main.image.glide.listener.ImageLoadListener
import app.im.util.getDrawableRes
import app.lib.main.component.video.cache.proxy.VideoProxy


class BannerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    val binding = LayoutBannerVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var controller = BannerVideoController(context)
    private var playerView = BannerPlayerView(context)
    /**
     * The pending thumbnail request, kept so that a later setThumb call can cancel it before
     * starting its own.
     */
    private var thumbTarget: FutureTarget<Drawable>? = null

    init {
        controller.setEnableOrientation(false)
        playerView.setVideoController(controller)

    }

    private fun setVideoBackground(url: String?) {
        if (url.isNullOrEmpty()) return

        val loadingDrawable = R.drawable.ic_loading_placeholder.getDrawableRes()

        playerView.setBackGroundDrawable(loadingDrawable)
        binding.container.background = loadingDrawable

        // Clearing the earlier request stops an older, slower thumbnail from replacing the newer
        // one.
        thumbTarget?.let { Glide.with(context).clear(it) }
        thumbTarget = Glide.with(context)
            .load(url)
            .listener(object: ImageLoadListener(){
                override fun onLoaded(resource: Drawable) {
                    playerView.setBackGroundDrawable(resource)
                    binding.container.background = resource
                }
            })
            .submit()

    }

    fun release() {
        playerView.release()
        binding.container.removeAllViews()
    }

    fun stopPlayback(){
        playerView.pause()
        playerView.release()
    }

    fun playUrl(url: String) {
        val proxyUrl = VideoProxy.instance.cache().proxyUrl(url)

        playerView.setUrl(proxyUrl)
        playerView.setLooping(true)
        playerView.start()
        playerView.setMute(true)

        // Adding a view that already has a parent throws, so the player is added only when
        // detached. Index 0 places it beneath the container's other children, and release()
        // detaches it so the next call adds it again.
        if (playerView.parent == null) {
            binding.container.addView(playerView, 0)
        }
    }

    fun setThumb(url: String){
        setVideoBackground(url)
    }
}

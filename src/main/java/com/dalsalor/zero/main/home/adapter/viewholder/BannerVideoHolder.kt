/*
 * Binds one video banner page. The layout's viewModel shows the banner info, and the video view
 * uses the banner images as its thumbnail. Clicks go to JumpKit for the rank label and to the
 * HomeContentCallback for the whole card. bind stores the banner in currentBanner so playVideo can
 * start that banner's video later, and stopVideo halts playback without forgetting the banner.
 * release frees the video view and detaches the root.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemBannerVideoBinding2
import app.home.content.viewmodel.HomeGameViewModel
import app.home.callback.BannerViewHolder
import app.home.callback.HomeContentCallback
import app.im.util.setOnClick
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.zero.bean.home.BannerDetailBean

class BannerVideoHolder(
    parent: ViewGroup,
    private val actionListener: HomeContentCallback
) : BannerViewHolder {
    private val binding = ItemBannerVideoBinding2.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    private val infoBinder = HomeGameViewModel()

    private var currentBanner: BannerDetailBean? = null

    init {
        binding.viewModel = infoBinder
    }

    override fun bind(bannerData: BannerDetailBean) {
        // Remembered so that playVideo, called separately from bind, knows which video to play.
        currentBanner = bannerData
        infoBinder.bindBanner(bannerData)
        binding.videoView.setThumb(bannerData.images)
        binding.layoutGameName.tvRank.setOnClick {
            // When the banner has no recommendVo, the rank click does nothing.
            bannerData.recommendVo?.let { vo ->
                JumpKit.jump(
                    binding.root.context,
                    vo.linkType,
                    vo.jumpUrl,
                    0
                )
            }
        }
        // 添加点击监听器
        binding.root.setOnClick {
            actionListener.onBannerClick(bannerData)
        }
    }

    override fun getView(): View = binding.root

    fun stopVideo() {
        binding.videoView.stopPlayback()
    }

    fun playVideo() {
        // Before the first bind there is no banner, so this does nothing.
        currentBanner?.let {
            binding.videoView.playUrl(it.video)
        }
    }

    override fun release() {
        // 释放视频资源
        binding.videoView.release()

        // 移除视图
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }
}

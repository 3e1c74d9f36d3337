/*
 * Inflates and binds one image banner page and exposes its root through getView. bind pushes the
 * banner into a HomeGameViewModel bound to the layout and loads the images with Glide behind a
 * loading placeholder. It also wires two clicks: the rank label jumps through JumpKit, and the
 * whole card reports to the HomeContentCallback. release clears the image and detaches the view
 * from its parent.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemBannerImageBinding2
import app.home.content.viewmodel.HomeGameViewModel
import app.home.callback.BannerViewHolder
import app.home.callback.HomeContentCallback
import app.im.util.setOnClick
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.home.BannerDetailBean
import com.bumptech.glide.Glide

class BannerImageHolder(
    parent: ViewGroup,
    private val actionListener: HomeContentCallback
) : BannerViewHolder {
    /**
     * Inflated without attaching, so parent only supplies the context and layout params.
     */
    private val binding = ItemBannerImageBinding2.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    private val infoBinder = HomeGameViewModel()

    init {
        binding.viewModel = infoBinder
    }

    override fun bind(bannerData: BannerDetailBean) {
        infoBinder.bindBanner(bannerData)
        // 使用Glide加载图片
        Glide.with(binding.root.context)
            .load(bannerData.images)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(binding.imageView)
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

    override fun release() {
        // Dropping the drawable lets the loaded image be freed while the view object still exists.
        binding.imageView.setImageDrawable(null)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }
}

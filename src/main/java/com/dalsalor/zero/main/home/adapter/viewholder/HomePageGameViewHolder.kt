/*
 * Shows a single-game home card whose media area holds either a video player or a static image,
 * both driven by one HomeGameViewModel. bindData fills the view model and sets the click handlers.
 * setMediaView swaps the media view, and onRecycle releases a player that is still attached when
 * the row is recycled.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.video.holder.PlayableViewHolder
import app.databinding.HomePageGameImageBinding
import app.databinding.ItemHomePageGameBinding
import app.home.content.viewmodel.HomeGameViewModel
import app.home.callback.HomeContentCallback
import app.im.util.setOnClick
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.zero.bean.home.HomePageContentBean
import com.dalsalor.zero.custom.dkplayer.DkPlayerView

class HomePageGameViewHolder(
    val binding: ItemHomePageGameBinding,
    private val actionListener: HomeContentCallback,
) : RecyclerView.ViewHolder(binding.root),
    PlayableViewHolder {

    private val gameAdapter = HomeGameViewModel()

    init {
        binding.setViewModel(gameAdapter)
    }

    override fun onRecycle() {
        // Only the first child is checked, since setMediaView leaves at most one view in the
        // container.
        val existingPlayerView = binding.gameMediaContainer.getChildAt(0)
        if (existingPlayerView is DkPlayerView) {
            existingPlayerView.release()
        }
    }

    fun bindData(contentBean: HomePageContentBean) {
        // Without singleGameVo the method returns before the view model or any listener is
        // updated.
        val gameBean = contentBean.singleGameVo ?: return

        gameAdapter.bindContent(contentBean)

        binding.tvRank.setOnClick {
            // recommendVo is read at click time; when it is null the tap does nothing.
            gameBean.recommendVo?.let {
                JumpKit.jump(
                    binding.root.context,
                    it.linkType,
                    it.jumpUrl,
                    0
                )
            }
        }

        binding.root.setOnClick {
            actionListener.onHomeContentRefreshed(contentBean)
        }
    }

    fun setMediaView(playerView: DkPlayerView?) {
        // Clearing first keeps the container at a single child, which is what onRecycle inspects.
        binding.gameMediaContainer.removeAllViews()
        if (playerView != null) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.gameMediaContainer.addView(playerView, layoutParams)
        } else {
            // A null player falls back to an image layout attached directly to the container,
            // sharing the same view model.
            val itemImageBinding = HomePageGameImageBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.gameMediaContainer,
                true
            )
            itemImageBinding.setImageItem(gameAdapter)
        }
    }
}

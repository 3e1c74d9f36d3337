/*
 * Renders one recommendation card in a wall of cards. It sizes the card from the screen width,
 * fills a RecommendItemViewModel and builds one clickable thumbnail per image URL. Taps go either
 * to the callback or to a full-screen image viewer. bindData drives the card, while
 * createImageView and openImageViewer handle each thumbnail and launch its viewer.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHomePageRecommendWallBinding
import app.databinding.ItemRecommendWallImageBinding
import app.home.content.viewmodel.RecommendItemViewModel
import app.home.content.viewmodel.UrlViewModel
import app.home.callback.HomeContentCallback
import app.util.ScreenUtils
import app.im.util.dpToPx
import app.im.util.setOnClick
import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.main.game.activity.ViewBigImageActivity

class RecommendWallViewHolder(private val binding: ItemHomePageRecommendWallBinding,
    private val actionListener: HomeContentCallback) : RecyclerView.ViewHolder(
    binding.root
) {
    private val wallAdapter = RecommendItemViewModel()
    /**
     * Read once per holder at construction, not on each bind.
     */
    private val screenWidth = ScreenUtils.getScreenWidth(binding.root.context)

    init {
        binding.setViewModel(wallAdapter)
    }

    fun bindData(recommendBean: HomeContentRecommendBean) {
        val params = binding.root.layoutParams
        // For example, on a 1080-pixel screen where dpToPx(55) gives 165, each card is 915 pixels
        // wide.
        params.width = screenWidth - dpToPx(55)
        binding.root.layoutParams = params

        wallAdapter.bindRecommend(recommendBean)

        // add images to the container
        binding.llCommentImage.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        val imageList = wallAdapter.images
        // Old thumbnails were cleared just above because holders are reused. Each URL gets its own
        // view, which carries its index for the viewer.
        for (i in imageList.indices) {
            val imageView = createImageView(inflater, i, imageList)
            binding.llCommentImage.addView(imageView)
        }

        // 1. click the embedded game layout
        binding.layoutHomePageGame.root.setOnClick {
            // The game area passes true and the rest of the card passes false, so the callback can
            // tell the two taps apart.
            actionListener.showRecommend(recommendBean, true)
        }

        // 2. click the rest of the card
        binding.root.setOnClick {
            actionListener.showRecommend(recommendBean, false)
        }
    }

    private fun createImageView(inflater: LayoutInflater, i1: Int, list: MutableList<String>): View {
        val urlViewModel = UrlViewModel()
        // attachToRoot is false, so the caller adds the view itself; each thumbnail gets its own
        // UrlViewModel.
        val imageItemViewBinding = ItemRecommendWallImageBinding.inflate(inflater, binding.llCommentImage, false)
        imageItemViewBinding.setViewModel(urlViewModel)
        urlViewModel.bindUrl(list[i1])

        val imageView = imageItemViewBinding.root
        imageView.setOnClick {
            openImageViewer(list, i1)
        }
        return imageView
    }

    private fun openImageViewer(list: MutableList<String>, i1: Int) {
        val bundle = Bundle()
        bundle.putInt("select", 2)
        bundle.putInt("code", i1)
        // The list is copied into an ArrayList as putStringArrayList requires, and code carries
        // the index of the tapped image.
        bundle.putStringArrayList("imageUri", ArrayList(list))

        val context = binding.root.context
        val intent = Intent(context, ViewBigImageActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

/*
 * Pages through full-size images, one page per string that Glide loads. instantiateItem inflates a
 * page, starts its load and adds it to the container, returning the root view itself as the page
 * key. isViewFromObject then matches pages by that view, and destroyItem removes it. A loading
 * indicator is shown when a load starts and hidden by ImageLoadListener once Glide reports success
 * or failure.
 */
package app.im.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ItemPagerImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 类名:ImagePagerAdapter.kt
 *
 * 描述:大图预览内的适配器
 */
class ImagePagerAdapter(private val imageList: List<String>) : PagerAdapter() {

    override fun isViewFromObject(view: View, objectView: Any): Boolean {
        // This works because instantiateItem returns the page's root view as its key.
        return view == objectView
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemPagerImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        loadImage(position, binding)

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectView: Any) {
        // The key is the root view returned by instantiateItem, so the cast holds.
        container.removeView(objectView as View)
    }

    /**
     * 加载图片
     * @param position Int
     * @param binding ItemPagerImageBinding
     */
    private fun loadImage(position: Int, binding: ItemPagerImageBinding) {
        binding.loading.visibility = View.VISIBLE
        binding.loading.isClickable = false
        Glide.with(binding.root.context)
                .load(imageList[position])
                .addListener(ImageLoadListener(binding))
                .into(binding.image)
    }

    /**
     * 内部图片加载回调
     */
    class ImageLoadListener(private val binding: ItemPagerImageBinding) : RequestListener<Drawable> {
        /**
         * Returning false lets Glide go on to update the target as usual; true would stop Glide
         * from setting the image or error drawable itself.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            binding.loading.visibility = View.GONE
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // The indicator is hidden on both outcomes, so it never stays visible once a load has
            // ended.
            binding.loading.visibility = View.GONE
            return false
        }
    }
}

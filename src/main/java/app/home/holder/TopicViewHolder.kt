/*
 * Binds a GameTopicBean to a topic row. The cover is loaded with Glide into TopicImageTarget,
 * which marks the image as loaded and rebinds the bean so the layout can react. Topics with
 * spreadType 2 and a picture also get a player thumbnail and video. pausePlayer, from
 * PlayableViewHolder, pauses the player only when it is playing.
 */
package app.home.holder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVideoTopicBinding
import app.ui.video.holder.PlayableViewHolder
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameTopicBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import xyz.doikki.videoplayer.util.PlayerUtils

class TopicViewHolder(var mBinding: ItemVideoTopicBinding) : RecyclerView.ViewHolder(mBinding.root), PlayableViewHolder {

    override fun pausePlayer() {
        if (mBinding.player.isPlaying()) {
            mBinding.player.pause()
        }
    }

    class TopicImageTarget(private val bean: GameTopicBean, private val holder: TopicViewHolder, view: ImageView) : ImageViewTarget<Drawable>(view) {

        /**
         * Only a delivered, non-null resource sets imgLoadingFinish; the placeholder and error
         * images do not reach this method.
         */
        override fun setResource(resource: Drawable?) {
            if (resource != null) {
                bean.imgLoadingFinish = true
                // The same bean is assigned again so the binding picks up the changed
                // imgLoadingFinish flag.
                holder.mBinding.topic = bean
                holder.mBinding.ivCover.setImageDrawable(resource)
            }
        }
    }

    fun bindTopic(bean: GameTopicBean?) {
        if (bean == null) return
        mBinding.topic = bean
        // loadFinish is set after the bean is assigned to the binding.
        bean.loadFinish = true
        val requestBuilder = Glide.with(itemView.context)
            .load(bean.pic)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
        requestBuilder.into(TopicImageTarget(bean, this, mBinding.ivCover))
        // Video setup needs both spreadType 2 and a non-null pic, because pic is also the
        // thumbnail.
        if (bean.spreadType == 2 && bean.pic != null) {
            mBinding.player.setThumbView(bean.pic!!)
            // The second argument is false only when PlayerUtils.getNetworkType returns 4.
            mBinding.player.setVideo(bean.videoPath, PlayerUtils.getNetworkType(itemView.context) != 4)
        }
    }
}

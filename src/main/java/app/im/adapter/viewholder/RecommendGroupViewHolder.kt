/*
 * Fills one recommended-group row: it loads the icon through ImageBindingAdapter and sets the room
 * name and the game name as text.
 */
package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBindingAdapter
import app.databinding.ItemRecommendGroupChatBinding
import com.dalsalor.zero.bean.im.RecommendGroupBean

/**
 * A recommended group: icon, group name and its game.
 */
class RecommendGroupViewHolder(val binding: ItemRecommendGroupChatBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field is set again on each bind, overwriting whatever a recycled row showed before.
     */
    fun bind(bean: RecommendGroupBean) {
        ImageBindingAdapter.loadImage(binding.ivIcon, bean.icon)
        binding.tvName.text = bean.roomName
        binding.tvGameName.text = bean.gameName
    }
}

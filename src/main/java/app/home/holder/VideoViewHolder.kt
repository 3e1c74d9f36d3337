/*
 * Hosts a shared DkPlayerView inside a row's container. attachPlayer empties the container and
 * adds the given player, so the container holds at most that one view. pausePlayer pauses any
 * DkPlayerView it finds among the container's children.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTopicSingleVideoBinding
import app.ui.video.holder.PlayableViewHolder
import com.dalsalor.zero.custom.dkplayer.DkPlayerView

class VideoViewHolder(var binding: ItemTopicSingleVideoBinding) : RecyclerView.ViewHolder(binding.root), PlayableViewHolder {

    override fun pausePlayer() {
        //暂停
        val childCount = binding.container.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // A null child ends the whole scan, not just that step.
                val child = binding.container.getChildAt(i) ?: return
                if (child is DkPlayerView) {
                    child.pause()
                }
            }
        }
    }

    /**
     * A null player leaves the container as it was. The player must have no other parent, or
     * addView throws.
     */
    fun attachPlayer(player: DkPlayerView?) {
        if (player == null) {
            return
        }
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }
        binding.container.addView(player)
    }
}

package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.bean.im.ToolBean
import app.databinding.ItemChatToolBinding

/**
 * The implementation of [RecyclerView.ViewHolder] that shows one chat tool.
 *
 * @see com.dalsalor.zero.bean.im.ToolBean
 * @see ItemChatToolBinding
 */
class ToolViewHolder(val binding: ItemChatToolBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ToolBean) {
        binding.tool = data
        // Applies the new tool at once instead of on the next frame, so a recycled row shows no
        // stale tool.
        binding.executePendingBindings()
    }
}

package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.bean.im.TeamMemberAllItemBean
import app.databinding.ItemGroupChatAllMemberBinding
import app.im.util.invokeWithAdapterPosition

/**
 * An implementation of [RecyclerView.ViewHolder] that displays one item of the team member list.
 *
 * @see com.dalsalor.zero.bean.im.TeamMemberAllItemBean
 */
class TeamMemberAllViewHolder(private val binding: ItemGroupChatAllMemberBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TeamMemberAllItemBean, listener: ((Int) -> Unit)?) {
        binding.item = data

        // The click listener is replaced on each bind; a null listener is passed to
        // invokeWithAdapterPosition as is.
        binding.root.setOnClickListener {
            invokeWithAdapterPosition(listener)
        }
    }

}

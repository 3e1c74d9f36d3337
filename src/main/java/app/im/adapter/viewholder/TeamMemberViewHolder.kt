package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSettingMemberBinding
import com.dalsalor.zero.bean.im.TeamMemberBean

/**
 * An implementation of [RecyclerView.ViewHolder] that displays a team member.
 *
 * @see com.dalsalor.zero.bean.im.TeamMemberBean
 */
class TeamMemberViewHolder(private val binding: ItemSettingMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set some properties of this item and display them with [binding].
     */
    fun bind(teamMemberBean: TeamMemberBean) {
        // The layout's binding expressions fill every view from this bean; the holder sets nothing
        // else directly.
        binding.teamMember = teamMemberBean
    }
}

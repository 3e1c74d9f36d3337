package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.im.TeamMemberHeaderBean
import app.databinding.ItemGroupChatMemberHeaderBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes

/**
 * An implementation of [RecyclerView.ViewHolder] that shows the title and size of one member group.
 * "@" marks all members, "*" the managers.
 *
 * @see com.dalsalor.zero.bean.im.TeamMemberHeaderBean
 */
class TeamMemberHeaderViewHolder(private val binding: ItemGroupChatMemberHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TeamMemberHeaderBean) {
        // "@" shows only the all-members title, with no size; "*" uses the manager string with the
        // size; "#" and any other initial show that initial plus the size, e.g. "A" and 12.
        val groupTitle = when (data.groupInitial) {
            "#" -> R.string.member_type_and_size.getFormattedString("#", data.groupSize)
            "*" -> R.string.manager_type_and_size.getFormattedString(data.groupSize)
            "@" -> R.string.all_members.getStringRes()
            else -> R.string.member_type_and_size.getFormattedString(data.groupInitial, data.groupSize)
        }

        binding.tvGroupTitle.text = groupTitle
    }

}

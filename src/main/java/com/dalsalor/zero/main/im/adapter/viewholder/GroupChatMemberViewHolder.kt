/*
 * Binds a TeamMemberBean to a member row through data binding. A tap anywhere on the row passes
 * the holder's adapter position to the optional click callback.
 */
package com.dalsalor.zero.main.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatMemberBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.im.TeamMemberBean

class GroupChatMemberViewHolder(
    val binding: ItemGroupChatMemberBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(teamMemberBean: TeamMemberBean, onItemClick: ((Int) -> Unit)?) {
        binding.teamMember = teamMemberBean
        binding.root.setOnClick {
            this.invokeWithAdapterPosition(onItemClick)
        }
    }
}

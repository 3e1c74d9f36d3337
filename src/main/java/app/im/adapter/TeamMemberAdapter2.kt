/*
 * Binds each TeamMemberBean, in list order, to a holder inflated from the ItemSettingMemberBinding
 * layout. The adapter adds no click handling and no view types, so every row uses the same layout
 * and the row count equals the list size.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSettingMemberBinding
import app.im.adapter.viewholder.TeamMemberViewHolder
import com.dalsalor.zero.bean.im.TeamMemberBean

class TeamMemberAdapter2(private val members: List<TeamMemberBean>) :
    RecyclerView.Adapter<TeamMemberViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val binding =
            ItemSettingMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        holder.bind(members[position])
    }

    override fun getItemCount(): Int = members.size
}

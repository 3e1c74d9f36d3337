/*
 * Shows group chats from TeamBean entries and reports taps to itemClickCallback as an adapter
 * position. The click handler is attached to each holder's root view in onBindViewHolder, not
 * inside the holder.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatBinding
import app.im.adapter.viewholder.TeamViewHolder
import com.dalsalor.zero.bean.im.TeamBean

class TeamAdapter(
    private val teams: List<TeamBean>,
    val itemClickCallback: (position: Int) -> Unit) : RecyclerView.Adapter<TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = ItemGroupChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.bind(teams[position])
        // Setting the listener on every bind replaces the one left from the holder's previous row,
        // so a recycled view reports the position it was last bound to.
        holder.binding.root.setOnClickListener { itemClickCallback(position) }
    }

    override fun getItemCount(): Int {
        return teams.size
    }
}

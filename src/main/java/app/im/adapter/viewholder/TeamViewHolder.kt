package app.im.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.ChatHelper
import app.databinding.ImageBindingAdapter
import app.databinding.ItemGroupChatBinding
import app.im.util.recentPreview
import com.dalsalor.zero.bean.im.TeamBean

/**
 * One of my groups: icon, name, the last message with its time, and the unread count.
 */
class TeamViewHolder(val binding: ItemGroupChatBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: TeamBean) {
        ImageBindingAdapter.loadImage(binding.ivIcon, bean.team.icon)
        binding.tvName.text = bean.team.name
        val contact = bean.contact
        if (contact == null) {
            // A group with no session yet shows no message, time or count.
            binding.tvContent.text = ""
            binding.tvTime.text = ""
            binding.tvUnread.visibility = View.GONE
            return
        }
        binding.tvContent.text = contact.recentPreview
        binding.tvTime.text = ChatHelper.formatSessionTime(contact.time)
        if (contact.unreadCount > 0) {
            binding.tvUnread.visibility = View.VISIBLE
            binding.tvUnread.text = if (contact.unreadCount > 99) "99+" else contact.unreadCount.toString()
        } else {
            binding.tvUnread.visibility = View.GONE
        }
    }
}

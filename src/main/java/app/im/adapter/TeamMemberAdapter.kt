/*
 * Lists group chat members from a mixed list, where the element's class picks the row: header bean
 * 1, all-members bean 2, member bean 3, and any other class throws. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the item to the bean that holder expects. The
 * all-members row and the member rows both receive the click callback set through
 * setItemClickListener.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatAllMemberBinding
import app.databinding.ItemGroupChatMemberHeaderBinding
import app.databinding.ItemGroupChatMemberBinding
import app.im.adapter.viewholder.TeamMemberAllViewHolder
import app.im.adapter.viewholder.TeamMemberHeaderViewHolder
import com.dalsalor.zero.bean.im.TeamMemberAllItemBean
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.bean.im.TeamMemberHeaderBean
import com.dalsalor.zero.main.im.adapter.viewholder.GroupChatMemberViewHolder

/**
 * 类名:TeamMemberAdapter.kt
 *
 * 描述:群聊成员列表的加载adapter
 */
class TeamMemberAdapter(private val memberList: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Unknown classes throw here, when RecyclerView first asks for the row type, before any
        // binding is tried.
        return when (memberList[position]) {
            is TeamMemberHeaderBean -> 1
            is TeamMemberAllItemBean -> 2
            is TeamMemberBean -> 3
            else -> throw IllegalArgumentException("unknown data type")
        }
    }

    override fun getItemCount(): Int = memberList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TeamMemberHeaderViewHolder -> {
                holder.bind(memberList[position] as TeamMemberHeaderBean)
            }
            is TeamMemberAllViewHolder -> {
                // The callback is read at bind time; rows bound before setItemClickListener is
                // called get null until they are bound again.
                holder.bind(memberList[position] as TeamMemberAllItemBean, itemClickListener)
            }
            is GroupChatMemberViewHolder -> {
                holder.bindData(memberList[position] as TeamMemberBean, itemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 1 and any other value fall to the header holder.
        return when (viewType) {
            2 -> {
                val binding = ItemGroupChatAllMemberBinding.inflate(inflater, parent, false)
                TeamMemberAllViewHolder(binding)
            }
            3 -> {
                val binding = ItemGroupChatMemberBinding.inflate(inflater, parent, false)
                GroupChatMemberViewHolder(binding)
            }
            else -> {
                val binding = ItemGroupChatMemberHeaderBinding.inflate(inflater, parent, false)
                TeamMemberHeaderViewHolder(binding)
            }
        }
    }

    companion object

    /**
     * 点击的回调
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    /**
     * 点击事件
     * @param block (Int) -> Unit
     */
    @JvmName("setOnItemClickListener")
    fun setItemClickListener(block: (Int) -> Unit) {
        itemClickListener = block
    }
}

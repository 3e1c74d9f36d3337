/*
 * Tells DiffUtil how a mixed list of member rows, initial-letter headers and an all-members item
 * changed between two snapshots. Members match by account, headers by group initial, and
 * all-members items by type alone. Any pairing of different types counts as different items. The
 * contents check uses the same keys, so a member with an unchanged account is reported unchanged
 * even if other fields differ.
 */
package app.chat.helper

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.zero.bean.im.TeamMemberAllItemBean
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.bean.im.TeamMemberHeaderBean

/**
 * 成员数据比较排序
 */
class TeamMemberDiffCallback(
        val oldData: List<Any>,
        val newData: List<Any>
) : DiffUtil.Callback() {
    /**
     * Used by DiffUtil to detect moves, inserts and removals; the positions it passes stay within
     * the sizes reported below.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        return if (oldItem is TeamMemberBean && newItem is TeamMemberBean) {
            oldItem.member.account == newItem.member.account
        } else if (oldItem is TeamMemberHeaderBean && newItem is TeamMemberHeaderBean) {
            oldItem.groupInitial == newItem.groupInitial
        } else {
            oldItem is TeamMemberAllItemBean && newItem is TeamMemberAllItemBean
        }
    }

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so returning true here
     * means no change update for that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        return if (oldItem is TeamMemberBean && newItem is TeamMemberBean) {
            oldItem.member.account == newItem.member.account
        } else if (oldItem is TeamMemberHeaderBean && newItem is TeamMemberHeaderBean) {
            oldItem.groupInitial == newItem.groupInitial
        } else {
            // 因为当前实体都不是字符串类型，一判定类型一致表示相同
            oldItem is TeamMemberAllItemBean && newItem is TeamMemberAllItemBean
        }
    }

}

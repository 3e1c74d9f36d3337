/*
 * Orders nullable team members by role only: owner, then manager, then normal, then any other
 * type, with nulls at the end. Members of the same role compare equal, so a stable sort keeps
 * their existing order.
 */
package app.chat.helper

import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember

/**
 * 群成员排序比较
 */
class TeamMemberComparator : Comparator<TeamMember?> {
    override fun compare(member: TeamMember?, member1: TeamMember?): Int {
        if (member == null && member1 == null) {
            return 0
        } else if (member == null) {
            return 1
        } else if (member1 == null) {
            return -1
        }

        return if (member.type == member1.type) {
            0
        } else if (member.type == TeamMemberType.Owner) {
            -1
        } else if (member1.type == TeamMemberType.Owner) {
            1
        } else if (member.type == TeamMemberType.Manager) {
            -1
        } else if (member1.type == TeamMemberType.Manager) {
            1
        } else if (member.type == TeamMemberType.Normal) {
            -1
        } else if (member1.type == TeamMemberType.Normal) {
            1
        } else {
            // Both types differ and neither is Owner, Manager or Normal, so the first argument is
            // placed after.
            1
        }
    }
}

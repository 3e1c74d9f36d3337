/*
 * Sorts team member beans by role first, owner then manager then normal, and members of the same
 * role by name in natural string order.
 */
package app.chat.helper

import com.dalsalor.zero.bean.im.TeamMemberBean
import com.netease.nimlib.sdk.team.constant.TeamMemberType

/**
 * 成员排序比较
 */
class TeamMemberBeanComparator : Comparator<TeamMemberBean> {
    override fun compare(bean1: TeamMemberBean, bean2: TeamMemberBean): Int {
        if (bean1.member.type == bean2.member.type) {
            return bean1.name.compareTo(bean2.name)
        }

        return compareMemberType(bean1.member.type, bean2.member.type)
    }

    /**
     * 比较两个成员类型优先级 owner > manager > normal
     */
    fun compareMemberType(type: TeamMemberType, otherType: TeamMemberType): Int {
        // Checks run from highest role down, so the first argument wins on the higher role;
        // compare only calls this when the two types differ.
        if (type == TeamMemberType.Owner) {
            return -1
        }

        if (otherType == TeamMemberType.Owner) {
            return 1
        }

        if (type == TeamMemberType.Manager) {
            return -1
        }

        if (otherType == TeamMemberType.Manager) {
            return 1
        }

        // Reached when neither type is Owner or Manager: a Normal first type sorts first, and any
        // other first type sorts after.
        return if (type == TeamMemberType.Normal) {
            -1
        } else {
            1
        }
    }
}

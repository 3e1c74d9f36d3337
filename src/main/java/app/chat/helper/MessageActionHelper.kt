/*
 * Decides which actions the current user may take on a team message, based on the team roles of
 * the viewer and of the sender. getAvailableActions looks up both team members and the sender's
 * user info. It then adds actions in a fixed order: copy, reply, withdraw, report, delete, and
 * finally a mute toggle and remove. isOwner and isManager test member types for the role checks.
 */
package app.chat.helper

import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.main.im.enums.MessageAction
import com.dalsalor.zero.main.im.helper.IMManager
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import app.im.util.userExtension

object MessageActionHelper {
    /**
     * Returns an empty list if the viewer or the sender is not found as a team member, or if the
     * sender has no user info. Otherwise delete is always included.
     */
    fun getAvailableActions(message: IMMessage, teamId: String): List<MessageAction> {
        val me = IMManager.instance.currentAccount
        val myMember = TeamRepository.getTeamMember(teamId, me)
        if (myMember == null) {
            return ArrayList()
        }
        val targetMember = TeamRepository.getTeamMember(teamId, message.fromAccount)
        if (targetMember == null) {
            return ArrayList()
        }

        val userInfo = IMManager.instance.getUserInfo(message.fromAccount)
        if (userInfo == null) {
            return ArrayList()
        }

        // For example, a manager viewing an old text message from a plain member gets copy, reply,
        // withdraw, report, delete, a mute action and remove. A plain member viewing their own
        // 5-minute-old text gets only copy and delete.
        val actions = ArrayList<MessageAction>()
        val msgUserInfo = userInfo.userExtension

        // copy
        if (message.msgType == MsgTypeEnum.text || (message.attachment is ATAttachment)) {
            actions.add(MessageAction.COPY)
        }

        // reply
        if (targetMember.isInTeam &&
            myMember.account != targetMember.account &&
            !msgUserInfo.isRobot
        ) {
            actions.add(MessageAction.REPLY)
        }

        // withdraw
        if (
            isOwner(myMember) ||
            (isOwner(targetMember) || isManager(targetMember)).not() && isManager(myMember) ||
            myMember.account == targetMember.account &&
                System.currentTimeMillis() - message.time < 2 * 60 * 1000
        ) {
            // Withdraw is allowed in three cases: for the owner on any message, for a manager on
            // messages from plain members, and for anyone on their own message younger than 2
            // minutes (120000 ms). Because && binds tighter than ||, the condition splits into
            // exactly these three cases.
            actions.add(MessageAction.WITHDRAW)
        }

        // report
        if (targetMember.isInTeam &&
            myMember.account != targetMember.account &&
            !msgUserInfo.isRobot
        ) {
            actions.add(MessageAction.REPORT)
        }

        // delete
        actions.add(MessageAction.DELETE)

        // mute, remove
        if (targetMember.isInTeam &&
            myMember.account != targetMember.account &&
            !msgUserInfo.isRobot &&
            (
                isOwner(myMember) ||
                    (isOwner(targetMember) || isManager(targetMember)).not() && isManager(myMember)
                )
        ) {
            // Only owners, or managers acting on plain members, reach this point, and never for
            // their own or a robot's message. The mute action offered is the opposite of the
            // sender's current mute state.
            if (targetMember.isMute) {
                actions.add(MessageAction.MUTE_OFF)
            } else {
                actions.add(MessageAction.MUTE_ON)
            }

            actions.add(MessageAction.REMOVE_USER)
        }

        return actions
    }

    private fun isOwner(member: TeamMember): Boolean {
        return member.type == TeamMemberType.Owner
    }

    private fun isManager(member: TeamMember): Boolean {
        return member.type == TeamMemberType.Manager
    }
}

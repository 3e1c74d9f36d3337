/*
 * Selects which team chat messages are kept for display, based on the message kind, the attachment
 * class and the viewer's team role. filterMessages walks the input once in order and appends each
 * kept message to a new list. It checks visibleNotificationTypes and asks IMManager whether an
 * account is the current user. The only shared state is that constant array.
 */
package app.chat.helper

import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.RedPacketAttachment
import com.dalsalor.zero.bean.im.RedPacketSystemAttachment
import com.dalsalor.zero.main.im.helper.IMManager
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment

object TeamMessageFilter {

    /**
     * Notification types kept by the final branch. KickMember and LeaveTeam reach this check only
     * for a Manager or Owner viewer, so those roles see every kick and leave notice.
     */
    val visibleNotificationTypes = arrayOf(
        NotificationType.AcceptInvite,
        NotificationType.InviteMember,
        NotificationType.AddTeamManager,
        NotificationType.KickMember,
        NotificationType.TransferOwner,
        NotificationType.PassTeamApply,
        NotificationType.RemoveTeamManager,
        NotificationType.DismissTeam,
        NotificationType.LeaveTeam,
        NotificationType.MuteTeamMember,
        NotificationType.UpdateTeam
    )

    /**
     * Returns a new list in input order, leaving the input unchanged; type is the viewer's role in
     * the team, and message kinds other than text, image, custom and notification are dropped.
     */
    fun filterMessages(messages: List<IMMessage>, type: TeamMemberType): List<IMMessage> {
        val list = mutableListOf<IMMessage>()

        messages.forEach {
            when(it.msgType) {
                MsgTypeEnum.text, MsgTypeEnum.image -> {
                    list.add(it)
                }
                MsgTypeEnum.custom -> {
                    val attachment = it.attachment
                    // AT and red-packet messages are always kept; a red-packet system notice is
                    // kept only when its senderAccount is the current user; any other custom
                    // attachment is dropped.
                    if(attachment is ATAttachment || attachment is RedPacketAttachment) {
                        list.add(it)
                    } else if(attachment is RedPacketSystemAttachment &&
                        IMManager.getInstance().isCurrentAccount(attachment.senderAccount)) {
                        list.add(it)
                    }
                }
                MsgTypeEnum.notification -> {
                    // Assumes every notification message carries a NotificationAttachment; any
                    // other attachment makes this cast throw and aborts the whole filter.
                    val attachment = it.attachment as NotificationAttachment
                    // For a viewer who is neither Manager nor Owner, a kick notice is kept only if
                    // the current user is among its targets, e.g. targets [a, me] is kept and [a,
                    // b] is dropped.
                    if(attachment.type == NotificationType.KickMember &&
                        (type != TeamMemberType.Manager && type != TeamMemberType.Owner)) {
                        val memberChangeAttachment = it.attachment as MemberChangeAttachment
                        val targets = memberChangeAttachment.targets
                        if(targets.any { target -> IMManager.getInstance().isCurrentAccount(target) }) {
                            list.add(it)
                        }
                    } else if(attachment.type == NotificationType.LeaveTeam &&
                        (type != TeamMemberType.Manager && type != TeamMemberType.Owner)) {
                        // 普通成员不显示退群通知
                    } else if(NotificationType.UpdateTeam == attachment.type) {
                        // Only the first entry of updatedFields decides: the message is kept when
                        // that key is AllMute, dropped otherwise, and an empty map drops it.
                        val updateTeamAttachment = it.attachment as UpdateTeamAttachment
                        val fields = updateTeamAttachment.updatedFields
                        // 只看第一个被修改的字段
                        for ((key, _) in fields) {
                            if(key == TeamFieldEnum.AllMute) {
                                list.add(it)
                            }
                            break
                        }
                    } else if(visibleNotificationTypes.contains(attachment.type)) {
                        list.add(it)
                    }
                }
                else -> {
                }
            }
        }

        return list
    }
}

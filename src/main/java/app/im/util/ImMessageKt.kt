/*
 * Builds display strings from chat messages, recent contacts and team notifications, and reads and
 * writes per-message local extras. notificationText picks its wording by where a notification type
 * sits in TeamMessageFilter.visibleNotificationTypes. It then names accounts through
 * joinAccountNames and senderDisplayName, which both look users up through findUserInfo and show
 * the current account as "你". Team and user extensions are parsed from their JSON strings with
 * GsonUtils, falling back to a default object. getLocalExtra and putLocalExtra share the message's
 * localExtension map, which putLocalExtra creates on the first write.
 */
package app.im.util

import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.RedPacketAttachment
import com.dalsalor.zero.bean.im.RedPacketSystemAttachment
import com.dalsalor.zero.bean.im.TeamExtension
import com.dalsalor.zero.bean.im.UserExtension
import com.dalsalor.zero.main.im.helper.IMManager
import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import app.chat.helper.TeamMessageFilter
import app.util.StringUtils

// ==================== 文件顶层工具函数 ====================

private fun teamUpdateText(fromAccount: String, attachment: UpdateTeamAttachment): String {
    // Only the AllMute field produces text, and every other updated field is skipped, so an update
    // without AllMute yields an empty string. The value is cast to TeamAllMuteModeEnum: Cancel
    // reads as lifting the mute, and any other mode reads as muting everyone.
    val builder = StringBuilder()
    for ((field, value) in attachment.updatedFields) {
        when (field) {
            TeamFieldEnum.AllMute -> {
                if (value as TeamAllMuteModeEnum == TeamAllMuteModeEnum.Cancel) {
                    builder.append("取消群全员禁言")
                } else {
                    builder.append("群全员禁言")
                }
            }
            else -> {}
        }
    }
    return builder.toString()
}

fun senderDisplayName(info: UserInfo?, message: IMMessage?): String {
    // When info is null the raw fromAccount is shown, so message must be non-null in that case.
    // Otherwise the current user's own account reads as "你" and anyone else is shown by name.
    return if (info == null) message!!.fromAccount
    else if (IMManager.getInstance().isCurrentAccount(info.account)) "你" else info.name
}

// ==================== IMMessage 扩展 ====================

fun <T> IMMessage.getLocalExtra(key: String): T? {
    // Returns null when the map is absent or the key is missing. The cast to T is unchecked, so a
    // wrong T only fails where the caller uses the value as that type.
    return if (localExtension == null) null else localExtension[key] as T?
}

val IMMessage.senderNick: String
    get() {
        // Prefers the nick carried on the message. Only when that is empty does it look up the
        // sender, and it returns an empty string if no user info is found.
        return if (StringUtils.isNotEmpty(fromNick)) {
            fromNick
        } else {
            IMManager.getInstance().getUserInfo(fromAccount)?.name ?: ""
        }
    }

fun IMMessage.isNotification(): Boolean {
    return msgType === MsgTypeEnum.notification
}

val IMMessage.notificationText: String
    get() {
        if (isNotification()) {
            // Branches are chosen by position in this list rather than by named constant, so
            // reordering visibleNotificationTypes changes which text each type gets. A type that
            // is not in the list falls through to an empty string.
            val visibleNotificationTypes = TeamMessageFilter.visibleNotificationTypes
            val type: NotificationType = (attachment as NotificationAttachment).type
            val index = visibleNotificationTypes.indexOf(type)
            if (index >= 0) {
                val notifyType = visibleNotificationTypes[index]
                // Positions 0, 1 and 5 all produce the same welcome text listing the target
                // accounts.
                if (notifyType == visibleNotificationTypes[0] || notifyType == visibleNotificationTypes[1]) {
                    // -- 成员入群
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "欢迎" + joinAccountNames(targets) + "进群"
                } else if (notifyType == visibleNotificationTypes[2]) {
                    // -- 群有添加管理员操作
                    val senderName = senderDisplayName(findUserInfo(fromAccount), this)
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "${senderName}添加${joinAccountNames(targets)}为群管理员"
                } else if (notifyType == visibleNotificationTypes[3]) {
                    // -- 群有踢人操作
                    val senderName = senderDisplayName(findUserInfo(fromAccount), this)
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "${senderName}把${joinAccountNames(targets)}踢出群"
                } else if (notifyType == visibleNotificationTypes[4]) {
                    // -- 群有转让群主操作
                    val senderName = senderDisplayName(findUserInfo(fromAccount), this)
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "${senderName}把${joinAccountNames(targets)}设置为群主"
                } else if (notifyType == visibleNotificationTypes[5]) {
                    // -- 群有新成员入群
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "欢迎" + joinAccountNames(targets) + "进群"
                } else if (notifyType == visibleNotificationTypes[6]) {
                    // -- 群有移除管理员操作
                    val senderName = senderDisplayName(findUserInfo(fromAccount), this)
                    val targets: List<String> = (attachment as MemberChangeAttachment).targets
                    return "${senderName}移除${joinAccountNames(targets)}的管理员身份"
                } else if (notifyType == visibleNotificationTypes[7]) {
                    // -- 群已解散
                    return senderDisplayName(findUserInfo(fromAccount), this) + "解散了群聊"
                } else if (notifyType == visibleNotificationTypes[8]) {
                    // -- 成员主动退群
                    return senderDisplayName(findUserInfo(fromAccount), this) + "退出群"
                } else if (notifyType == visibleNotificationTypes[9]) {
                    // -- 群成员禁言
                    val attachment = attachment as MuteMemberAttachment
                    val targets: List<String> = attachment.targets
                    val accountNames = joinAccountNames(targets)
                    // The attachment's isMute flag chooses between the mute and unmute wording,
                    // and only the targets are named.
                    return if (attachment.isMute) "${accountNames}被管理员禁言"
                    else "${accountNames}被管理员解除禁言"
                } else if (notifyType == visibleNotificationTypes[10]) {
                    // -- 群信息修改
                    return teamUpdateText(fromAccount, attachment as UpdateTeamAttachment)
                }
            }
        } else if (attachment is RedPacketSystemAttachment) {
            val attachment = attachment as RedPacketSystemAttachment
            // Text is produced only when the current user sent the red packet; any other claim
            // gives an empty string. If the receiver's info can't be found, the name carried in
            // the attachment is used instead.
            if (IMManager.getInstance().isCurrentAccount(attachment.senderAccount)) {
                if (IMManager.getInstance().isCurrentAccount(attachment.receiverAccount)) {
                    return "你领取了自己发的红包"
                }
                val receiver = IMManager.getInstance().getUserInfo(attachment.receiverAccount)
                return if (receiver == null) "${attachment.receiverName}领取了你发的红包"
                else "${receiver.name}领取了你发的红包"
            }
            return ""
        }
        return ""
    }

fun findUserInfo(account: String): NimUserInfo? {
    // Asks the SDK's UserService for the account's info and returns null when it has none.
    return NIMClient.getService(UserService::class.java).getUserInfo(account)
}

val IMMessage.previewText: String
    get() {
        // A red-packet attachment overrides any content. An ATAttachment's msg is used only when
        // content is empty.
        if (attachment is RedPacketAttachment) return "【红包】"
        if (StringUtils.isEmpty(content) && attachment is ATAttachment) {
            return (attachment as ATAttachment).msg
        }
        return content ?: ""
    }

val RecentContact.recentPreview: String
    get() {
        return content ?: ""
    }

val Team.teamExtension: TeamExtension
    get() {
        // An empty extServer gives a default TeamExtension, and so does a parse that returns null.
        return if (StringUtils.isEmpty(extServer)) TeamExtension()
        else GsonUtils.fromJson(extServer, TeamExtension::class.java) ?: TeamExtension()
    }

val NimUserInfo.userExtension: UserExtension
    get() {
        // Follows the same fallback as teamExtension, applied to the user's extension string.
        return if (StringUtils.isEmpty(extension)) UserExtension()
        else GsonUtils.fromJson(extension, UserExtension::class.java) ?: UserExtension()
    }

fun joinAccountNames(account: List<String>): String {
    // Joins display names with commas and no spaces. For example, accounts [a, b, c], where b is
    // the current user and c is unknown, give "nameA,你,c", and an empty list gives "". An account
    // without user info is shown raw even if it is the current account, because the null check
    // comes first.
    val builder = StringBuffer()
    var i = 0
    var len = account.size
    while (i <= len - 1) {
        // i is advanced before use, so account[i - 1] is the current element and i < size tells
        // whether another element follows and needs a comma.
        i++
        var userInfo = findUserInfo(account[i - 1])
        val result = if (userInfo == null) {
            account[i - 1]
        } else if (IMManager.getInstance().isCurrentAccount(account[i - 1])) {
            "你"
        } else {
            userInfo.name
        }
        if (i < account.size) {
            builder.append("$result,")
        } else {
            builder.append(result)
        }
        len = account.size
    }
    return builder.toString()
}

fun IMMessage.putLocalExtra(key: String, value: Any) {
    // On the first write a new map holding just this entry is assigned to the message. Later
    // writes put into the map that localExtension returns.
    if (localExtension == null) {
        val map = HashMap<String, Any>()
        map[key] = value
        localExtension = map
    } else {
        val extension: MutableMap<String, Any> = localExtension
        extension[key] = value
    }
}

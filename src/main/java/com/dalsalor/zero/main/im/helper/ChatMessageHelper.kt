/*
 * Connects one chat session, given by id and type, to the NIM SDK and exposes its events as
 * LiveData for a lifecycle owner. Construction reads the current user's team role and mute flag
 * and registers receive, revoke and user-info observers, which stay attached until
 * unregisterObservers is called. While the owner is not RESUMED, incoming events are buffered in
 * pending lists and then flushed on resume. Older history is paged through queryOlderMessages,
 * which can fall back once to pullHistory on the server, and both post to messagesResult. Sending
 * first checks a mute flag that is kept current from mute notifications.
 */
package com.dalsalor.zero.main.im.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.chat.helper.TeamMessageFilter
import app.chat.helper.TeamRepository
import app.im.util.isNotification
import app.util.ListUtils
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.ReplayBean
import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.IMMessageFilter
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import java.io.File

class ChatMessageHelper(
    val lifecycleOwner: LifecycleOwner,
    val id: String,
    val type: SessionTypeEnum
) {
    /**
     * Shared by the lifecycle hooks and the history queries; the send and revoke paths look up the
     * service again instead.
     */
    private var msgService = NIMClient.getService(MsgService::class.java)
    /**
     * Set the first time queryOlderMessages falls back to the server, so that fallback happens at
     * most once per helper.
     */
    private var fetchedHistory = false

    /**
     * Receives every page result from queryOlderMessages and pullHistory, both successes and
     * failures, while messagesLiveData below carries only live incoming messages.
     */
    val messagesResult = MutableLiveData<BaseDataModel<List<IMMessage>>>()
    val messagesLiveData = MutableLiveData<List<IMMessage>>()
    val revokedLiveData = MutableLiveData<List<IMMessage>>()
    val userInfoLiveData = MutableLiveData<List<NimUserInfo>>()

    /**
     * Hold events that arrive while the owner is not RESUMED; the onResume hook posts and clears
     * them.
     */
    private val pendingNewMessages = mutableListOf<IMMessage>()
    private val pendingRevoked = mutableListOf<IMMessage>()
    private val pendingUserInfos = mutableListOf<NimUserInfo>()

    /**
     * Defaults used when TeamRepository has no member record for the current account; init
     * overwrites them otherwise, and memberType is passed to TeamMessageFilter on every list.
     */
    private var memberType: TeamMemberType = TeamMemberType.Normal
    /**
     * Checked by sendMessage2 before sending and updated by updateMuteState whenever a mute
     * notification names the current account.
     */
    private var muted: Boolean = false

    private val messageObserver = Observer<List<IMMessage>> { list ->
        if (ListUtils.isEmpty(list)) return@Observer
        // The whole batch is accepted or dropped based on the first message's session id.
        if (list[0].sessionId != id) return@Observer
        val filtered = TeamMessageFilter.filterMessages(list, memberType)
        if (ListUtils.isEmpty(filtered)) return@Observer
        // Runs before the lifecycle check so the mute flag updates even when delivery is deferred.
        updateMuteState(filtered)
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            messagesLiveData.postValue(filtered)
        } else {
            pendingNewMessages.addAll(filtered)
        }
    }

    private val userInfoObserver = Observer<List<NimUserInfo>> { list ->
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            userInfoLiveData.postValue(list)
        } else {
            pendingUserInfos.addAll(list)
        }
    }

    private val revokeObserver = Observer<RevokeMsgNotification> { notification ->
        val message = notification.message
        // Both the id and the session type must match, because an id alone can belong to a
        // different kind of session.
        if (message.sessionId == id && message.sessionType == type){
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                revokedLiveData.postValue(listOf(message))
            } else {
                pendingRevoked.add(message)
            }
        }
    }

    private class UserInfoCallback(
        private val data: MutableLiveData<NimUserInfo>
    ) : RequestCallback<List<NimUserInfo>> {
        /**
         * Only the first user info is posted; a failure or exception leaves the LiveData with no
         * value.
         */
        override fun onSuccess(p0: List<NimUserInfo>?) {
            if (ListUtils.isNotEmpty(p0)) {
                data.postValue(p0?.get(0))
            }
        }

        override fun onFailed(p0: Int) {
        }

        override fun onException(p0: Throwable?) {
        }
    }

    private class SendMessageCallback(
        private val data: MutableLiveData<BaseDataModel<IMMessage>>,
        private val message: IMMessage,
        private val helper: ChatMessageHelper
    ) : RequestCallback<Void> {
        override fun onSuccess(p0: Void?) {
            data.postValue(BaseDataModel.onSuccess(message))
        }

        /**
         * The team-wide mute check comes first and overrides any error code. Error code 13004 gets
         * its own message, and every other code is appended to a generic message; for example, 500
         * on a team that is not fully muted yields the generic text ending in "-500".
         */
        override fun onFailed(p0: Int) {
            val team = TeamRepository.getTeam(helper.id)
            if (team != null && team.isAllMute) {
                data.postValue(BaseDataModel.onFail("当前群已全员禁言，无法发送"))
            } else if (p0 == 13004) {
                data.postValue(BaseDataModel.onFail("发送失败，您已被禁言"))
            } else {
                data.postValue(BaseDataModel.onFail("发送失败,请稍后再试-" + p0, p0))
            }
        }

        override fun onException(p0: Throwable?) {
            data.postValue(BaseDataModel.onFail("发送失败-系统错误"))
        }
    }

    /**
     * Bridges the SDK callback to a suspended coroutine; each path resumes exactly once, and
     * onFailed passes an empty message along with the code.
     */
    private class RevokeMessageCallback(
        private val cont: Continuation<BaseDataModel<Void>>
    ) : RequestCallback<Void> {
        override fun onSuccess(p0: Void?) {
            cont.resume(BaseDataModel.onSuccess(null))
        }

        override fun onFailed(p0: Int) {
             cont.resume(BaseDataModel.onFail("", p0))
        }

        override fun onException(exception: Throwable) {
            cont.resume(BaseDataModel.onFail(exception.message))
        }
    }

    private class RemoveMemberCallback(
        private val cont: Continuation<BaseDataModel<Void>>
    ) : RequestCallback<Void> {
        override fun onSuccess(p0: Void?) {
            cont.resume(BaseDataModel.onSuccess(null))
        }

        override fun onFailed(p0: Int) {
             cont.resume(BaseDataModel.onFail("", p0))
        }

        override fun onException(exception: Throwable) {
            cont.resume(BaseDataModel.onFail(exception.message))
        }
    }

    private class MuteMemberCallback(
        private val cont: Continuation<BaseDataModel<Any>>
    ) : RequestCallback<Void> {
        override fun onSuccess(p0: Void?) {
            cont.resume(BaseDataModel.onSuccess(null))
        }

        override fun onFailed(p0: Int) {
            cont.resume(BaseDataModel.onFail("", p0))
        }

        /**
         * Unlike the two callbacks above, this one takes a nullable throwable and falls back to an
         * empty message.
         */
        override fun onException(p0: Throwable?) {
            cont.resume(BaseDataModel.onFail(p0?.message ?: ""))
        }
    }

    // Leaves member join/leave notifications out of pulled history.
    private class TeamNotificationFilter : IMMessageFilter {
        /**
         * The cast and !! assume that every notification message carries a NotificationAttachment.
         */
        override fun shouldIgnore(message: IMMessage): Boolean {
            if (message.isNotification()) {
                val notificationAttachment = message.attachment as NotificationAttachment?
                val type = notificationAttachment!!.type
                return type == NotificationType.InviteMember
                        || type == NotificationType.PassTeamApply
                        || type == NotificationType.AcceptInvite
                        || type == NotificationType.KickMember
                        || type == NotificationType.LeaveTeam
            }
            return false
        }
    }

    init {
        // Reads the current account's membership in this session id so that the role filter and
        // the mute guard start from the server-side state.
        val member = TeamRepository.getTeamMember(id, IMManager.instance.currentAccount)
        if (member != null) {
            memberType = member.type
            muted = member.isMute
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeObserver, true)
        NIMClient.getService(UserServiceObserve::class.java).observeUserInfoUpdate(userInfoObserver, true)
        registerLifecycleObserver()
    }

    /**
     * Called from init. The hooks hold the lists and the service, and they flush buffered events
     * and tell the SDK which session is in the foreground.
     */
    fun registerLifecycleObserver() {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (ListUtils.isNotEmpty(pendingNewMessages)) {
                    // A copy is posted because postValue delivers later on the main thread, and
                    // the clear on the next line would otherwise empty the delivered list.
                    messagesLiveData.postValue(ArrayList(pendingNewMessages))
                    pendingNewMessages.clear()
                }
                if (pendingRevoked.isNotEmpty()) {
                    revokedLiveData.postValue(ArrayList(pendingRevoked))
                    pendingRevoked.clear()
                }
                if (pendingUserInfos.isNotEmpty()) {
                    userInfoLiveData.postValue(ArrayList(pendingUserInfos))
                    pendingUserInfos.clear()
                }
                // Set on each resume and reset on pause, so the SDK sees this session as the
                // chatting one only while the screen is resumed.
                msgService.setChattingAccount(id, type)
            }

            override fun onPause(owner: LifecycleOwner) {
                msgService.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
            }
        })
    }

    fun queryOlderMessages(message: IMMessage, pageSize: Int = 30) {
        // The page size is capped at 30, so a request for 50 fetches 30 while a request for 10
        // fetches 10. The anchor message itself is one of the bounds for the query.
        msgService.queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, pageSize.coerceAtMost(30), true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(p0: List<IMMessage>?) {
                    if (p0 == null || ListUtils.isEmpty(p0)) {
                        // Nothing stored locally: pull once from the server if the anchor is our own join notice
                        if (!fetchedHistory && isTargetingSelf(message)) {
                            fetchedHistory = true
                            pullHistory(message, 30)
                        } else {
                            messagesResult.postValue(BaseDataModel.onSuccess(p0))
                        }
                        return
                    }
                    val filtered = TeamMessageFilter.filterMessages(p0, memberType)
                        .filter { it.status != MsgStatusEnum.fail }
                    if (ListUtils.isEmpty(filtered)) {
                        // When filtering removes every message on the page, the query repeats from
                        // the page's first message with the default size, so the caller still gets
                        // a non-empty page or the end of history.
                        queryOlderMessages(p0[0])
                        return
                    }
                    messagesResult.postValue(BaseDataModel.onSuccess(filtered))
                    // Runs after posting, so the page is shown without waiting for missing user
                    // profiles.
                    checkUserInfo(filtered)
                }

                override fun onException(p0: Throwable?) {
                    messagesResult.postValue(BaseDataModel.onFail(p0?.message ?: ""))
                }

                override fun onFailed(p0: Int) {
                    messagesResult.postValue(BaseDataModel.onFail("", p0))
                }
            })
    }

    fun sendTextMessage(text: String, replayBean: ReplayBean?): LiveData<BaseDataModel<IMMessage>> {
        // Builds a custom message with an at-mention attachment whenever AtManager holds mentions;
        // otherwise it sends plain text.
        val message = if (AtManager.aitMap.isNotEmpty()) {
            MessageBuilder.createCustomMessage(
                id,
                type,
                text,
                ATAttachment(AtManager.buildAtJson(text), text)
            )
        } else {
            MessageBuilder.createTextMessage(id, type, text)
        }
        return sendMessage2(message, replayBean)
    }

    fun sendImageMessage(path: String, replayBean: ReplayBean?): LiveData<BaseDataModel<IMMessage>> {
        val message = MessageBuilder.createImageMessage(
            id,
            type,
            File(path),
            File(path).name
        )
        return sendMessage2(message, replayBean)
    }

    /**
     * Returns its own LiveData per send, so each caller observes only its own result.
     */
    fun sendMessage2(message: IMMessage, replayBean: ReplayBean?): LiveData<BaseDataModel<IMMessage>> {
        val data = MutableLiveData<BaseDataModel<IMMessage>>()
        // Fails locally, without contacting the SDK, when the tracked mute flag is set.
        if (muted) {
            data.postValue(BaseDataModel.onFail("发送失败，您已被禁言"))
            return data
        }
        // A reply target is stored as JSON under the replay_message key, and every message also
        // gets the os extension.
        replayBean?.let { putRemoteExtension(message, "replay_message", GsonUtils.toJson2(it)) }
        putRemoteExtension(message, "os", "1")
        NIMClient.getService(MsgService::class.java)
            .sendMessage(message, false)
            .setCallback(SendMessageCallback(data, message, this))
        return data
    }

    /**
     * Suspends until the SDK callback resumes the coroutine; there is no timeout, so the caller
     * waits as long as the SDK takes to answer.
     */
    suspend fun revokeMessage2(message: IMMessage): BaseDataModel<Void> {
        return suspendCoroutine { cont ->
            NIMClient.getService(MsgService::class.java)
                .revokeMessage(message, null, null, true, null, null)
                .setCallback(RevokeMessageCallback(cont))
        }
    }

    suspend fun removeMember(account: String): BaseDataModel<Void> {
        return suspendCoroutine { cont ->
            NIMClient.getService(TeamService::class.java).removeMembers(id, listOf(account))
                .setCallback(RemoveMemberCallback(cont))
        }
    }

    /**
     * The remove argument is passed through unchanged as the third argument of muteTeamMember.
     */
    suspend fun muteMember(account: String, remove: Boolean): BaseDataModel<Any> {
        return suspendCoroutine { cont ->
            NIMClient.getService(TeamService::class.java).muteTeamMember(id, account, remove)
                .setCallback(MuteMemberCallback(cont))
        }
    }

    /**
     * A locally cached profile is posted right away; only a cache miss goes to the server through
     * UserInfoCallback.
     */
    fun fetchUserInfo2(account: String): LiveData<NimUserInfo> {
        val result = MutableLiveData<NimUserInfo>()
        val cached = NIMClient.getService(UserService::class.java).getUserInfo(account)
        if (cached != null) {
            result.postValue(cached)
        } else {
            NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
                .setCallback(UserInfoCallback(result))
        }
        return result
    }

    fun pullHistory(message: IMMessage, count: Int) {
        // Pulls older messages from the server before the anchor, skipping join and leave notices
        // through TeamNotificationFilter.
        msgService.pullMessageHistoryExType(
            message,
            0,
            count,
            QueryDirectionEnum.QUERY_OLD,
            null,
            true,
            false,
            TeamNotificationFilter()
        ).setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(p0: List<IMMessage>?) {
                if (p0 == null || ListUtils.isEmpty(p0)) {
                    messagesResult.postValue(BaseDataModel.onSuccess(p0))
                    return
                }
                var result: List<IMMessage> = TeamMessageFilter.filterMessages(p0, memberType)
                // Sorted by time in ascending order, so the oldest message comes first.
                result = result.sortedWith { m1, m2 -> compareTime(m1, m2) }
                checkUserInfo(result)
                messagesResult.postValue(BaseDataModel.onSuccess(result))
            }

            override fun onException(p0: Throwable?) {
                messagesResult.postValue(BaseDataModel.onFail(p0?.message ?: ""))
            }

            override fun onFailed(p0: Int) {
                messagesResult.postValue(BaseDataModel.onFail("", p0))
            }
        })
    }

    fun checkUserInfo(messages: List<IMMessage>) {
        // Runs in the owner's lifecycle scope, so the check is cancelled once the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val missingAccounts = mutableListOf<String>()
            // Collects each sender that has no local profile, once per sender; messages from A, B
            // and A, with only A unknown, yield [A].
            messages.forEach {
                if (NIMClient.getService(UserService::class.java).getUserInfo(it.fromAccount) == null
                    && !missingAccounts.contains(it.fromAccount)) {
                    missingAccounts.add(it.fromAccount)
                }
            }
            if (missingAccounts.isNotEmpty()) {
                // The callback ignores its result, so this call does not post the fetched profiles
                // itself.
                NIMClient.getService(UserService::class.java).fetchUserInfo(missingAccounts)
                    .setCallback(object : RequestCallback<List<NimUserInfo>> {
                        override fun onSuccess(p0: List<NimUserInfo>?) {}
                        override fun onFailed(p0: Int) {}
                        override fun onException(p0: Throwable?) {}
                    })
            }
        }
    }

    /**
     * Returns only the sign of the difference, which avoids converting a long time gap to Int;
     * times of 1000 and 2500 give a diff of -1500 and a result of -1.
     */
    private fun compareTime(o1: IMMessage, o2: IMMessage): Int {
        val diff = o1.time - o2.time
        return if (diff == 0L) 0 else if (diff < 0) -1 else 1
    }

    /**
     * Must be called by the owner when it is done with the helper, because construction registers
     * these three observers with the SDK.
     */
    fun unregisterObservers() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeObserver, false)
        NIMClient.getService(UserServiceObserve::class.java).observeUserInfoUpdate(userInfoObserver, false)
    }

    /**
     * Empties the message and revoke buffers; buffered user infos are kept.
     */
    fun clearPending() {
        pendingNewMessages.clear()
        pendingRevoked.clear()
    }

    fun putRemoteExtension(message: IMMessage, key: String, value: String) {
        val ext = message.remoteExtension
        // Creates a new map when the message has no extension yet; otherwise the key is put into
        // the existing map, replacing any earlier value for that key.
        if (ext == null) {
            val map = HashMap<String, Any>()
            map[key] = value
            message.remoteExtension = map
        } else {
            ext[key] = value
        }
    }

    /**
     * True only for invite or accept-invite notifications whose targets include the current
     * account.
     */
    private fun isTargetingSelf(message: IMMessage): Boolean {
        if (!message.isNotification()) return false
        val attachment = message.attachment as NotificationAttachment
        if (attachment.type == NotificationType.AcceptInvite || attachment.type == NotificationType.InviteMember) {
            val targets = (attachment as MemberChangeAttachment).targets
            for (target in targets) {
                if (IMManager.instance.isCurrentAccount(target)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Scans the batch in order, so the last mute notification that targets the current account
     * decides the flag.
     */
    private fun updateMuteState(messages: List<IMMessage>) {
        for (m in messages) {
            if (m.isNotification()) {
                val attachment = m.attachment as NotificationAttachment
                if (attachment.type == NotificationType.MuteTeamMember) {
                    val muteAttachment = m.attachment as MuteMemberAttachment?
                    for (account in muteAttachment!!.targets) {
                        if (IMManager.instance.isCurrentAccount(account)) {
                            muted = muteAttachment.isMute
                        }
                    }
                }
            }
        }
    }
}

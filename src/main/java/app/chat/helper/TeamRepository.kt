/*
 * Wraps team and message calls of the NIM SDK as suspend functions that report failure as a value,
 * not an exception. Each suspend function starts an asynchronous request and hands its
 * Continuation to a matching RequestCallback class. That callback resumes it once with a result or
 * a fallback: false, an error code, null, an empty list or a failed BaseDataModel. getTeamMember
 * and getTeam instead call the SDK's blocking queries directly.
 */
package app.chat.helper

import com.dalsalor.zero.bean.base.BaseDataModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object TeamRepository {

    /**
     * 删除群最近会话并清空本地聊天记录
     */
    suspend fun deleteTeamSession(sessionId: String): Boolean = suspendCoroutine {
        // The recent contact is deleted only locally; DeleteSessionCallback clears the local
        // history after this deletion succeeds.
        NIMClient.getService(MsgService::class.java)
            .deleteRecentContact(sessionId, SessionTypeEnum.Team, DeleteTypeEnum.LOCAL, false)
            .setCallback(DeleteSessionCallback(sessionId, it))
    }


    /**
     * Resumes with 0 on success, the SDK error code on failure and -1 on an exception.
     */
    suspend fun quitTeam2(teamId: String): Int = suspendCoroutine {
        NIMClient.getService(TeamService::class.java)
            .quitTeam(teamId)
            .setCallback(QuitTeamCallback(it))
    }


    /**
     * Blocking query that returns without suspending; accountId is passed through to the SDK
     * unchanged, even when null.
     */
    fun getTeamMember(id: String, accountId: String?): TeamMember? {
        return NIMClient.getService(TeamService::class.java).queryTeamMemberBlock(id, accountId)
    }


    /**
     * Resumes with null when the request fails or throws, and also when the SDK delivers a null
     * team.
     */
    suspend fun fetchTeam(teamId: String): Team? = suspendCoroutine {
        NIMClient.getService(TeamService::class.java)
            .queryTeam(teamId)
            .setCallback(FetchTeamCallback(it))
    }

    fun getTeam(teamId: String): Team? {
        return NIMClient.getService(TeamService::class.java).queryTeamBlock(teamId)
    }

    suspend fun fetchTeamMembers(teamId: String): List<TeamMember>
            = suspendCoroutine {
        // Failure and exception both resume with an empty list, so an empty result looks the same
        // as a request that did not succeed.
        NIMClient.getService(TeamService::class.java)
            .queryMemberList(teamId)
            .setCallback(FetchMembersCallback(it))
    }

    /**
     * 设置群消息提醒开关
     */
    suspend fun muteTeam2(teamId: String, notifyType: TeamMessageNotifyTypeEnum): BaseDataModel<Boolean> = suspendCoroutine {
        // The SDK failure code is not passed on: onFailed always reports -1 with the message
        // "failed".
        NIMClient.getService(TeamService::class.java)
            .muteTeam(teamId, notifyType)
            .setCallback(MuteTeamCallback(it))
    }

    class DeleteSessionCallback(
        private val sessionId: String,
        private val continuation: Continuation<Boolean>
    ) : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            // Runs only after the recent contact was deleted; the result of the clear is not
            // checked before resuming with true.
            NIMClient.getService(MsgService::class.java)
                .clearChattingHistory(sessionId, SessionTypeEnum.Team, false)
            continuation.resume(true)
        }

        override fun onException(exception: Throwable?) {
            continuation.resume(false)
        }

        override fun onFailed(code: Int) {
            continuation.resume(false)
        }
    }


    /**
     * 退出群
     */
    class QuitTeamCallback(private val continuation: Continuation<Int>) : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            continuation.resume(0)
        }

        override fun onFailed(code: Int) {
            continuation.resume(code)
        }

        /**
         * Unlike onFailed, an exception carries no code, so -1 is used in its place.
         */
        override fun onException(exception: Throwable) {
            continuation.resume(-1)
        }
    }


    class FetchTeamCallback(private val continuation: Continuation<Team?>) : RequestCallback<Team> {
        /**
         * The SDK may pass a null team here, and it is forwarded as is.
         */
        override fun onSuccess(team: Team?) {
            continuation.resume(team)
        }

        override fun onFailed(code: Int) {
            continuation.resume(null)
        }

        override fun onException(exception: Throwable) {
            continuation.resume(null)
        }
    }

    class FetchMembersCallback(private val continuation: Continuation<List<TeamMember>>)
        : RequestCallback<List<TeamMember>> {
        override fun onSuccess(param: List<TeamMember>) {
            continuation.resume(param)
        }

        override fun onFailed(code: Int) {
            continuation.resume(emptyList())
        }

        override fun onException(exception: Throwable?) {
            continuation.resume(emptyList())
        }
    }

    class MuteTeamCallback(private val continuation: Continuation<BaseDataModel<Boolean>>) : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            continuation.resume(BaseDataModel.onSuccess(true))
        }

        override fun onFailed(code: Int) {
            continuation.resume(BaseDataModel.onFail("failed", -1))
        }

        override fun onException(exception: Throwable) {
            // The exception message may be null, and it is passed into the failed model unchanged.
            continuation.resume(BaseDataModel.onFail(exception.message, -1))
        }
    }
}

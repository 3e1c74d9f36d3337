/*
 * Backs a group chat settings screen. Each public action launches an IO coroutine on
 * viewModelScope, calls TeamRepository or IMManager, and posts the outcome to one of four LiveData
 * fields for the UI to observe. getSettingData builds one GroupSettingBean from the local team,
 * its sorted in-team members, a non-robot member count and a room detail fetched over HTTP. That
 * HTTP callback is turned into a suspend call through pendingRoomDetail, guarded by synchronizing
 * on this view model, so a newer request resumes the older one with null.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.http.observer.ResponseObserver
import app.chat.helper.TeamMemberComparator
import app.chat.helper.TeamRepository
import app.im.util.getStringRes
import app.im.util.teamExtension
import app.im.util.userExtension
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.GroupSettingBean
import com.dalsalor.zero.bean.im.TeamDetailBean
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.main.im.helper.IMManager
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 群设置ViewModel
 */
class GroupChatSettingViewModel : BaseViewModel() {

    /**
     * Gets code -1 with a system error message when the team cannot be fetched, otherwise code 0
     * with the assembled settings.
     */
    val settingLiveData = MutableLiveData<BaseDataModel<GroupSettingBean>>()

    val silentUpdateResult = MutableLiveData<BaseDataModel<Boolean>>()

    val clearRecordResult = MutableLiveData<Boolean>()

    /**
     * Receives -1 when no account is logged in, 802 when the current user is the owner (quitTeam2
     * is then not called), otherwise whatever quitTeam2 returns.
     */
    val exitResult = MutableLiveData<Int>()

    /**
     * Continuation of the room-detail request now waiting for a reply; it is read and replaced
     * only under synchronized(this).
     */
    private var pendingRoomDetail: Continuation<TeamDetailBean?>? = null

    /**
     * 清空聊天记录
     */
    fun clearRecord(teamId: String, isSilentClear: Boolean = false) {
        // isSilentClear only hides the LiveData result; the "clear_chat_record" EventBus post
        // still fires whenever deletion succeeds.
        viewModelScope.launch(Dispatchers.IO) {
            val result = TeamRepository.deleteTeamSession(teamId)
            if (!isSilentClear) {
                clearRecordResult.postValue(result)
            }
            if (result) {
                EventBus.getDefault().post(teamId, "clear_chat_record")
            }
        }
    }

    /**
     * 退出群
     */
    fun exitGroup(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val account = IMManager.getInstance().currentAccount
            if (account == null) {
                exitResult.postValue(-1)
                return@launch
            }
            val teamMember = TeamRepository.getTeamMember(teamId, account)
            // A member that is not found counts as not the owner, so the quit proceeds.
            if (teamMember?.type == TeamMemberType.Owner) {
                //群主退群
                exitResult.postValue(802)
                return@launch
            }
            val result = TeamRepository.quitTeam2(teamId)
            exitResult.postValue(result)
        }
    }

    /**
     * 加载群信息
     */
    fun getSettingData(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataModel = BaseDataModel<GroupSettingBean>()
            val teamData = TeamRepository.fetchTeam(teamId)
            if (teamData == null) {
                dataModel.code = -1
                dataModel.message = R.string.system_error.getStringRes()
                settingLiveData.postValue(dataModel)
                return@launch
            }
            // Members no longer in the team are dropped before both the count and the preview.
            val teamMembers = TeamRepository.fetchTeamMembers(teamId).filter { it.isInTeam }
                .sortedWith(TeamMemberComparator())
            val memberTotalCount = countNonRobotMembers(teamId, teamMembers)
            // 前5个成员（非机器人）
            val teamMemberList = teamMembers.asSequence()
                .take(20)
                .map { TeamMemberBean(it) }
                .filter {
                    !it.isRobot
                }
                .take(5)
                .toList()

            // A null detail leaves the notice title, content and rule null instead of failing the
            // whole load.
            val teamDetailBean = getTeamDetail(teamId)

            dataModel.code = 0
            // The silent flag is true only for Mute; every other notify type maps to false.
            dataModel.data = GroupSettingBean(
                teamData.icon,
                teamData.name,
                memberTotalCount,
                teamMemberList,
                teamDetailBean?.roomNoticeVo?.title,
                teamDetailBean?.roomNoticeVo?.content,
                teamDetailBean?.roomRule,
                teamData.messageNotifyType == TeamMessageNotifyTypeEnum.Mute
            )
            settingLiveData.postValue(dataModel)

        }
    }

    private suspend fun getTeamDetail(teamId: String): TeamDetailBean? =
        suspendCoroutine { continution ->
            val map = HashMap<String, Any>()
            map["tid"] = teamId
            val httpServer = BTApp.getInstances().httpServer
            httpServer.getRoomDetail(setGetParams(map))
                .subscribe(ResponseObserver<BaseDataModel<TeamDetailBean>>().apply {
                    onSubscribe {
                        // The previous request under the same key is disposed first, so only the
                        // latest one stays subscribed.
                        subscriptionMap["yunXinImApp/getRoomDetail"]?.dispose()
                        subscriptionMap["yunXinImApp/getRoomDetail"] = it
                        // The older continuation is taken out under the lock before it is resumed,
                        // so any later callback of its own fails takeRoomDetail and cannot resume
                        // it a second time.
                        val earlier = synchronized(this@GroupChatSettingViewModel) {
                            pendingRoomDetail.also { pendingRoomDetail = continution }
                        }
                        earlier?.resume(null)
                    }
                    onSuccess {
                        // Resumes with the data only when code is 0; any other code yields null.
                        if (takeRoomDetail(continution)) continution.resume(
                            if (it.code == 0) {
                                it.data
                            } else {
                                null
                            }
                        )
                    }
                    onError {
                        if (takeRoomDetail(continution)) continution.resume(null)
                    }
                })

        }

    /**
     * Returns true only for the caller whose continuation is still pending, and clears it, so each
     * continuation is resumed at most once; resuming it twice would throw.
     */
    private fun takeRoomDetail(continuation: Continuation<TeamDetailBean?>): Boolean =
        synchronized(this) {
            if (pendingRoomDetail === continuation) {
                pendingRoomDetail = null
                true
            } else {
                false
            }
        }

    private fun countNonRobotMembers(teamId: String, teamMembers: List<TeamMember>): Int {
        val teamExtension =
            TeamRepository.getTeam(teamId)?.teamExtension?.robotNumber
        // Subtracts the stored robot count with no lower bound: 30 in-team members with
        // robotNumber 4 give 26.
        if (teamExtension != null) {
            return teamMembers.size - teamExtension
        }
        // Falls back to checking each user's extension; on any exception it returns the full size,
        // robots included.
        return try {
            IMManager.getInstance().getUserInfoList(teamMembers.map { it.account })
                .count { !it.userExtension.isRobot }
        } catch (e: Exception) {
            teamMembers.size
        }
    }

    /**
     * 修改群聊消息免打扰
     */
    fun updateMessageSilent(teamId: String, silent: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unmuting always sets All, not any other notify type.
            val newType = if (silent) {
                TeamMessageNotifyTypeEnum.Mute
            } else {
                TeamMessageNotifyTypeEnum.All
            }
            val result = TeamRepository.muteTeam2(teamId, newType)
            silentUpdateResult.postValue(result)
        }
    }


}

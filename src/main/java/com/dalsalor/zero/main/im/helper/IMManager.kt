/*
 * Keeps the NetEase IM login in step with the app's user data and exposes login status, recent
 * contacts and pending @ mentions through LiveData and plain getters. Call init to register the
 * custom attachment parser and setup to wait for the SDK's main-process init. When init succeeds,
 * user data is observed: present credentials trigger login while idle or failed, and null user
 * data logs out after a completed login. A successful login records the account, then registers
 * the recent-contact and incoming-message observers and loads recent contacts. Incoming messages
 * fill a per-session map of @ mentions, which callers read and clear.
 */
package com.dalsalor.zero.main.im.helper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chat.helper.LoginHelper
import app.util.LogUtils
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.CustomAttachParser
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.main.im.enums.IMStatus
import com.dalsalor.zero.manager.UserManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * ClassName:IMManager
 * Description:IM 管理
 */
class IMManager private constructor() {

    // 当前登录云信的账号
    var currentAccount: String? = null
        private set

    // 登录状态
    val statusLiveData = MutableLiveData<IMStatus>()

    /**
     * Falls back to LOGIN_IDLE until a value has been posted. Because setStatus uses postValue,
     * this can still return the previous status until the main thread applies the new one.
     */
    val status get() = statusLiveData.value ?: IMStatus.LOGIN_IDLE

    val recentContactsLiveData = MutableLiveData<List<RecentContact>>()

    // 最近联系人监听
    private val recentContactObserver = object : Observer<List<RecentContact>> {
        override fun onEvent(recentContacts: List<RecentContact>?) {
            // A null list from the SDK is posted unchanged.
            recentContactsLiveData.postValue(recentContacts)
        }
    }

    // 消息监听
    private val messageObserver = object : Observer<List<IMMessage>> {
        override fun onEvent(messages: List<IMMessage>) {
            recordAtMessages(messages)
        }
    }

    // 按会话记录的AT消息
    private val pendingAtMessages = HashMap<String, IMMessage>()

    private class InitObserver<T> constructor(
        val manager: IMManager
    ) : Observer<Boolean> {
        // Only a true result starts observing user data; false or null results are only logged.
        override fun onEvent(aBoolean: Boolean?) {
            if (aBoolean == true) {
                manager.observeUserLiveData()
            }
            LogUtils.info("IMManager", "IMManager status $aBoolean")
        }
    }

    // 注册消息监听
    private fun registerObservers() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(messageObserver, true)

        queryRecentContacts()
    }

    fun init(context: Application) {
        // Custom messages (@, red packet, red packet taken) are parsed by the app's own parser; the
        // SDK starts in setup, after the privacy consent.
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser)
    }

    private fun observeUserLiveData() {
        UserManager.getInstance().getUserDataLiveData()
            .observeForever { userData -> onUserDataChanged(userData) }
    }

    private fun onUserDataChanged(userData: UserData?) {
        if (userData != null) {
            // Both accid and imToken must be non-empty, and login starts only from LOGIN_IDLE or
            // LOGIN_FAILED. Repeated user-data updates during LOGIN_START or after LOGIN_COMPLETE
            // therefore do not log in again.
            if ((status == IMStatus.LOGIN_IDLE || status == IMStatus.LOGIN_FAILED) && StringUtils.isNotEmpty(userData.accid) && StringUtils.isNotEmpty(userData.imToken)) {
                login(userData.accid, userData.imToken)
            }
        } else {
            // Logout runs only after a completed login. If user data turns null while a login is
            // still pending, the login callback's own getUserData check undoes that login.
            if (status == IMStatus.LOGIN_COMPLETE) {
                setStatus(IMStatus.LOGIN_IDLE)
                unregisterObservers()
                // Clearing the mentions and the account keeps the next account from seeing @
                // messages recorded for this one.
                pendingAtMessages.clear()
                currentAccount = null
                NIMClient.getService(AuthService::class.java).logout()
                LogUtils.info("IMManager", "IMManager logout")
            }
        }
    }

    fun setup() {
        // User data is observed (and the IM login started) once the SDK reports its main process
        // initialised.
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult(InitObserver<Boolean>(this), true)
    }

    /**
     * Only custom messages with an ATAttachment count. Every message in the batch that mentions
     * this account or "all" is considered, whichever session it belongs to.
     */
    private fun recordAtMessages(messages: List<IMMessage>) {
        for (message in messages) {
            // Skips every message that is not a custom message carrying an ATAttachment.
            if (message.msgType != MsgTypeEnum.custom || message.attachment !is ATAttachment) {
                continue
            }
            var containsAt = false
            val infoList =
                AtManager.parseAtMessages(message.attachment as ATAttachment)
            for (info in infoList) {
                // For example, with currentAccount "u1" and parsed accounts "u2" and "all", the
                // "all" entry sets containsAt.
                if (isCurrentAccount(info.account) || info.account == "all") {
                    containsAt = true
                    break
                }
            }
            // Only the first matching message per session is kept. Later mentions in that session
            // are ignored until removeAtMessage clears it.
            if (containsAt && !pendingAtMessages.containsKey(message.sessionId)) {
                pendingAtMessages[message.sessionId] = message
            }
        }
    }

    /**
     * Also returns true when both values are null, for example after logout.
     */
    fun isCurrentAccount(account: String?) = (currentAccount == account)

    /**
     * 获取是否有该联系人的At消息
     */
    fun getAtMessage(id: String): Pair<Boolean, IMMessage?> {
        // The map's values are non-null, so the Boolean is true exactly when the message is
        // non-null.
        return Pair(pendingAtMessages.containsKey(id), pendingAtMessages[id])
    }

    /**
     * 移除At消息
     */
    fun removeAtMessage(id: String) {
        pendingAtMessages.remove(id)
    }

    // 反注册消息监听
    private fun unregisterObservers() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(messageObserver, false)

        // Posts an empty list so observers drop the previous account's contacts.
        recentContactsLiveData.postValue(emptyList())
    }

    private fun setStatus(status: IMStatus) {
        // Uses postValue, so it can be called from SDK callback threads; the new value reaches
        // observers later, on the main thread.
        statusLiveData.postValue(status)
    }

    private fun login(id: String, token: String, imCallback: ((Boolean) -> Unit)? = null) {
        setStatus(IMStatus.LOGIN_START)
        val loginInfo = LoginInfo(id, token)
        LoginHelper.login2(loginInfo) { isSuccess ->
            if (isSuccess) {
                // Handles user data that was cleared while the login was in flight: the SDK
                // session is dropped and the status returns to idle, so a later login can start.
                if (UserManager.getInstance().getUserData() == null) {
                    NIMClient.getService(AuthService::class.java).logout()
                    imCallback?.invoke(false)
                    setStatus(IMStatus.LOGIN_IDLE)
                    return@login2
                }
                // The account is set before observers are registered, so @ checks on incoming
                // messages compare against it.
                currentAccount = id
                imCallback?.invoke(true)
                setStatus(IMStatus.LOGIN_COMPLETE)
                EmojiXmlLoader.INSTANCE.loadEmojiXml(BTApp.getContext(), "emoji/emoji.xml")
                // Also triggers the initial recent-contacts query.
                registerObservers()
            } else {
                imCallback?.invoke(false)
                setStatus(IMStatus.LOGIN_FAILED)
            }
        }
    }

    fun autoLogin(callback: ((Boolean) -> Unit)? = null) {
        // In any other status, or when accid or imToken is empty, nothing happens and the callback
        // is never invoked. Without user data, only the status is reset to idle.
        if (status == IMStatus.LOGIN_IDLE || status == IMStatus.LOGIN_FAILED) {
            UserManager.getInstance().getUserData()?.run {
                if (StringUtils.isNotEmpty(accid) && StringUtils.isNotEmpty(imToken)) {
                    login(accid, imToken, callback)
                }
            } ?: run {
                setStatus(IMStatus.LOGIN_IDLE)
            }
        }
    }

    private class TeamListCallback constructor(private val continuation: Continuation<List<Team>>) :
        RequestCallback<List<Team>> {

        /**
         * Failures and exceptions resolve to an empty list, so callers cannot tell an error apart
         * from having no teams.
         */
        override fun onSuccess(param: List<Team>) {
            continuation.resume(param)
        }

        override fun onFailed(code: Int) {
            continuation.resume(emptyList())
        }

        override fun onException(exception: Throwable) {
            continuation.resume(emptyList())
        }
    }

    suspend fun queryTeamList(): List<Team> {
        // Suspends until the SDK callback resumes the continuation.
        return suspendCoroutine {
            NIMClient.getService(TeamService::class.java).queryTeamList()
                .setCallback(TeamListCallback(it))
        }
    }

    private fun queryRecentContacts() {
        // Any error posts an empty list, so observers always receive a result for this query.
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onException(error: Throwable?) {
                    recentContactsLiveData.postValue(emptyList())
                }

                override fun onFailed(code: Int) {
                    recentContactsLiveData.postValue(emptyList())
                }

                override fun onSuccess(param: List<RecentContact>) {
                    recentContactsLiveData.postValue(param)
                }
            })
    }

    fun getUserInfo(account: String): NimUserInfo? {
        // 从本地拿
        return NIMClient.getService(UserService::class.java)
            .getUserInfo(account)
    }

    fun getUserInfoList(accounts: List<String>): List<NimUserInfo> {
        // 从本地拿
        return NIMClient.getService(UserService::class.java)
            .getUserInfoList(accounts)
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so exactly one instance is created on first
         * access.
         */
        private val INSTANCE: IMManager by lazy {
            IMManager()
        }

        /**
         * The getter is named instance() for Java callers. It returns the same object as
         * getInstance().
         */
        @get:JvmName("instance")
        val instance: IMManager
            get() = INSTANCE

        fun getInstance(): IMManager = INSTANCE
    }
}

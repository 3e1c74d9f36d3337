/*
 * Wraps a team member for display. Building the bean looks up the member's IM user profile once
 * and parses the profile's JSON extension with Gson, and the getters only read those two results.
 * isManager is the one property that reads the member's type directly.
 */
package com.dalsalor.zero.bean.im

import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService

/**
 * 群成员列表的一行，昵称、头像和扩展字段取自该成员的 IM 用户资料
 */
class TeamMemberBean(val member: TeamMember) {

    /**
     * Looked up once, when the bean is built; if it returns null, name and avatar fall back to
     * empty strings and isRobot is false.
     */
    private val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(member.account)

    /**
     * A missing or empty extension gives null here and is never passed to Gson.
     */
    private val extension: UserExtension? =
        userInfo?.extension?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, UserExtension::class.java) }

    val name: String
        get() = userInfo?.name ?: ""

    val avatar: String
        get() = userInfo?.avatar ?: ""

    val isRobot: Boolean
        get() = extension?.isRobot == true

    //群主或管理员
    val isManager: Boolean
        get() = member.type == TeamMemberType.Owner || member.type == TeamMemberType.Manager
}

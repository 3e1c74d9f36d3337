package com.dalsalor.zero.bean.im

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team

/**
 * @Description 讨论组数据的封装
 */
data class TeamBean(
    val team: Team, // 讨论组信息
    var contact: RecentContact? = null // 最近的消息
)

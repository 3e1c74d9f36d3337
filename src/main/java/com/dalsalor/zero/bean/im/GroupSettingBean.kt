package com.dalsalor.zero.bean.im

/**
 * 群设置页数据
 */
data class GroupSettingBean(
    val icon: String?,
    val name: String?,
    val memberCount: Int,
    val memberList: List<TeamMemberBean>,
    val noticeTitle: String?,
    val noticeContent: String?,
    val roomRule: String?,
    //消息免打扰
    val isSilent: Boolean?
)

package com.dalsalor.zero.bean.im

/**
 * @Description 讨论组详细信息Bean
 */
data class TeamDetailBean(
    val roomNoticeVo: NoticeBean? = null,
    val createTime: Int = 0,
    val currentMember: Int = 0,
    val icon: String = "",
    val id: Int = 0,
    val isEnter: Int = 0,
    val name: String = "",
    val owner: String = "",
    val roomDescription: String = "",
    val roomRule: String = "",
    val subjectStatus: Int = 0,
    val teamMemberLimit: Int = 0,
    val tid: String = ""
)

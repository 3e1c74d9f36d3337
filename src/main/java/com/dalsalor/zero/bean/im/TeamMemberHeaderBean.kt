package com.dalsalor.zero.bean.im

/**
 * 群成员分组标题：@ 所有人，* 群主和管理员，# 其他，以及各字母
 */
data class TeamMemberHeaderBean(
    val groupInitial: String,
    val groupSize: Int = 0
)

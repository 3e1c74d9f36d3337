package com.dalsalor.zero.bean.im

/**
 * 群聊快捷工具栏的一项
 */
data class ToolBean(
    var title: String = "",
    var icon: String = "",
    //0 群公告，其他按 JumpKit 跳转
    var linkType: Int = 0,
    var jumpurl: String = "",
    var subjectType: Int = 0
)

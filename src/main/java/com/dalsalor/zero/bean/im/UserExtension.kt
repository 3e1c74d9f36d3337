package com.dalsalor.zero.bean.im

/**
 * IM 用户资料的扩展字段（NimUserInfo.extension 中的 json）
 */
data class UserExtension(
    //头像框
    var headImg: String = "",
    //勋章
    var medalImg: String = "",
    var isRobot: Boolean = false
)

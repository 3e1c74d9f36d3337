package com.dalsalor.zero.bean.userinfo

/**
 * 会员等级信息
 */
data class UserExperienceBean(
    //头像框
    var headFrameImg: String? = null
)

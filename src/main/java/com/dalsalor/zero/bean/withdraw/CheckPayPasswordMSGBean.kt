package com.dalsalor.zero.bean.withdraw

/**
 * 支付密码短信验证结果，athToken 用于设置新密码
 */
data class CheckPayPasswordMSGBean(
    var athToken: String = ""
)

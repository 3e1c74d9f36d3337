package com.dalsalor.zero.bean.withdraw

/**
 * 支付密码校验结果，authToken 用于设置新密码
 */
data class CheckPayPasswordBean(
    var authToken: String = ""
)

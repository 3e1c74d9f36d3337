/*
 * Carries a register check flag; needCheck is true only when regCheck equals 1.
 */
package com.dalsalor.zero.bean.login

/**
 * @Description: 注册校验接口返回Javabean
 */
data class RegisterCheckBean(
    var regCheck: Int
) {
    fun needCheck() = regCheck == 1
}

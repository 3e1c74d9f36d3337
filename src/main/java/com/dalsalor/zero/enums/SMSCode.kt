/*
 * Each verification-code purpose carries the integer type sent with its request.
 */
package com.dalsalor.zero.enums

/**
 * 短信验证码用途（接口字段 type）
 */
enum class SMSCode(val type: Int) {
    PHONE_LOGIN(1),
    MODIFY_PHONE(6),
    MODIFY_PASSWORD(3),
    RESET_PAY_PASSWORD(4)
}

/*
 * Constant names are lowercase, so name() yields "phone" or "pwd".
 */
package com.dalsalor.zero.bean.userinfo

/**
 * 验证当前手机号的目的：换绑手机号 / 修改密码
 */
enum class CheckType {
    phone,
    pwd
}

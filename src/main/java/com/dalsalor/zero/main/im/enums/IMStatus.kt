/*
 * The four stages of the IM login state.
 */
package com.dalsalor.zero.main.im.enums

/**
 * 云信登录状态
 */
enum class IMStatus {
    LOGIN_IDLE,
    LOGIN_START,
    LOGIN_COMPLETE,
    LOGIN_FAILED
}

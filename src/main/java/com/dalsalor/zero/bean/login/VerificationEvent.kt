/*
 * Holds a verification result with its ticket; success means ret equals 0.
 */
package com.dalsalor.zero.bean.login

data class VerificationEvent(
    var ret: Int = 0,
    var ticket: String = "",
    var appid: String = "",
    var bizState: String = "",
    var randStr: String = "",
) {
    fun isVerifySuccess(): Boolean = ret == 0
}

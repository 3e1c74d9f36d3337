/*
 * Wraps a single token string, which defaults to empty.
 */
package com.dalsalor.zero.bean.sdklogin

data class TokenData(
    var token: String = ""
)

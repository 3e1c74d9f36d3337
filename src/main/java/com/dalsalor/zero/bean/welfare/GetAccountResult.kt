/*
 * Holds account and nickname strings plus an isRecentLogin flag defaulting to false.
 */
package com.dalsalor.zero.bean.welfare

data class GetAccountResult(var isRecentLogin: Boolean = false, var account: String, var nickName: String)

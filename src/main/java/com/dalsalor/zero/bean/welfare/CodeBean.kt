/*
 * Every property has a default, so `CodeBean()` yields empty strings and a zero status.
 */
package com.dalsalor.zero.bean.welfare

data class CodeBean(
        val giftCode: String = "",
        val status: Int = 0,
        val giftDescription: String = "")

/*
 * Pairs a numeric spread type code with its display name.
 */
package com.dalsalor.zero.bean.global

data class SpreadChannelBean(
    val spreadType: Int = 0,
    val spreadTypeName: String = ""
)

/*
 * Carries a nickname, text or image content, an image detail URL and an id.
 */
package com.dalsalor.zero.bean.im

/**
 * Every field is nullable and mutable, and defaults to an empty string.
 */
data class ReplayBean(
    var nickName: String? = "",
    var txtContent: String? = "",
    var imgContent: String? = "",
    var imgDetailUrl: String? = "",
    var id: String? = ""
)

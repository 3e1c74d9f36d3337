/*
 * Immutable holder pairing a user's post content and star rating with one game's details and tags.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.bean.details.GameTagListBean

/**
 * Every property has a default, so construction needs no arguments; fileType defaults to 1 and
 * isBtGame to 2.
 */
data class HomeContentRecommendBean(
    val nickname: String = "",
    val headImg: String = "",
    val starNum: Float = 0F,
    val content: String = "",
    val fileType: Int = 1,
    val img: List<String> = emptyList(),
    val video: String = "",
    val gameId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = "",
    val playersNum: String = "",
    val score: Double = 0.0,
    val tagList: List<String> = emptyList(),
    val gameTagList: List<GameTagListBean> = emptyList(),
    val linkType: Int = 0,
    val commentId: Int = 0,
    val isBtGame: Int = 2,
)

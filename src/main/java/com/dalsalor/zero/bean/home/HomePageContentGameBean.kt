/*
 * Carries the game shown in a home page card: icon, name, score, tags and an optional
 * recommendation, each with a default.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.bean.details.GameTagListBean

data class HomePageContentGameBean constructor(
    val isBtGame: Int = 2,
    val playersNum: String = "",
    val recommendVo: HomeGameRecommendBean? = null,
    val gameIcon: String = "",
    val gameName: String = "",
    val gameId: Int = 0,
    val score: Double = 0.0,
    val tagList: List<String> = emptyList(),
    val gameTagList: List<GameTagListBean> = emptyList(),
)

/*
 * Carries one home banner's data: the linked game (icon, name, score, tags), link target fields,
 * and media as images or video. Missing values default to empty strings, zeros, empty lists, or a
 * null recommendVo.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.bean.details.GameTagListBean

data class BannerDetailBean(
    val id: String = "",
    //游戏图标链接
    val gameIcon: String = "",
    val gameId: String = "",
    //游戏名
    val gameName: String = "",
    //是否是bt游戏
    val isBtGame: Int = 0,
    val jumpurl: String = "",
    val linkType: Int = 0,
    //开服时间文本描述
    val openServerTimeStr: String = "",
    //评分
    val score: Double = 0.0,
    //游戏标签
    val tagList: List<String> = emptyList(),
    val gameTagList: List<GameTagListBean> = emptyList(),
    val recommendVo: HomeGameRecommendBean? = null,
    val imagesType: Int = 0,
    val images: String = "",
    val video: String = "",
    val title: String = ""
)

package com.dalsalor.zero.bean.search

import com.dalsalor.zero.bean.details.GameTagListBean

/**搜索热门游戏类。
 * */
data class SearchPopularGameBean(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameTagList: List<GameTagListBean> = emptyList(),
    val iconUrl: String = "",
    val isFirst: Int = 0,
    val isRecommend: Int = 0,
    val isBtGame: Int = 0,
    val score: Double = 0.0,
    val serviceTime: String = "",
    val tagList: List<String> = emptyList()
)

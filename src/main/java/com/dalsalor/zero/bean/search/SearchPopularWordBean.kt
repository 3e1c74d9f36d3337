package com.dalsalor.zero.bean.search

/**搜索热门词类。
 * */
data class SearchPopularWordBean(
    val gameid: Int = 0,
    val hotWord: String = ""
)

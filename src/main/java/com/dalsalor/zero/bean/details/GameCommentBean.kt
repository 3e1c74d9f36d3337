/*
 * Data for the game review page, also used as the header row of the comment list. Server fields
 * hold the totals, score, star breakdown, a page of comments and the user's own comment. The
 * @Transient fields are page view state, which serialization skips.
 */
package com.dalsalor.zero.bean.details

import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.main.game.helper.CommentType

/**
 * 游戏评价页数据，同时作为评论列表的头部
 */
data class GameCommentBean(
    var commentTotal: Int = 0,
    var dataPage: PageData<GameCommentResultBean> = PageData(),
    //是否可以评论
    var canComment: Boolean = false,
    var score: Double = 0.0,
    var scoreDesc: String = "",
    var starVos: List<StarVos> = emptyList(),
    //自己的评论
    var selfComment: GameCommentResultBean? = null
) {
    @Transient
    var selectedOrderType: OrderType? = null

    @Transient
    var selectedCommentType: CommentType? = null

    @Transient
    var showFilter: Boolean = false

    @Transient
    var showHeader: Boolean = false

    @Transient
    var showEmpty: Boolean = false

    @Transient
    var testGame: Boolean = false

    //0 完成 1 加载中 2 加载失败
    @Transient
    var loadingStatus: Int = 0
}

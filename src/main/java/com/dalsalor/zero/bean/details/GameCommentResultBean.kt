/*
 * One comment row; replies in dataList use this same shape. showAllContent is view state that
 * serialization skips.
 */
package com.dalsalor.zero.bean.details

/**
 * 游戏评论（评论列表的一行，回复也用这一结构）
 */
data class GameCommentResultBean(
    var id: Int = 0,
    var memberid: String = "",
    var nickname: String = "",
    var headImg: String = "",
    var content: String = "",
    //图片地址，多张以逗号分隔
    var img: String = "",
    var video: String = "",
    //1 图片 2 视频
    var fileType: Int = 0,
    var starNum: Float = 0F,
    var likeNum: String = "0",
    //自己是否点赞 0否 1是
    var likeSelf: Int = 0,
    var replyNum: Int = 0,
    //被回复人昵称
    var replyNickname: String = "",
    //官方回复
    var isOfficial: Boolean = false,
    var createTime: String = "",
    //回复列表
    var dataList: List<GameCommentResultBean> = emptyList()
) {
    //内容是否展开
    @Transient
    var showAllContent: Boolean = false

    /**
     * True only when likeSelf is exactly 1; any other value counts as not liked.
     */
    val isLikeSelf: Boolean
        get() = likeSelf == 1
}

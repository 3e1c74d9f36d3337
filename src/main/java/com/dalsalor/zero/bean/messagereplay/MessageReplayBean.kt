/*
 * A comment with a nested page of replies, each reply using this same type.
 */
package com.dalsalor.zero.bean.messagereplay

import com.dalsalor.zero.bean.base.PageData

/**
 * 评论详情及其回复
 */
data class MessageReplayBean(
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
    //评论类型
    var type: Int = 0,
    var likeNum: String = "0",
    //自己是否点赞 0否 1是
    var likeSelf: Int = 0,
    var replyNum: Int = 0,
    var replyNickname: String = "",
    var createTime: String = "",
    //回复分页
    var dataPage: PageData<MessageReplayBean> = PageData()
) {
    /**
     * This is a transient view flag that serialization skips, so server JSON does not fill it.
     */
    @Transient
    var showEmpty: Boolean = false

    /**
     * Only likeSelf 1 counts as liked; 0 and any unexpected value read as not liked.
     */
    fun praiseSelf(): Boolean = likeSelf == 1
}

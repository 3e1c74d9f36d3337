/*
 * Topic detail; pic and backgroundColor are nullable, unlike the other strings, which default to
 * empty. The two @Transient loading flags are page state that serialization skips.
 */
package com.dalsalor.zero.bean.details

/**
 * 专题详情
 */
data class GameTopicBean(
    var id: Int = 0,
    var title: String = "",
    var details: String = "",
    var pic: String? = null,
    var videoPath: String = "",
    //2 视频
    var spreadType: Int = 0,
    var type: Int = 0,
    //背景色，不带#
    var backgroundColor: String? = null,
    //自己是否点赞 0否 1是
    var praiseType: Int = 0,
    //点赞数
    var likeShow: Int = 0,
    //评论开关 1开启
    var commentStatus: Int = 0,
    var commentTotal: Int = 0,
    var contentList: List<ContentListBean> = emptyList()
) {
    @Transient
    var loadFinish: Boolean = false

    @Transient
    var imgLoadingFinish: Boolean = false
}

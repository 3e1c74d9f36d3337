package com.dalsalor.zero.bean.message

/**
 * 消息跳转参数
 */
data class ActionBean(
    var url: String = "",
    //专题id
    var link_id: Int = 0,
    var gameid: Int = 0,
    var gameName: String? = null,
    //0 详情 1 返利 2 礼包 3 开服 4 代金券
    var gametab: Int = 0,
    var commentId: Int = 0,
    var relationId: String = "",
    var objId: String = "",
    //交易消息：2 出售 3 收藏 其他 购买
    var objType: Int = 0
)

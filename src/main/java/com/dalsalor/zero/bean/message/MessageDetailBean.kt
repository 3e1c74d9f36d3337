package com.dalsalor.zero.bean.message

/**
 * 消息详情及点击后的跳转
 */
data class MessageDetailBean(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var action: Action = Action()
) {
    /**
     * 1 网页 2 专题 3 游戏详情的某个标签 4 评论回复 5 写评论 6 交易记录
     */
    data class Action(
        var type: Int = 0,
        var args: ActionBean? = null
    )
}

package com.dalsalor.zero.bean.message

import com.dalsalor.zero.bean.base.PageData

/**
 * 消息分页及各类未读数
 */
data class MessageGroupBean(
    var page: PageData<MessageBean> = PageData(),
    var systemMsgNum: Int = 0,
    var praiseMsgNum: Int = 0,
    var actMsgNum: Int = 0
)

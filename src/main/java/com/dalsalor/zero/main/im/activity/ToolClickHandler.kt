/*
 * Handles a toolbar tool click: linkType 0 opens the group notice page for this team, and any
 * other type is routed through JumpKit with the tool's link fields. Either way the input state is
 * then reset and, when team info exists, the click is logged.
 */
package com.dalsalor.zero.main.im.activity

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.zero.bean.im.ToolBean

class ToolClickHandler(
    private val activity: ChatActivity
) : (ToolBean) -> Unit {
    override fun invoke(tool: ToolBean) {
        // 跳转
        if (tool.linkType == 0) {
            GroupChatNoticeActivity.jump(activity, activity.teamId)
        } else {
            JumpKit.jump(activity, tool.linkType, tool.jumpurl, tool.subjectType)
        }

        // 重置状态
        activity.resetInputState()
        // 统计点击
        activity.teamExtension?.let { extension ->
            GGSMD.impageToolbarClicks(extension.gameName, extension.gameId, tool.title)
        }
    }
}

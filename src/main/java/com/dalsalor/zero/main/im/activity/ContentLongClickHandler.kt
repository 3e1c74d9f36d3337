/*
 * Serves as the action callback for a message's popup: it forwards the chosen action and the
 * message bound at construction to ChatActivity.onLongClick, then dismisses the popup.
 */
package com.dalsalor.zero.main.im.activity

import com.dalsalor.zero.main.im.enums.MessageAction
import com.dalsalor.zero.main.im.view.MessageManagerPopupView
import com.netease.nimlib.sdk.msg.model.IMMessage

class ContentLongClickHandler(
    private val activity: ChatActivity,
    private val message: IMMessage,
    private val popView: MessageManagerPopupView
) : (MessageAction) -> Unit {
    override fun invoke(action: MessageAction) {
        activity.onLongClick(action, message)
        popView.dismiss()
    }
}

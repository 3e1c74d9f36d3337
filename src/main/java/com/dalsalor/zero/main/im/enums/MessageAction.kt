/*
 * Enumerates the actions offered on a chat message, each carrying a display label that
 * getStringRes resolves from string resources once, when the enum class is first initialized.
 */
package com.dalsalor.zero.main.im.enums

import app.im.util.getStringRes
import com.dalsalor.huli.R

enum class MessageAction(val actionName: String) {
    COPY(getStringRes(R.string.copy)),//复制
    WITHDRAW(getStringRes(R.string.withdraw_message)),//撤回
    REPORT(getStringRes(R.string.report)),//举报
    DELETE(getStringRes(R.string.delete)),//删除
    MUTE_ON(getStringRes(R.string.mete_on)),//全员禁言-开
    MUTE_OFF(getStringRes(R.string.mete_off)),//全员禁言-关
    REMOVE_USER(getStringRes(R.string.remove_user)),//移除
    REPLY(getStringRes(R.string.reply)),//回复
}

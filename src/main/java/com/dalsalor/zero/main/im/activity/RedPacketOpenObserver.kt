/*
 * Handles the result of opening a red packet once: on its first emission it detaches itself and
 * hides the loading dialog. Code 2 marks the dialog as received, and a failure shows the message
 * and re-enables the open button. Any other result closes and clears the dialog and opens the
 * detail page. Both the code-2 and success paths mark the message as opened and log a click with
 * flag 1 or 0.
 */
package com.dalsalor.zero.main.im.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.bean.base.BaseDataModel
import com.netease.nimlib.sdk.msg.model.IMMessage

class RedPacketOpenObserver(
    private val data: LiveData<BaseDataModel<Any>>,
    private val activity: ChatActivity,
    private val message: IMMessage,
    private val teamId: String,
    private val redPacketId: String
) : Observer<BaseDataModel<Any>> {

    override fun onChanged(result: BaseDataModel<Any>) {
        // Removing itself first keeps later emissions on the same LiveData from running this
        // handling again.
        data.removeObserver(this)
        activity.hideLoadingDialog()

        // 红包已领取
        if (result.code == 2) {
            activity.redPacketDialog?.setReceived(true)
            activity.teamExtension?.let { ext ->
                GGSMD.impagePacketWindowsOpenClicks(ext.gameName, ext.gameId, 1)
            }
            activity.markRedPacketOpened(message)

        } else if (result.isFail) {
            // 错误提示
            activity.showToast(result.message)
            activity.redPacketDialog?.enableOpenButton()
        } else {
            // 成功领取红包
            activity.redPacketDialog?.dismiss()
            activity.redPacketDialog = null
            activity.teamExtension?.let { ext ->
                GGSMD.impagePacketWindowsOpenClicks(ext.gameName, ext.gameId, 0)
                GGSMD.impageGetpacketRecordViews(ext.gameName, ext.gameId)
            }
            RedPacketDetailActivity.jump(activity, teamId, redPacketId)
            activity.markRedPacketOpened(message)
        }
    }
}

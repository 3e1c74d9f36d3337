/*
 * Handles the red packet data request once: it detaches on the first result. On failure it hides
 * the loading dialog and toasts the message. On success it shows the red packet dialog with the
 * returned data for this message and attachment, then hides the loading dialog.
 */
package com.dalsalor.zero.main.im.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.RedPacketAttachment
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.netease.nimlib.sdk.msg.model.IMMessage

class RedPacketPagObserver(
    private val data: LiveData<BaseDataModel<RedPacketPagBean>>,
    private val activity: ChatActivity,
    private val message: IMMessage,
    private val attachment: RedPacketAttachment
) : Observer<BaseDataModel<RedPacketPagBean>> {

    override fun onChanged(result: BaseDataModel<RedPacketPagBean>) {
        data.removeObserver(this)
        if (result.isFail) {
            activity.hideLoadingDialog()
            activity.showToast(result.message)
            return
        }
        // The dialog is shown before the loading dialog is hidden.
        activity.showRedPacketDialog(message, attachment, result.data)
        activity.hideLoadingDialog()
    }
}

/*
 * Builds a bottom-anchored report dialog whose confirm handler opens a report web page after a
 * login check. The factory fixes sourceType: createCommentReport uses 1 and so the user path,
 * createTeamReport uses 3 and so the team path. The user path refuses when the reported id is the
 * current user's; the team path first asks ChatActivity for an id through queryReportData and
 * builds the URL from the result. Both end in buildReportUrl, which also carries sourceType and
 * sourceId.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.main.im.activity.ChatActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.UserManager
import app.databinding.DialogReportBinding2
import app.im.util.setOnClick
import app.util.LoginHelper
import app.util.ToastUtils

/**
 * 举报弹窗
 */
class ReportDialog private constructor(
    private val context: Context,
    /**
     * 举报来源类型 (1-评论 3-群聊)
     */
    private val sourceType: Int,
    /**
     * 被举报用户id，群聊时为账号
     */
    private val userId: String,
    /**
     * 举报来源id，评论id或群id
     */
    private val sourceId: String
) : BaseFullScreenDialog<DialogReportBinding2>(context) {

    companion object Factory {

        /**
         * 获取评论举报dialog
         */
        fun createCommentReport(context: Context, userId: String, commentId: String): ReportDialog {
            return ReportDialog(context, 1, userId, commentId)
        }


        fun createTeamReport(activity: ChatActivity, account: String, teamId: String): ReportDialog {
            return ReportDialog(activity, 3, account, teamId)
        }
    }

    override fun createBinding() = DialogReportBinding2.inflate(LayoutInflater.from(getContext()))

    override fun getGravity() = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.c.setOnClick {

            // The dialog is dismissed before the login check, so it closes even when the user is
            // not logged in.
            dismiss()
            // 需要登录后才能举报
            if (LoginHelper.checkLogin(getContext())) {
                // Any sourceType other than 3 takes the user path.
                if (sourceType == 3) {
                    reportTeam()
                } else {
                    reportUser()
                }
            }
        }

        binding.b.setOnClick {
            dismiss()
        }
    }

    /**
     * For example sourceType 1, id 42 and sourceId 7 give the query
     * beWhistleBlowingUserid=42&sourceType=1&sourceId=7.
     */
    private fun buildReportUrl(id: String): String {
        return "https://reports.example/inform?beWhistleBlowingUserid=${id}&sourceType=${sourceType}&sourceId=$sourceId"
    }

    /**
     * 跳转H5 举报用户
     */
    private fun reportUser() {
        val saveUserData1 = UserManager.getInstance().getUserData()
        val id = saveUserData1?.id
        // If no user data is loaded, id is null and never equals userId, so the report goes ahead.
        if (userId == id){
            ToastUtils.show(getContext(), "不能举报自己")
            return
        }

        WebActivity.jump(getContext(), buildReportUrl(userId))
    }

    /**
     * 举报群聊
     */
    private fun reportTeam() {
        // Only a ChatActivity supplies queryReportData and the loading UI; from any other context
        // nothing happens.
        if (context !is ChatActivity) {
            return
        }

        context.showLoadingDialog()
        // Observed with the activity as lifecycle owner; the loading dialog shown above is hidden
        // in handleReportResult.
        context.queryReportData(userId).observe(context) {data ->
            handleReportResult(context, this, data)
        }
    }

    private fun handleReportResult(
        chatActivity: ChatActivity,
        dialog: ReportDialog,
        model: BaseDataModel<String>
    ) {
        chatActivity.hideLoadingDialog()
        // Success needs code 0 and non-empty data; that data then replaces userId as the reported
        // id in the URL, otherwise the server message is toasted.
        if (model.code == 0 && !model.data.isNullOrEmpty()) {
            WebActivity.jump(dialog.getContext(), dialog.buildReportUrl(model.data))
        } else {
            chatActivity.showToast(model.message)
        }
    }

}

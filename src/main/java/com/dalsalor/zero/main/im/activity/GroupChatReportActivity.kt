/*
 * Lets a user report one group chat message: jump copies the sender, message id and readable
 * content into the intent, and the screen shows a three-column grid of report reasons from the
 * view model. Tapping a reason leaves only that one selected and stores its id in the view model,
 * and submit is refused until an id is stored. A successful result swaps the edit form for a
 * success panel whose finish button closes the screen.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityGroupChatReportBinding
import app.im.adapter.ReportTypeAdapter
import chat.decoration.GridColumnDecoration
import app.util.ToastUtils
import app.im.util.getColorRes
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.ReportTypeBean
import com.dalsalor.zero.main.im.viewmodel.GroupChatReportViewModel
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class GroupChatReportActivity : BaseBindingActivity<ActivityGroupChatReportBinding>() {

    companion object {

        @JvmStatic
        fun jump(activity: Activity, teamId: String, message : IMMessage) {
            // Only text, image and custom messages carrying an ATAttachment yield content, and
            // every other type sends an empty string; images send their attachment URL rather than
            // text.
            val messageContent = when(message.msgType) {
                MsgTypeEnum.text -> message.content
                MsgTypeEnum.image -> (message.attachment as ImageAttachment).url
                MsgTypeEnum.custom -> {
                    if (message.attachment is ATAttachment) (message.attachment as ATAttachment).msg else ""
                }
                else -> ""
            }

            val intent = Intent(activity, GroupChatReportActivity::class.java)
            intent.putExtra("team_id", teamId)
            intent.putExtra("message_account", message.fromAccount)
            intent.putExtra("message_id", message.uuid)
            intent.putExtra("message_content", messageContent)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<GroupChatReportViewModel>()
    /**
     * Required extra whose !! throws if it is missing, while the three message extras below may be
     * null and are passed on unchanged.
     */
    private val teamId: String by lazy { intent.getStringExtra("team_id")!! }
    private val messageAccount: String? by lazy { intent.getStringExtra("message_account") }
    private val messageId: String? by lazy { intent.getStringExtra("message_id") }
    private val messageContent: String? by lazy { intent.getStringExtra("message_content") }
    private val reportTypes = mutableListOf<ReportTypeBean>()
    private val reportAdapter = ReportTypeAdapter(reportTypes)

    override fun createBinding(): ActivityGroupChatReportBinding {
        return ActivityGroupChatReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
        reportTypes.addAll(viewModel.createReportTypes())
        reportAdapter.notifyDataSetChanged()

        /** 提交举报原因 */
        binding.tvSubmit setOnClick {
            // 未选择举报原因
            if (viewModel.reportType < 0) {
                ToastUtils.show(this, getStringRes(R.string.please_select_report_type_toast))
                return@setOnClick
            }

            // Reaching here means a reason id is stored; the description may be null or empty and
            // is sent as it is.
            val desc = binding.etReportContent.text?.toString()
            viewModel.submitReport(teamId, messageAccount, messageId, messageContent, desc)
        }

        // Only code 0 swaps in the success panel; any other code leaves the form in place so the
        // user can submit again.
        viewModel.resultLiveData.observe(this) { model: BaseModel ->
            if (model.code == 0) {
                binding.clEditReport.visibility = View.GONE
                binding.llReportSuccess.visibility = View.VISIBLE
            } else {
                showToast(model.message)
            }
        }
    }

    override fun initViewProperty() {
        val hint = getStringRes(R.string.please_select_report_type)
        val text = SpannableString(hint)
        // Colours only the first character of the hint, range 0 to 1, so the string must be
        // non-empty or setSpan throws.
        text.setSpan(
            ForegroundColorSpan(getColorRes(R.color.color_ee5251)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvReportTypeTitle.text = text

        binding.rvReportType.apply {
            layoutManager = GridLayoutManager(this@GroupChatReportActivity, 3)
            adapter = reportAdapter
            addItemDecoration(GridColumnDecoration())
        }

        // Walks the whole list once; return@forEachIndexed skips only the current item, so tapping
        // the selected reason again changes nothing. Example: item 0 selected, tap item 2: item 0
        // is cleared and redrawn, then item 2 is selected, its id becomes viewModel.reportType,
        // and it is redrawn.
        reportAdapter.setItemClickListener { position ->
            reportTypes.forEachIndexed { index, reportTypeBean ->
                // 已选择，且当前是选中项，不做任何事
                if (reportTypeBean.isSelected && index == position) return@forEachIndexed
                // 取消选中
                if (reportTypeBean.isSelected) {
                    reportTypeBean.isSelected = false
                    reportAdapter.notifyItemChanged(index)
                }
                // 选中
                if (index == position) {
                    reportTypeBean.isSelected = true
                    viewModel.reportType = reportTypeBean.id
                    reportAdapter.notifyItemChanged(index)
                }
            }
        }

        binding.tvFinishReport setOnClick {
            finish()
        }
    }

}

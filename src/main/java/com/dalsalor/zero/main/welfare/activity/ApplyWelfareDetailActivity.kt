package com.dalsalor.zero.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.client.core.main.welfare.view.AwardView
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.welfare.presenter.AwardPresenter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.ContentDataListBean
import com.dalsalor.zero.bean.welfare.JoinRebateInfoResult
import com.dalsalor.zero.custom.TitleLayout

/**
 * 返利申请详情（activity/applyDetail）：申请信息、处理状态和奖励内容；
 * 状态 7 时可选择奖励（activity/choiceAward），可再次申请时经 activity/applyAgain 检查后进入申请页。
 */
class ApplyWelfareDetailActivity : BaseActivity(), AwardView {

    private val presenter = AwardPresenter()

    private val applyResultId by lazy { intent.getIntExtra(APPLY_RESULT_ID, 0) }

    private var detail: JoinRebateInfoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content first: the base onCreate runs initViewProperty, which looks the views up.
        setContentView(R.layout.activity_apply_welfare_detail)
        presenter.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        findViewById<TitleLayout>(R.id.title_layout)?.apply {
            setTitleText(R.string.rebate_apply_detail)
            setOnTitleListener(object : TitleLayout.OnTitleListener {
                override fun onBackClick() {
                    finish()
                }
            })
        }
        findViewById<TextView>(R.id.tv_reapply)?.setOnClick {
            detail?.let { presenter.loadAwardByOrder(it.baseData.orderId) }
        }
    }

    override fun initData() {
        presenter.loadApplyDetail(applyResultId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun getDetail(model: BaseDataModel<JoinRebateInfoResult>) {
        val data = model.data
        if (model.isFail || data == null) {
            showToast(model.message)
            return
        }
        detail = data
        val base = data.baseData
        findViewById<TextView>(R.id.tv_title)?.text = data.welfareData.title
        findViewById<TextView>(R.id.tv_game_name)?.text = base.gameName
        findViewById<TextView>(R.id.tv_status)?.text = base.orderStatusMsg
        findViewById<TextView>(R.id.tv_info)?.text = listOf(
            base.orderId, base.nickName, base.role, base.server, base.chargeMoney.toString(), base.commitTime
        ).filter { it.isNotEmpty() }.joinToString("\n")
        findViewById<TextView>(R.id.tv_msg)?.text = data.sendMsgData.msg
        findViewById<TextView>(R.id.tv_reapply)?.visibility =
            if (base.showApplyAgain) android.view.View.VISIBLE else android.view.View.GONE
        showContents(data)
    }

    private fun showContents(data: JoinRebateInfoResult) {
        val container = findViewById<LinearLayout>(R.id.ll_contents) ?: return
        container.removeAllViews()
        data.contentDataList.forEach { content ->
            val row = TextView(this)
            row.setPadding(0, 12, 0, 12)
            row.text = "${content.awardTitle}  ${content.award}"
            // Awards are chosen only while the application waits for a choice (status 7).
            if (data.baseData.handleStatus == 7 && content.choiceNum > 0 && content.choiceAward.isNotEmpty()) {
                row.text = "${row.text}  ${getStringRes(R.string.to_choose)}"
                row.setOnClick { showAwardChoice(data, content) }
            }
            container.addView(row)
        }
    }

    private fun showAwardChoice(data: JoinRebateInfoResult, content: ContentDataListBean) {
        val items = content.choiceAward.toTypedArray()
        val checked = BooleanArray(items.size)
        AlertDialog.Builder(this)
            .setTitle(getStringRes(R.string.rebate_choose_award))
            .setMultiChoiceItems(items, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val selected = items.filterIndexed { index, _ -> checked[index] }
                if (selected.isEmpty() || selected.size > content.choiceNum) {
                    showToast(getFormattedString(R.string.rebate_choose_award_max, content.choiceNum))
                    return@setPositiveButton
                }
                presenter.submitChoiceAward(
                    selected, data.baseData.applyResultId, content.welfareContentId,
                    data.welfareData.welfareId, data.welfareData.activityType
                )
            }
            .show()
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * The order may be applied for again: the application form opens with this application's data.
     */
    override fun checkAgain(model: BaseModel) {
        val data = detail ?: return
        val base = data.baseData
        startActivity(Intent(this, CommitWelfareActivity::class.java).apply {
            putExtra("classifygameId", base.classifygameId)
            putExtra("account", base.fanAccount)
            putExtra("type", data.welfareData.activityType)
            putExtra("welfareId", data.welfareData.welfareId)
            putExtra("time", data.welfareData.activityTime)
            putExtra("title", data.welfareData.title)
            putExtra("icon", base.gameIcon)
            putExtra("isApplyAgain", 1)
            putExtra("remark", base.playerRemark)
            putExtra("game_name", base.gameName)
            putExtra("gameId", base.pfgameId)
        })
    }

    override fun selectPrize(model: BaseModel) {
        showToast(model.message)
        presenter.loadApplyDetail(applyResultId)
    }

    companion object {
        private const val APPLY_RESULT_ID = "applyResultId"

        @JvmStatic
        fun jump(context: Context, applyResultId: Int) {
            context.startActivity(Intent(context, ApplyWelfareDetailActivity::class.java).apply {
                putExtra(APPLY_RESULT_ID, applyResultId)
            })
        }
    }
}

/*
 * Shows one rebate activity's title, time span and content, fetched through
 * WelfareViewModel.checkWelfareMsg, and lets a signed-in user open CommitWelfareActivity to apply
 * for it. jump packs the welfare id, game name and game id into the intent; welfareId is read
 * lazily from it, and the title bar shows the game name. initData starts observing
 * welfareMsgResult and then calls loadDetail, and onRetry calls loadDetail again. handleResult
 * keeps the loaded detail in info, which the apply button depends on.
 */
package com.dalsalor.zero.main.welfare.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding.ActivityWelfareDetailBinding
import app.ui.welfare.WelfareViewModel
import app.util.LoginHelper
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.RebateInfoResult
import com.dalsalor.zero.custom.TitleLayout

/**
 * 返利活动详情：标题、活动时间和活动内容（activity/checkWelfareMsg）
 */
class WelfareDetailActivity : BaseBindingActivity<ActivityWelfareDetailBinding>() {

    private val viewModel: WelfareViewModel by viewModels()

    /**
     * 0 when the extra is absent; the same id goes both to checkWelfareMsg and to the application
     * form.
     */
    private val welfareId: Int by lazy { intent.getIntExtra(WELFARE_ID, 0) }
    private var info: RebateInfoResult? = null

    override fun createBinding() = ActivityWelfareDetailBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setTitleText(intent.getStringExtra(GAME_NAME))
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }

            // 申请：the extras the rebate records hand the application form, for a first application.
            override fun onRightClick() {
                // Until a detail has loaded, or after a failed load, info is null and the right
                // button does nothing.
                val data = info ?: return
                if (LoginHelper.checkLogin(this@WelfareDetailActivity)) {
                    startActivity(Intent(this@WelfareDetailActivity, CommitWelfareActivity::class.java)
                        .putExtra("type", data.activityType).putExtra("welfareId", welfareId)
                        .putExtra("time", data.activityTime).putExtra("end_time", data.activityEndTime)
                        .putExtra("title", data.title).putExtra("game_name", intent.getStringExtra(GAME_NAME))
                        .putExtra("scheme", false).putExtra("gameId", intent.getIntExtra(GAME_ID, 0)))
                }
            }
        })
    }

    override fun initData() {
        // Every answer, including those after a retry, reaches handleResult through this observer.
        viewModel.welfareMsgResult.observe(this, ::handleResult)
        loadDetail()
    }

    override fun onRetry() {
        super.onRetry()
        loadDetail()
    }

    private fun loadDetail() {
        showLoadingView()
        viewModel.checkWelfareMsg(welfareId, 0)
    }

    private fun handleResult(model: BaseDataModel<RebateInfoResult>) {
        val data = model.data
        // A failure and a success without data are handled alike: the message is toasted and the
        // error view shown, whose retry leads to onRetry.
        if (model.isFail || data == null) {
            showToast(model.message)
            showErrorView()
            return
        }
        hideLoadingView()
        // Stored only on success, so the apply button always sends the fields of a detail that was
        // actually shown.
        info = data
        binding.tvTitle.text = data.title
        // Start and end are joined with " - " into one line.
        binding.tvTime.text = "${data.activityTime} - ${data.activityEndTime}"
        binding.tvContent.text = data.content
    }

    companion object {
        private const val WELFARE_ID = "welfare_id"
        private const val GAME_NAME = "game_name"
        private const val GAME_ID = "game_id"

        @JvmStatic
        fun jump(context: Context, welfareId: Int, gameName: String?, gameId: Int) {
            Intent(context, WelfareDetailActivity::class.java).apply {
                putExtra(WELFARE_ID, welfareId)
                putExtra(GAME_NAME, gameName)
                putExtra(GAME_ID, gameId)
                context.startActivity(this)
            }
        }
    }
}

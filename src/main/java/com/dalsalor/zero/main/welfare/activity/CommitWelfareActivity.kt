/*
 * Collects a rebate application and submits it through WelfarePresenter in a chain where each
 * server call starts from the callback of the one before. The chain runs commit, then
 * checkApplyInfo, then checkPrice, and ends in commit(model), which closes the screen. Separately,
 * initData loads the game's accounts, which showAccount stores for the picker dialog and may use
 * to preselect one. A loading dialog covers the chain from the first request and is hidden on any
 * error through showErrMsg, or on success. Every step sends currentAccount(), so a pick made in
 * the dialog overrides the account extra.
 */
package com.dalsalor.zero.main.welfare.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.client.core.main.welfare.view.WelfareView
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.welfare.presenter.WelfarePresenter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseActivity
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.CheckApplyInfoResult
import com.dalsalor.zero.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.zero.bean.welfare.CheckPriceResult
import com.dalsalor.zero.bean.welfare.GetAccountResult
import com.dalsalor.zero.bean.welfare.RebateInfoResult
import com.dalsalor.zero.custom.TitleLayout

/**
 * 提交返利申请：选择游戏账号，填写角色名、区服、开服日期、联系方式和备注。
 * 提交顺序：activity/judge → activity/validateAmount → activity/applyWelfare。
 * Extras come from the rebate lists (classifygameId, account, type, welfareId, time, end_time,
 * title, icon, isApplyAgain, activityTimeType, remark, game_name, scheme, gameId).
 */
class CommitWelfareActivity : BaseActivity(), WelfareView {

    private val presenter = WelfarePresenter()

    /**
     * Missing extras read as 0; lazy delays each read until first use, when the intent is
     * available.
     */
    private val welfareId by lazy { intent.getIntExtra("welfareId", 0) }
    private val activityType by lazy { intent.getIntExtra("type", 0) }
    private val isApplyAgain by lazy { intent.getIntExtra("isApplyAgain", 0) }
    private val gameId by lazy { intent.getIntExtra("gameId", 0) }

    private lateinit var tvAccount: TextView
    private lateinit var etRole: EditText
    private lateinit var etServer: EditText
    private lateinit var etDate: EditText
    private lateinit var etContact: EditText
    private lateinit var etRemark: EditText

    /**
     * This stays empty until showAccount runs, and the picker does nothing while it is empty.
     */
    private var accounts: List<GetAccountResult> = emptyList()
    /**
     * While this is null, currentAccount() falls back to the account extra and no nickname is
     * sent.
     */
    private var selectedAccount: GetAccountResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content first: the base onCreate runs initViewProperty, which looks the views up.
        setContentView(R.layout.activity_commit_welfare)
        presenter.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        findViewById<TitleLayout>(R.id.title_layout)?.apply {
            setTitleText(R.string.benefit_application)
            setOnTitleListener(object : TitleLayout.OnTitleListener {
                override fun onBackClick() {
                    finish()
                }
            })
        }
        findViewById<TextView>(R.id.tv_welfare_title)?.text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_game_name)?.text = intent.getStringExtra("game_name")
        // Either side may be missing: with no end_time extra the text ends in " - ".
        findViewById<TextView>(R.id.tv_activity_time)?.text =
            "${intent.getStringExtra("time").orEmpty()} - ${intent.getStringExtra("end_time").orEmpty()}"
        tvAccount = findViewById(R.id.tv_account)!!
        etRole = findViewById(R.id.et_role)!!
        etServer = findViewById(R.id.et_server)!!
        etDate = findViewById(R.id.et_open_server_date)!!
        etContact = findViewById(R.id.et_contact)!!
        etRemark = findViewById(R.id.et_remark)!!
        // A reapply starts from the account of the earlier application.
        tvAccount.text = intent.getStringExtra("account")
        tvAccount.setOnClick { showAccountPicker() }
        findViewById<TextView>(R.id.tv_commit)?.setOnClick { commit() }
    }

    override fun initData() {
        // Without a gameId extra this asks for game 0.
        presenter.loadGameUsers(gameId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun showAccountPicker() {
        if (accounts.isEmpty()) return
        // This uses the same label format as showAccount, so a preselected account and a picked
        // one read alike.
        val names = accounts.map { "${it.nickName}（${it.account}）" }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.welfare_choose_account)
            .setItems(names) { _, which ->
                selectedAccount = accounts[which]
                tvAccount.text = names[which]
            }
            .show()
    }

    /**
     * When neither a pick nor an extra exists, this is "", which commit refuses.
     */
    private fun currentAccount(): String =
        selectedAccount?.account ?: intent.getStringExtra("account").orEmpty()

    /**
     * Step 1: the server checks that this account may apply.
     */
    private fun commit() {
        // Only the account, role and server are required; the date, contact and remark may be
        // empty.
        if (currentAccount().isEmpty() || etRole.text.isNullOrBlank() || etServer.text.isNullOrBlank()) {
            showToast(getStringRes(R.string.welfare_fill_in_all))
            return
        }
        // The dialog stays up across all three requests until showErrMsg or commit(model) hides
        // it.
        showLoadingDialog()
        presenter.judgeApply(welfareId, currentAccount(), etServer.text.toString(), etDate.text.toString())
    }

    override fun showErrMsg(msg: String?) {
        // Every failed step ends here, so the dialog never outlives a broken chain.
        hideLoadingDialog()
        showToast(msg)
    }

    override fun showAccount(model: BaseDataListModel<GetAccountResult>) {
        // A null list is treated as no accounts.
        accounts = model.dataList ?: emptyList()
        // The most recently used account is preselected when none is given.
        if (tvAccount.text.isNullOrEmpty()) {
            accounts.firstOrNull { it.isRecentLogin }?.let {
                selectedAccount = it
                tvAccount.text = "${it.nickName}（${it.account}）"
            }
        }
    }

    override fun checkApplyInfo(model: BaseDataModel<CheckApplyInfoResult>) {
        // Step 2: the recharge amount of the account must reach the activity's threshold.
        presenter.validateAmount(activityType, currentAccount(), etServer.text.toString(), welfareId, etDate.text.toString())
    }

    override fun checkPrice(model: BaseDataModel<CheckPriceResult>) {
        val data = model.data
        // Missing data counts as reached, so only an explicit reach == false stops the chain,
        // through showErrMsg, which also hides the dialog.
        if (data != null && !data.reach) {
            showErrMsg(data.amountMsg)
            return
        }
        // Step 3: the application itself.
        presenter.applyWelfare(
            welfareId.toString(), activityType, currentAccount(), etRole.text.toString(),
            etServer.text.toString(), etContact.text.toString(), isApplyAgain, etRemark.text.toString(),
            false, "", etDate.text.toString(), selectedAccount?.nickName.orEmpty()
        )
    }

    /**
     * This overload is told apart from the private commit() by its parameter, and the returned Int
     * is not read.
     */
    override fun commit(model: BaseDataModel<Int>) {
        hideLoadingDialog()
        showToast(getStringRes(R.string.welfare_commit_success))
        finish()
    }

    override fun uploadImg(model: BaseDataListModel<String>) {
    }

    override fun checkOpenServerTime(result: CheckOpenServerTimeResult) {
    }

    override fun getInfo(model: BaseDataModel<RebateInfoResult>) {
    }
}

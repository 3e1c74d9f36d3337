/*
 * Lists the player's accounts for one game, passed in through the intent by jump, in a two-column
 * grid and gates selling one of them. The account list is fetched on every resume and on retry.
 * Each result fills the header, replaces the shared list behind the adapter and records
 * needUpdatePassword. Tapping an account goes through onChoseAccount, which checks identity
 * verification, age and the password flag in that order. Only when all three pass does it load the
 * sale rules and show them in a dialog whose confirm opens SaleAccountActivity.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityTransactionAccountBinding
import app.databinding.ImageBindingAdapter
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.setOnClick
import chat.decoration.GridSpacingDecoration
import app.util.ListUtils
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.GameAccountBean
import com.dalsalor.zero.bean.transaction.GameUserBean
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.bean.userinfo.CheckType
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.GameUserRuleDialog
import com.dalsalor.zero.dialog.SaleRuleDialog
import com.dalsalor.zero.main.transaction.adapter.TransactionAccountAdapter
import com.dalsalor.zero.main.transaction.viewmodel.TransactionAccountViewModel
import com.dalsalor.zero.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.zero.main.user.activity.SetNewPWDActivity
import com.dalsalor.zero.main.user.activity.VerifyIDActivity

class TransactionAccountActivity : BaseBindingActivity<ActivityTransactionAccountBinding>() {

    private val viewModel by viewModels<TransactionAccountViewModel>()

    /**
     * Set from each successful account load and read by onChoseAccount; it stays false until the
     * first load succeeds.
     */
    private var needUpdatePassword = false

    private val accountList = mutableListOf<GameUserBean>()
    /**
     * The adapter holds this same list instance, so updateAccountData changes it in place rather
     * than replacing it, then notifies the adapter.
     */
    private val accountAdapter = TransactionAccountAdapter(accountList, ::onChoseAccount)

    private val gameLazy = lazy {
        intent.getParcelableExtra<TransactionGameBean>(DATA)
    }

    /**
     * Throws if the activity was started without a TransactionGameBean under DATA, so it must be
     * launched through jump.
     */
    private val game: TransactionGameBean
        get() = gameLazy.value!!

    override fun initData() {
        viewModel.accountResult.observe(this) {
            updateAccountData(it)
        }
    }

    override fun initViewProperty() {
        initRecyclerView()

        binding.tvQuestion.setOnClick {
            showRuleDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes needUpdatePassword after the user comes back
        // from the verification or password screens opened by the dialogs below.
        viewModel.getAccountList(game.gameId)
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.getAccountList(game.gameId)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = accountAdapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
    }

    private fun updateAccountData(model: BaseDataModel<GameAccountBean>) {
        // A failed load shows the error view and leaves the previous list and password flag
        // untouched.
        if (model.isFail) {
            showErrorView()
            showToast(model.message)
            return
        }

        needUpdatePassword = model.data.needUpdatePassword()

        ImageBindingAdapter.bind(binding.ivGameIcon, model.data.gameIcon, null)
        binding.tvGameName.text = model.data.gameName

        accountList.run {
            clear()
            addAll(model.data.gameUserList)
        }
        accountAdapter.notifyDataSetChanged()

        // For example, an empty gameUserList clears the grid and shows the empty state, while one
        // or more accounts just hide the loading view.
        if (accountList.isEmpty()) {
            showEmptyView(
                "暂无可选择小号",
                R.drawable.bg_empty.getDrawableRes()
            )
        } else {
            hideLoadingView()
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context, data: TransactionGameBean) {
            val intent = Intent(context, TransactionAccountActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }

        /**
         * Intent extra key shared by jump and gameLazy.
         */
        const val DATA = "data"
    }

    private fun onChoseAccount(bean: GameUserBean) {
        // The checks run in a fixed order, so an unverified user never reaches the age or password
        // checks, and only the first failing check shows its dialog.
        if (!LoginHelper.isAuth()) {
            //未实名认证和身份证信息
            showAuthenticationDialog()
            // The last argument differs per outcome: 2 here, 3 for the password branch and 1 when
            // the sale is confirmed; the under-age branch records nothing.
            GGSMD.accountTransactionSellChooseButtonCount(game.gameId, game.gameName, 2)
            return
        }

        if (LoginHelper.isUnderAge()) {
            showUnderAgeDialog()
            return
        }

        if (needUpdatePassword) {
            //未修改密码
            showChangePasswordDialog()
            GGSMD.accountTransactionSellChooseButtonCount(game.gameId, game.gameName, 3)
            return
        }

        //弹出规则弹窗
        showSaleRuleDialog(bean)
    }

    private fun showAuthenticationDialog() {
        CommonDialog.Builder(this)
            .setTitle(R.string.identity_authentication.getStringRes())
            .setContent(R.string.please_identity_authentication_hint.getStringRes())
            .setPositive(R.string.go_authentication.getStringRes()) {
                VerifyIDActivity.jump(this, 1)
            }
            .show()
    }

    private fun showChangePasswordDialog() {
        CommonDialog.Builder(this)
            .setTitle(R.string.please_setting_password_or_change_password.getStringRes())
            .setContent(R.string.setting_password_hint.getStringRes())
            .setPositive(R.string.go_setting.getStringRes()) {
                // With a bound phone the user first verifies that phone for a password check;
                // otherwise the new password screen opens directly.
                if (LoginHelper.isPhoneBound()) {
                    AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
                } else {
                    SetNewPWDActivity.jump(this, true, "")
                }
            }
            .show()
    }

    /**
     * 展现交易规则弹窗
     */
    private fun showRuleDialog() {
        GameUserRuleDialog(this).show()
    }

    /**
     * 弹窗让用户选择是否要出售
     * */
    private fun showSaleRuleDialog(bean: GameUserBean) {
        val data = viewModel.loadSellUserDesc()
        // A fresh observer is added on each tap; it removes itself on its first delivery, so each
        // tap handles a single result and no observer stays attached.
        data.observe(this, object : Observer<BaseDataModel<List<String>>> {
            override fun onChanged(it: BaseDataModel<List<String>>) {
                data.removeObserver(this)

                if (it.isFail) {
                    showToast(it.message)
                    return
                }

                // When the rule list is empty or missing, no dialog appears and nothing else
                // happens.
                if (ListUtils.isNotEmpty(it.data)) {
                    SaleRuleDialog(this@TransactionAccountActivity, it.data) {
                        // 跳转编辑信息页面
                        SaleAccountActivity.jump(
                            this@TransactionAccountActivity,
                            bean,
                            game
                        )
                        GGSMD.accountTransactionSellChooseButtonCount(game.gameId, game.gameName, 1)
                    }.show()
                }
            }
        })
    }

    /**
     * 弹窗展示未成年不允许强制转让登录方式
     */
    private fun showUnderAgeDialog() {
        CommonDialog.Builder(this)
            .setTitle(R.string.hint.getStringRes())
            .setContent(R.string.account_transaction_under_age_limit.getStringRes())
            .setPositive(R.string.confirm.getStringRes())
            .clearNegative()
            .show()
    }

    override fun createBinding(): ActivityTransactionAccountBinding {
        return ActivityTransactionAccountBinding.inflate(layoutInflater)
    }
}

/*
 * A withdrawal form: the user enters an amount and a payout account, and after a pay-password
 * dialog the amount, account and password go to WithdrawCashViewModel.withdrawCash. start passes a
 * ProfitWithdrawBean whose balance sets the shown available amount, the "withdraw all" fill and
 * the upper limit. The withdraw button is enabled only while the typed amount parses above 0. A
 * click also checks the amount against the balance and that the account is not blank.
 * observeCashResult, registered in onCreate, keeps the dialog open on failure; on success it
 * closes the dialog, refreshes the user info and finishes.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.databinding.ActivityWithdrawInputBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.profit.viewmodel.WithdrawCashViewModel
import app.ui.withdraw.filter.AmountInputFilter
import app.util.NumberUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.dialog.InputPayPasswordDialog
import com.dalsalor.zero.manager.UserManager

/**
 * 余额提现: an amount (at most two decimals, at most the balance) and the account it is paid
 * to, confirmed with the 6-digit pay password.
 */
class WithdrawInputActivity : BaseBindingActivity<ActivityWithdrawInputBinding>() {

    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun start(context: Context, data: ProfitWithdrawBean) {
            val intent = Intent(context, WithdrawInputActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Non-null once onCreate gets past its first line; the !! reads below depend on that.
     */
    private var withdrawBean: ProfitWithdrawBean? = null

    private val viewModel by viewModels<WithdrawCashViewModel>()

    /**
     * Kept so the result observer can refocus or dismiss the dialog that sent the request.
     */
    private var passwordDialog: InputPayPasswordDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // initData reads withdrawBean, so it is set before super.onCreate; without the extra the
        // activity finishes.
        withdrawBean = intent.getParcelableExtra<ProfitWithdrawBean>(DATA) ?: return finish()
        super.onCreate(savedInstanceState)
        observeCashResult()
    }

    override fun createBinding() = ActivityWithdrawInputBinding.inflate(layoutInflater)

    override fun initData() {
        // !! holds because onCreate finishes before super.onCreate when the extra is missing.
        binding.tvAllowAmount.text = getString(R.string.allow_use_amount, NumberUtils.formatTwoDecimals(withdrawBean!!.balance))
    }

    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })
        binding.etAmount.filters = arrayOf(AmountInputFilter())
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated on every edit: "0.5" enables the button, while "0" or an empty
                // field disables it.
                binding.tvWithdraw.isEnabled = NumberUtils.parseDouble(s?.toString() ?: "") > 0
            }
        })
        binding.tvAllWithdraw.setOnClick {
            binding.etAmount.setText(NumberUtils.formatTwoDecimals(withdrawBean!!.balance))
            // Puts the cursor after the filled amount so further typing appends.
            binding.etAmount.setSelection(binding.etAmount.text.toString().length)
        }
        binding.tvWithdraw.setOnClick {
            val amount = NumberUtils.parseDouble(binding.etAmount.text.toString())
            // Repeats the enable rule at click time; a non-positive amount gives no toast.
            if (amount <= 0) return@setOnClick
            // Example: with a balance of 100, an amount of 100.01 shows the limit toast and an
            // amount of 100 passes.
            if (amount > withdrawBean!!.balance) {
                showToast(getStringRes(R.string.input_exceeds_upper_limit))
                return@setOnClick
            }
            val account = binding.etAccount.text.toString().trim()
            if (account.isEmpty()) {
                showToast(getStringRes(R.string.please_input_withdraw_account))
                return@setOnClick
            }
            showPasswordDialog(amount, account)
        }
        hideLoadingView()
    }

    private fun showPasswordDialog(amount: Double, account: String) {
        val dialog = InputPayPasswordDialog(
            context = this,
            hint = getFormattedString(R.string.withdraw_cash_amount, NumberUtils.formatTwoDecimals(amount))
        ) {
            showLoadingDialog()
            viewModel.withdrawCash(amount, account, it)
        }
        dialog.show()
        // Each withdraw click replaces this reference with its new dialog.
        passwordDialog = dialog
    }

    private fun observeCashResult() {
        viewModel.cashResult.observe(this) {
            hideLoadingDialog()
            // A failure keeps the dialog open for another try at the password.
            if (!it.isSuccess) {
                showToast(it.message)
                // Refocuses only if the user has not closed the dialog in the meantime.
                if (passwordDialog?.isShowing == true) {
                    passwordDialog?.requestFocusDelayed()
                }
                return@observe
            }
            // Success is the only path that closes the password dialog from here.
            passwordDialog?.dismiss()
            showToast(getStringRes(R.string.withdraw_submitted))
            // The balance changed; the balance screen reloads it on resume.
            UserManager.getInstance().fetchUserInfo()
            finish()
        }
    }
}

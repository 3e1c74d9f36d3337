/*
 * Lets the user exchange part of their balance for coins. The record passed in by jump supplies
 * the balance, the exchange rate and the explanatory text. As an amount is typed, a watcher shows
 * the resulting coin amount and enables the confirm button. Confirming checks the amount and asks
 * for the payment password in a dialog, whose callback sends the request through
 * WithdrawViewModel. The observer on withdrawResult then either reports the error and keeps the
 * dialog open for another try, or closes it and moves on to ExchangeResultActivity.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import com.dalsalor.zero.dialog.InputPayPasswordDialog
import app.databinding.ActivityExchangeCurrencyBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.profit.viewmodel.WithdrawViewModel
import app.util.NumberUtils
import app.util.StringUtils

class ExchangeCurrencyActivity : BaseBindingActivity<ActivityExchangeCurrencyBinding>() {

    companion object {
        const val DATA = "data"

        /**
         * 跳转方法
         */
        @JvmStatic
        fun jump(context: Context, data: ProfitWithdrawBean) {
            val intent = Intent(context, ExchangeCurrencyActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    private var withdrawBean : ProfitWithdrawBean? = null

    private var passwordDialog : InputPayPasswordDialog? = null

    private val viewModel by viewModels<WithdrawViewModel>()

    override fun initData() {
        //兑换说明
        binding.tvExplain.text = getFormattedString(R.string.transferred_coin_explain, withdrawBean!!.ttbExchangeExplain)

        //可用余额
        binding.tvAllowAmount.text = getString(R.string.allow_use_amount, NumberUtils.formatTwoDecimals(withdrawBean!!.balance))

        //兑换规则
        binding.tvRule.text = getString(R.string.exchange_currency_rule, withdrawBean!!.ttbExchange)

        //持有数量
        binding.tvHoldCoin.text = getFormattedString(R.string.hold_coin_count, withdrawBean!!.ttb)
    }

    override fun initViewProperty() {

        setupAmountWatcher()

        initClickListeners()

        hideLoadingView()
    }

    private fun initClickListeners() {

        //去兑换
        binding.tvWithdraw.setOnClick {

            val inputAmount = NumberUtils.parseInt(binding.etAmount.text.toString())

            // An amount of 0 does nothing here; in that case the watcher also keeps the button
            // disabled.
            if (inputAmount == 0) return@setOnClick

            if (inputAmount > withdrawBean!!.balance) {
                showToast(getStringRes(R.string.input_exceeds_upper_limit))
                return@setOnClick
            }

            showPasswordDialog(inputAmount)
            GGSMD.transformSecondButtonCount()
        }

        //全部兑换
        binding.tvAllExchange.setOnClick {
            //显示最大可输额度
            binding.etAmount.setText(withdrawBean!!.balance.toInt().toString())
            // Puts the cursor at the end of the text set above. That text is the balance cut to a
            // whole number to match the Int parsing, so 12.80 becomes 12.
            binding.etAmount.setSelection(binding.etAmount.text.toString().length)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // withdrawBean is filled before super.onCreate because initData and the click handlers
        // read it with !!. Without the extra, the screen finishes instead.
        withdrawBean = intent.getParcelableExtra<ProfitWithdrawBean>(DATA) ?: return finish()

        super.onCreate(savedInstanceState)

        observeExchangeResult()

        GGSMD.transformSecondPageViewCount()
    }

    private fun observeExchangeResult() {
        viewModel.withdrawResult.observe(this) {
            hideLoadingDialog()
            if (!it.isSuccess) {
                showToast(it.message)

                //设置密码输入框为可输入状态
                if (passwordDialog?.isShowing == true) {
                    passwordDialog?.requestFocusDelayed()
                }
                return@observe
            }

            // On success the dialog is closed before leaving, so it is not left showing when this
            // screen finishes.
            passwordDialog?.dismiss()

            ExchangeResultActivity.jump(this, it.data)
            finish()
        }
    }

    private fun setupAmountWatcher() {
        binding.setOnTextChanged { editable, _, _, _, ->
            withdrawBean ?: return@setOnTextChanged

            val inputAmount = NumberUtils.parseInt(binding.etAmount.text.toString())
            // The preview is the rate times the whole amount typed. For example, a rate of 10 with
            // 5 typed gives a product of 50.
            binding.setExchangeAmount((withdrawBean!!.ttbExchange * inputAmount).toString())

            // Smaller text while the field is empty, larger once an amount is entered.
            if (StringUtils.isEmpty(binding.etAmount.text.toString())) {
                binding.etAmount.setTextSize(16f)
            }else {
                binding.etAmount.setTextSize(33f)
            }

            binding.tvWithdraw.isEnabled = inputAmount > 0
        }
    }

    private fun showPasswordDialog(inputAmount: Int) {

        val dialog = InputPayPasswordDialog(
            context = this,
            hint = getFormattedString(R.string.exchange_amount, NumberUtils.formatTwoDecimals(inputAmount.toDouble()))
        ) {
            showLoadingDialog()
            // The password entered in the dialog is sent along with the amount. The loading dialog
            // stays up until the withdrawResult observer hides it.
            viewModel.withdraw(inputAmount, it)
        }
        dialog.show()

        // Kept so the result observer can refocus or dismiss this dialog.
        passwordDialog = dialog

        GGSMD.transformSecondInputPasswordView()
    }

    override fun createBinding(): ActivityExchangeCurrencyBinding {
        return ActivityExchangeCurrencyBinding.inflate(layoutInflater)
    }

}

/*
 * Shows the profit balance and sends the user on to withdraw or exchange, routing first through
 * phone binding, ID verification or pay-password setup when needed. Data is reloaded from
 * WithdrawProfitViewModel on every resume and on retry, and every result goes through one LiveData
 * observer. Each jump records the entry used and the status seen at that moment. When the page
 * resumes, the fresh result is compared with that record, and if something changed the same entry
 * is run again on its own.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.im.util.setOnClick
import app.profit.viewmodel.WithdrawProfitViewModel
import app.databinding.ActivityWithdrawBinding
import app.util.LoginHelper
import app.util.NumberUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.user.activity.BindPhoneActivity
import com.dalsalor.zero.main.user.activity.VerifyIDActivity

class WithdrawActivity : BaseBindingActivity<ActivityWithdrawBinding>() {
    /**
     * Status recorded when a jump was made; -1 means no entry is pending, and checkDataWhenEnter
     * then does nothing.
     */
    private var lastStatus = -1

    /**
     * 是否从本页面打开了设置钱包密码页面
     */
    private var needCheckPaySet = false


    // 当前入口：-1 无，1 提现，2 转换
    private var enterAction = -1

    /**
     * Its profitLiveData is read both by the observer and synchronously by the jump methods, so a
     * jump does nothing until a load has succeeded.
     */
    private val withdrawViewModel: WithdrawProfitViewModel by viewModels()

    override fun createBinding(): ActivityWithdrawBinding = ActivityWithdrawBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onLeftClick() {
                super.onLeftClick()
            }

            override fun onRightClick() {
                WithdrawDetailActivity.jump(this@WithdrawActivity)
            }

            override fun onBackClick() {
                finish()
            }
        })

        binding.tvWithdraw.setOnClick {
            jumpToWithdraw()
            GGSMD.withdrawalButtonCount()//提现按钮埋点
        }
        binding.llyExchange.setOnClick {
            jumpToExchange()
            GGSMD.transformButtonCount()//转换按钮埋点
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    override fun initData() {
        // On failure, code 1001 closes the page. Any other error shows the error view only while
        // the first load is still showing, so a failed refresh after content is shown leaves only
        // the toast.
        withdrawViewModel.profitLiveData.observe(this) {
            if (it.isSuccess) {
                showWithdrawInfo(it.data)
                hideLoadingView()
                // Runs after the UI update, so an automatic re-jump uses the data just shown.
                checkDataWhenEnter(it.data)
            } else {
                showToast(it.message)
                if (1001 == it.code) {
                    finish()
                } else {
                    if (isLoading()) {
                        showErrorView()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GGSMD.withdrawalPageViewCountTrack()//进入提现页面时
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume is what lets checkDataWhenEnter notice changes made in the
        // pages this screen opened.
        requestData()
    }

    override fun onRetry() {
        super.onRetry()

        requestData()
    }

    private fun requestData() {
        withdrawViewModel.loadProfitWithdraw()
    }

    /**
     * 入口时校验当前状态信息是否有变化，如果有则进行自动跳转
     */
    private fun checkDataWhenEnter(bean: ProfitWithdrawBean) {
        // 未记录入口时不处理
        if (lastStatus == -1) return

        // 状态发生变化，或者设置钱包密码后返回且已存在钱包密码
        if (lastStatus != bean.status || needCheckPaySet && bean.hasPayPassword()) {
            // 按记录的入口重新跳转，跳转方法内部会先重置
            when (enterAction) {
                1 -> {
                    jumpToWithdraw()
                    return
                }

                2 -> {
                    jumpToExchange()
                    return
                }
            }
        }

        // Reached when nothing changed or no entry matched, so the record is cleared and a later
        // resume will not jump.
        reset()
    }

    /**
     * 跳转到提现转换
     */
    private fun jumpToExchange() {
        reset()
        // The checks run in order: phone binding first, then pay password. Unlike withdraw, this
        // route ignores status when choosing the page.
        withdrawViewModel.profitLiveData.value?.data?.let {
            when {
                !LoginHelper.isPhoneBound() -> {
                    BindPhoneActivity.jump(this, "2", null)
                }

                !it.hasPayPassword() -> {
                    SetPayPasswordActivity.jump(this, "")
                    // Set after reset() so the flag survives until the next resume.
                    needCheckPaySet = true
                }

                else -> {
                    ExchangeCurrencyActivity.jump(this, it)
                }
            }

            // 记录当前入口
            lastStatus = it.status
            enterAction = 2
        }
    }

    /**
     * 跳转到提现操作
     */
    private fun jumpToWithdraw() {
        reset()

        withdrawViewModel.profitLiveData.value?.data?.let {
            // Status values other than 0, 1 and 2 open nothing but are still recorded below.
            when (it.status) {
                0 -> {
                    if (it.hasPayPassword()) {
                        WithdrawInputActivity.start(this, it)
                    } else {
                        SetPayPasswordActivity.jump(this, "")
                        needCheckPaySet = true
                    }
                }

                1 -> {
                    BindPhoneActivity.jump(this, "2", null)
                }

                2 -> {
                    VerifyIDActivity.jump(this, 1)
                }

                else -> {}
            }

            // 记录当前入口
            lastStatus = it.status
            enterAction = 1
        }
    }

    /**
     * 将相关校验参数进行重置，包括入口记录以及钱包密码检验
     */
    private fun reset() {
        lastStatus = -1
        enterAction = -1

        needCheckPaySet = false
    }

    private fun showWithdrawInfo(bean: ProfitWithdrawBean) {
        // A zero count hides the line entirely instead of showing an empty label.
        if (bean.withdrawInCount == 0) {
            binding.tvWithdrawCount.text = ""
            binding.tvWithdrawCount.visibility = View.GONE
        } else {
            binding.tvWithdrawCount.text = getString(R.string.withdraw_in_review, "${bean.withdrawInCount}")
            binding.tvWithdrawCount.visibility = View.VISIBLE
        }
        binding.tvBalance.text = NumberUtils.formatTwoDecimals(bean.balance)
        binding.tvTtbExchangeExplain.text = bean.ttbExchangeExplain

        // Both actions are disabled when the balance is zero or negative; only the exchange row is
        // also dimmed.
        if (bean.balance > 0.0) {
            binding.tvWithdraw.isEnabled = true
            binding.llyExchange.isEnabled = true
            binding.llyExchange.alpha = 1.0f
        } else {
            binding.tvWithdraw.isEnabled = false
            binding.llyExchange.isEnabled = false
            binding.llyExchange.alpha = 0.3f
        }
        binding.tvWithdrawRule.text = getString(R.string.withdraw_rule, bean.ttbExchange)

    }

}

/*
 * Runs the two-step pay password entry in a ViewPager that only code can move: the first page
 * takes the new password and the second confirms it. UpdatePayPasswordViewModel emits step
 * numbers, which either move the pages or trigger the match check and the update request. It then
 * emits an update result that ends the flow. The string received in the DATA extra is passed to
 * updatePassword and also picks the success message. A back press on the second page returns to
 * the first page instead of leaving.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ActivitySetPayPasswordBinding
import app.ui.withdraw.adapter.WithdrawPagerAdapter
import app.profit.viewmodel.UpdatePayPasswordViewModel
import app.util.KeyboardUtils
import app.util.StringUtils
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
import com.dalsalor.zero.manager.UserManager

/**
 * 设置支付密码和修改页面
 */
class SetPayPasswordActivity : BaseBindingActivity<ActivitySetPayPasswordBinding>() {

    private val passwordViewModel: UpdatePayPasswordViewModel by viewModels()

    /**
     * Read from the DATA extra in onCreate. It is a non-empty string when modifying; when it is
     * empty or missing, the "set" success message is shown instead.
     */
    private var extraData: String? = null

    /**
     * 设置ViewBinding
     */
    override fun createBinding(): ActivitySetPayPasswordBinding {
        return ActivitySetPayPasswordBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Extra key shared by jump, which writes it, and onCreate, which reads it.
         */
        const val DATA = "data"

        @JvmStatic
        fun jump(context: Context, data: String) {
            val intent = Intent(context, SetPayPasswordActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extraData = intent.getStringExtra(DATA)

    }

    override fun initData() {
        observeStep()
        observeSetResult()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewProperty() {
        // Page order matters: index 0 is SetPayPasswordFragment and index 1 is
        // ConfirmPayPasswordFragment. The step handling and back handling rely on these indices.
        binding.viewPager.adapter = WithdrawPagerAdapter(supportFragmentManager, createFragments())
        binding.titleLayout.setOnTitleListener { handleBackNavigation() }
        // Returning true consumes every touch, so swiping cannot change pages. Only showFirstPage
        // and showSecondPage move the pager.
        binding.viewPager.setOnTouchListener { v, event -> true }
    }

    /**
     * 创建Fragment数组
     */
    private fun createFragments() = arrayListOf<BTBaseFragment>(
        SetPayPasswordFragment(), ConfirmPayPasswordFragment()
    )

    /**
     * 重写Activity的导航栈对接
     */
    override fun onBackPressed() {
        // On the confirm page, back returns to the entry page instead of closing. Elsewhere the
        // keyboard is hidden first so it does not stay open after the activity leaves.
        if (binding.viewPager.currentItem == 1) {
            showFirstPage()
        } else {
            KeyboardUtils.hideKeyboard(this)
            super.onBackPressed()
        }
    }

    /**
     * 处理导航栈回退的逻辑
     */
    private fun handleBackNavigation() {
        // Applies the same rule as onBackPressed to the title bar's back action, but ends with
        // finish.
        if (binding.viewPager.currentItem == 1) {
            showFirstPage()
        } else {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
    }

    /**
     * 观察步骤变化
     */
    private fun observeStep() {
        passwordViewModel.stepResult.observe(this) {
            handleStepChange(it)
        }
    }

    /**
     * 处理页面步骤的刷新
     */
    private fun handleStepChange(step: Int?) {
        // Any other step value, including null, is ignored.
        when (step) {
            1 -> {
                showSecondPage()
            }

            2 -> {
                // A mismatch keeps the user on the confirm page with a toast. A match hides the
                // keyboard, shows the loading dialog that handleSetResult later hides, and sends
                // the update with extraData.
                if (passwordViewModel.isPasswordMatch()) {
                    KeyboardUtils.hideKeyboard(this)
                    showLoadingDialog()
                    passwordViewModel.updatePassword(extraData)
                } else {
                    showToast(getStringRes(R.string.two_passwords_entered_inconsistent))
                }
            }
        }
    }

    /**
     * 跳转到第一页
     */
    private fun showFirstPage() = binding.viewPager.setCurrentItem(0, true)

    /**
     * 跳转到第二页
     */
    private fun showSecondPage() = binding.viewPager.setCurrentItem(1, true)

    /**
     * 观察设置或者修改的结果
     */
    private fun observeSetResult() {
        passwordViewModel.updateResult.observe(this) {
            handleSetResult(it)
        }
    }

    /**
     * 处理结果回调
     */
    private fun handleSetResult(setResult: BaseDataModel<*>) {
        // Dismisses the dialog opened at step 2, whatever the outcome.
        hideLoadingDialog()
        if (setResult.isFail) {
            showToast(setResult.message)
            return
        }

        if (StringUtils.isNotEmpty(extraData)) {
            showToast(getStringRes(R.string.successfully_modified))
        } else {
            showToast(getString(R.string.set_successfully))
        }
        // Requests fresh user info before the screen closes.
        UserManager.getInstance().fetchUserInfo()

        finish()
    }
}

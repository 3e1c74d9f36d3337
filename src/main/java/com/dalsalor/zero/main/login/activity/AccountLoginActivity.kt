/*
 * Runs the account-and-password login screen. Pressing login shows a loading dialog and sends the
 * trimmed credentials to PasswordLoginViewModel. Its loginResult goes to onLoginResult, which
 * either opens game-account binding, reports a failure, or saves the login data and asks
 * UserViewModel for user info. That second result goes to onUserResult, which completes the login,
 * so on success the dialog stays up across both requests. The sdkJump flag read from the intent is
 * passed on to the register and phone-login screens and to the analytics calls.
 */
package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.login.viewmodel.PasswordLoginViewModel
import app.databinding.ActivityAccountLoginLayoutBinding
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.qiyu.QiYuKit
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.dialog.LoginProblemDialog
import com.dalsalor.zero.main.common.viewmodel.UserViewModel

class AccountLoginActivity : BaseBindingActivity<ActivityAccountLoginLayoutBinding>() {

    /**
     * Read from the SDK_JUMP extra in initData, and false when the extra is absent.
     */
    var mSdkJump: Boolean = false

    private val loginViewModel: PasswordLoginViewModel by viewModels()
    private val userViewModel by viewModels<UserViewModel>()

    override fun initData() {
        mSdkJump = intent.getBooleanExtra(SDK_JUMP, false)
    }

    override fun initViewProperty() {
        binding.login.addListenerEditTextView(binding.account, binding.password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        initListeners()
        observeLoginData()
        observeUserData()
        GGSMD.loginAccountSigninPageviewCount()
    }

    private fun initListeners() {
        // Moving to registration or phone login finishes this screen, so it does not stay behind
        // them on the back stack.
        binding.registe.setOnClick {
            AccountRegisterActivity.jump(this, mSdkJump)
            GGSMD.loginAccountSignInRegisterButtonClickCount()
            finish()
        }

        binding.login.setOnClick {
            loginWithPassword()
        }

        binding.phoneLogin.setOnClick {
            GGSMD.loginAccountSwitchButtonClickCount()
            PhoneLoginActivity.jump(this, mSdkJump)
            finish()
        }

        binding.needHelp.setOnClick {
            showProblemDialog()
            GGSMD.loginAccountProblemButtonClickCount()
        }
    }

    override fun createBinding(): ActivityAccountLoginLayoutBinding {
        return ActivityAccountLoginLayoutBinding.inflate(layoutInflater)
    }

    private fun observeLoginData() {
        // Both observers use this activity as lifecycle owner, so results are delivered only while
        // it is active.
        loginViewModel.loginResult.observe(this, ::onLoginResult)
    }

    private fun observeUserData() {
        userViewModel.userLiveData.observe(this, ::onUserResult)
    }

    private fun loginWithPassword() {
        val account = binding.account.text.toString().trim()
        val password = binding.password.text.toString().trim()
        // This dialog is hidden in onLoginResult on the 1005 or failure paths, and otherwise in
        // onUserResult.
        showLoadingDialog()
        loginViewModel.loginWithPassword(account, password)
    }

    private fun showProblemDialog() {
        LoginProblemDialog(this, ::onForgotClick, ::onApplyClick).show()
    }

    private fun onLoginResult(model: BaseDataModel<LoginData>) {
        // 1005: the account has to be linked to a game account first
        if (model.code == 1005) {
            // The 1005 check comes before isFail, so this branch applies whatever isFail reports
            // for that code.
            this.hideLoadingDialog()
            BindGameAccountActivity.launch(this, model.data as LoginData)
            finish()
            return
        }

        if (model.isFail) {
            showToast(model.message)
            this.hideLoadingDialog()
            // The analytics call takes 3 for a failed attempt here and 1 for a successful one
            // below.
            GGSMD.loginAccountSignInButtonClickCount(3, mSdkJump)
            return
        }

        // The login data is saved before user info is requested. The dialog is left showing, and
        // onUserResult hides it.
        LoginHelper.saveLoginData(this, model.data as LoginData)
        userViewModel.loadUserInfo()
        GGSMD.loginAccountSignInButtonClickCount(1, mSdkJump)
    }

    private fun onUserResult(model: BaseDataModel<UserData>) {
        // A failure to load user info uses showErrorMsg rather than a toast and keeps the screen
        // open.
        if (model.isFail) {
            this.hideLoadingDialog()
            showErrorMsg(model.message)
            return
        }
        // On success the dialog is hidden after the user info has loaded.
        this.hideLoadingDialog()
        // Hands the loaded user data to LoginHelper, then closes the screen.
        LoginHelper.onLoginSuccess(this, model.data as UserData)
        showToast(R.string.login_successful.getStringRes())
        finish()
    }

    private fun onForgotClick(v: View) {
        GGSMD.loginAccountProblemForgotButtonClickCount()
        // Click handler passed to LoginProblemDialog. The clicked view is not used.
        GoGetPwdInputActivity.jump(this)
    }

    private fun onApplyClick(v: View) {
        GGSMD.loginAccountProblemApplyButtonClickCount()
        QiYuKit.loginJump(this, R.string.retrieve_the_appeal.getStringRes())
    }

    companion object {
        /**
         * Extra key shared by jump and initData.
         */
        const val SDK_JUMP = "sdkjump"

        @JvmStatic
        fun jump(context: Activity, sdkJump: Boolean) {
            // The sdkJump flag travels as a boolean extra and is read back in initData.
            val intent = Intent(context, AccountLoginActivity::class.java)
            intent.putExtra(SDK_JUMP, sdkJump)
            context.startActivity(intent)
        }
    }
}

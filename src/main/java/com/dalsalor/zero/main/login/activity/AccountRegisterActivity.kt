/*
 * Runs registration as a chain of asynchronous steps. Each step starts with a view-model call and
 * continues in an observer wired in onCreate. A click first asks the server whether a captcha is
 * needed. If it is, the web dialog is shown, its result is verified, and only then is registration
 * sent with that captcha; otherwise registration is sent with a new VerificationEvent. A
 * successful registration saves the login data and loads the user info, and that result closes the
 * screen. The loading dialog covers the chain and is hidden on every path that ends it.
 */
package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ActivityAccountRegisteBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.login.viewmodel.RegisterViewModel
import app.login.viewmodel.VerifyImgCodeViewModel
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.login.RegisterCheckBean
import com.dalsalor.zero.bean.login.VerificationEvent
import com.dalsalor.zero.bean.login.VerifyIMGCodeBean
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.dialog.VerificationWebDialog
import com.dalsalor.zero.main.common.viewmodel.UserViewModel

/**
 * Registration with a username and password. A registered account is logged in at once, as after
 * an account login: the login data is saved, then the user info is loaded and the screen closes.
 */
class AccountRegisterActivity : BaseBindingActivity<ActivityAccountRegisteBinding>() {

    /**
     * Read from the intent in initData and passed on when switching to account login.
     */
    var mSdkJump: Boolean = false

    private val registerViewModel: RegisterViewModel by viewModels()
    private val userViewModel by viewModels<UserViewModel>()
    private val verifyViewModel: VerifyImgCodeViewModel by viewModels()

    /** The captcha passed for this registration, sent with it. */
    private var captcha = VerificationEvent()

    override fun createBinding(): ActivityAccountRegisteBinding {
        return ActivityAccountRegisteBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mSdkJump = intent.getBooleanExtra(SDK_JUMP, false)
    }

    override fun initViewProperty() {
        binding.register.addListenerEditTextView(binding.account, binding.password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        binding.register.setOnClick {
            register()
        }
        binding.accountLogin.setOnClick {
            AccountLoginActivity.jump(this, mSdkJump)
            // Finishing here replaces this screen with the login screen.
            finish()
        }
        registerViewModel.loginResult.observe(this, ::onRegisterResult)
        registerViewModel.registerCheckResult.observe(this, ::onRegisterCheck)
        verifyViewModel.verifyCodeResult.observe(this, ::onCaptchaChecked)
        userViewModel.userLiveData.observe(this, ::onUserResult)
        GGSMD.loginAccountRegisterPageViewCount()
    }

    private fun register() {
        showLoadingDialog()
        // The server tells whether this device has to pass the captcha first.
        registerViewModel.checkRegister()
    }

    private fun onRegisterCheck(model: BaseDataModel<RegisterCheckBean>) {
        if (model.isFail) {
            hideLoadingDialog()
            showToast(model.message)
            return
        }
        // A missing data bean is treated like needCheck() returning false, so registration goes
        // ahead without a captcha.
        if (model.data?.needCheck() != true) {
            sendRegister(VerificationEvent())
            return
        }
        // The dialog is hidden while the captcha is being solved. If the event is not a success,
        // the flow stops until register is pressed again.
        hideLoadingDialog()
        VerificationWebDialog(this) { event ->
            if (event.isVerifySuccess()) {
                // Kept in a field because onCaptchaChecked needs its ticket later to send the
                // registration.
                captcha = event
                showLoadingDialog()
                verifyViewModel.loginWithVerifyCode(binding.account.text.toString().trim(), event.randStr, event.ticket)
            }
        }.show()
    }

    private fun onCaptchaChecked(bean: VerifyIMGCodeBean) {
        if (!bean.isSuccess) {
            hideLoadingDialog()
            showToast(bean.message)
            return
        }
        sendRegister(captcha)
    }

    private fun sendRegister(captcha: VerificationEvent) {
        val account = binding.account.text.toString().trim()
        val password = binding.password.text.toString().trim()
        // The captcha is the stored event after a check, or a new one when no check was needed.
        // The emulator flag is sent along with the credentials.
        registerViewModel.register(account, password, captcha.ticket, captcha.randStr, LoginHelper.isEmulator(this))
    }

    private fun onRegisterResult(model: BaseDataModel<LoginData>) {
        // Code 1005 is tested before isFail, so it always leads to the game-account binding screen
        // with the returned data.
        if (model.code == 1005) {
            hideLoadingDialog()
            BindGameAccountActivity.launch(this, model.data)
            finish()
            return
        }
        if (model.isFail) {
            hideLoadingDialog()
            showToast(model.message)
            return
        }
        // Login data is saved first; onUserResult then finishes the login once the user info
        // arrives.
        LoginHelper.saveLoginData(this, model.data)
        userViewModel.loadUserInfo()
    }

    private fun onUserResult(model: BaseDataModel<UserData>) {
        // Hidden before the branch, so both success and failure of this last step close the
        // dialog.
        hideLoadingDialog()
        if (model.isFail) {
            // On failure the screen stays open and no login is completed.
            showErrorMsg(model.message)
            return
        }
        LoginHelper.onLoginSuccess(this, model.data)
        showToast(R.string.login_successful.getStringRes())
        finish()
    }

    companion object {
        const val SDK_JUMP = "sdkjump"

        @JvmStatic
        fun jump(context: Activity, sdkJump: Boolean) {
            val intent = Intent(context, AccountRegisterActivity::class.java)
            intent.putExtra(SDK_JUMP, sdkJump)
            context.startActivity(intent)
        }
    }
}

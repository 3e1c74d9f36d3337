package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ActivityAccountRegisteBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.login.viewmodel.RegisterViewModel
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.main.common.viewmodel.UserViewModel

/**
 * Registration with a username and password. A registered account is logged in at once, as after
 * an account login: the login data is saved, then the user info is loaded and the screen closes.
 */
class AccountRegisterActivity : BaseBindingActivity<ActivityAccountRegisteBinding>() {

    var mSdkJump: Boolean = false

    private val registerViewModel: RegisterViewModel by viewModels()
    private val userViewModel by viewModels<UserViewModel>()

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
            finish()
        }
        registerViewModel.loginResult.observe(this, ::onRegisterResult)
        userViewModel.userLiveData.observe(this, ::onUserResult)
        GGSMD.loginAccountRegisterPageViewCount()
    }

    private fun register() {
        val account = binding.account.text.toString().trim()
        val password = binding.password.text.toString().trim()
        showLoadingDialog()
        registerViewModel.register(account, password, "", "", LoginHelper.isEmulator(this))
    }

    private fun onRegisterResult(model: BaseDataModel<LoginData>) {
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
        LoginHelper.saveLoginData(this, model.data)
        userViewModel.loadUserInfo()
    }

    private fun onUserResult(model: BaseDataModel<UserData>) {
        hideLoadingDialog()
        if (model.isFail) {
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

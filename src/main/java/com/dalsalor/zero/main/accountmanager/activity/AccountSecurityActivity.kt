/*
 * Account and security menu that serves as the AccountSecurityCallback for its own layout binding.
 * Each callback routes to a password, phone, identity or cancellation screen, depending on whether
 * a phone is bound, a pay password is set or the user is verified. initData observes the user data
 * from UserManager and feeds it to the binding. If that data turns null, the screen re-runs the
 * login check, shows a relogin message and closes. jump and finish both apply alpha transition
 * animations.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.userinfo.CheckType
import com.dalsalor.zero.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.zero.main.user.activity.BindPhoneActivity
import com.dalsalor.zero.main.user.activity.SetNewPWDActivity
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import com.dalsalor.zero.main.withdraw.activity.ModifyPayPasswordActivity
import com.dalsalor.zero.main.withdraw.activity.SetPayPasswordActivity
import com.dalsalor.zero.manager.UserManager
import app.account.callback.AccountSecurityCallback
import app.databinding.ActivityAccountSecurityBinding
import app.im.util.getStringRes
import app.util.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountSecurityActivity : BaseBindingActivity<ActivityAccountSecurityBinding>(),
    AccountSecurityCallback {
    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
    }

    override fun initData() {
        observeLoginStatus()
    }

    fun observeLoginStatus() {
        UserManager.getInstance().getUserDataLiveData().observe(this) {
            binding.data = it
            // Null user data means the login is gone, so the screen cannot stay open.
            if (it == null) {
                // The coroutine is tied to lifecycleScope, so it is cancelled if the activity is
                // destroyed during the 500 ms delay.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    LoginHelper.checkLogin(this@AccountSecurityActivity)
                    showErrorMsg(getStringRes(R.string.login_invalid_relogin))
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout invoke this activity's AccountSecurityCallback methods.
        binding.callback = this
    }

    companion object {
        /**
         * 账户管理
         */
        @JvmStatic
        fun jump(activity: Activity) {
            // Returns without opening the screen when checkLogin reports the user is not logged
            // in.
            if (!LoginHelper.checkLogin(activity)) {
                return
            }
            Intent(activity, AccountSecurityActivity::class.java).also {
                activity.startActivity(it)
                // Called right after startActivity so that the opening transition uses the alpha
                // animations; finish applies the same pair on close.
                activity.overridePendingTransition(R.anim.activity_alpha_enter,R.anim.activity_alpha_exit)
            }
        }
    }

    override fun createBinding(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    /**
     * 修改登录密码
     */
    override fun loginPassword() {
        // With a bound phone, identity is checked first through AuthCurrentPhoneActivity with
        // CheckType.pwd; without one, the reset page opens directly with true and an empty string.
        if (LoginHelper.isPhoneBound()) {
            // 手机号已绑定则需要验证身份
            AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
        } else {
            // 手机号未绑定，则直接跳去重置密码页面
            SetNewPWDActivity.jump(this, true, "")
        }
    }

    /**
     * 修改支付密码
     */
    override fun payPassword() {
        // Pay password changes require a bound phone; otherwise a toast is shown and nothing
        // opens.
        if (LoginHelper.isPhoneBound().not()) {
            showToast(getStringRes(R.string.please_bind_phone_number_first))
            return
        }
        val userData = LoginHelper.getUserData()
        if (userData.hasSetPayPassword()) {
            // 如果已有设置支付密码，转到修改支付密码页面
            ModifyPayPasswordActivity.jump(this)
        } else {
            // 如果未设置支付密码转到 设置支付密码页面
            SetPayPasswordActivity.jump(this, "")
        }
    }

    /**
     * 绑定手机号/修改绑定手机号
     */
    override fun bindPhone() {
        if (LoginHelper.isPhoneBound()) {
            // 手机号已绑定则跳转到验证当前手机号页面
            AuthCurrentPhoneActivity.jump(this, CheckType.phone)
        } else {
            // 手机号未绑定则跳转到绑定手机号页面
            BindPhoneActivity.jump(this, "2", null)
        }
    }

    /**
     * 实名认证
     */
    override fun realNameVerify() {
        if (!LoginHelper.checkLogin(this)){
            return
        }
        val isAuth = LoginHelper.isAuth()
        // The statistic records 1 for verified and 2 for not verified, while VerifyIDActivity
        // receives the reverse mapping, 2 for verified and 1 for not.
        GGSMD.personalAccountIdentityPageViewCount(if (isAuth) 1 else 2)
        VerifyIDActivity.jump(this, if (isAuth) 2 else 1)
    }

    /**
     * 申请注销账号
     */
    override fun cancelAccount() {
        // No login check here; ApplyLogoutAccountActivity.jump performs its own.
        ApplyLogoutAccountActivity.jump(this)
    }

    override fun finish() {
        super.finish()
        // Placed after super.finish so that the closing transition uses the alpha animations.
        overridePendingTransition(R.anim.activity_alpha_enter,R.anim.activity_alpha_exit)
    }
}

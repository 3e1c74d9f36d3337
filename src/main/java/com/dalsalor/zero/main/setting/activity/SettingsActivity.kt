/*
 * Settings screen whose layout rows call back into this activity through SettingsListener, each
 * opening a web page, the about page, account security, notification settings or the system
 * app-details page. Logout is a chain: logout() asks for confirmation, the view model performs the
 * request, and observeLogout() handles the result by showing a toast, clearing local login state
 * and closing the screen. The observer is registered in initData(), and the notification label is
 * refreshed on every onResume().
 */
package com.dalsalor.zero.main.setting.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import app.databinding.ActivitySettingsBinding
import app.settings.listener.SettingsListener
import app.util.LoginHelper
import app.im.util.getStringRes
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.dialog.LoginOutDialog
import com.dalsalor.zero.dialog.OKDialog
import com.dalsalor.zero.main.accountmanager.activity.AccountSecurityActivity
import com.dalsalor.zero.main.home.viewmodel.UserInfoViewModel
import com.dalsalor.zero.main.user.activity.AboutActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.utils.NotificationUtils
import com.dalsalor.zero.utils.TaskUtils

class SettingsActivity : BaseBindingActivity<ActivitySettingsBinding>(), SettingsListener {

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped view model; its loginoutData carries the result of logout() to
     * observeLogout().
     */
    val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun createBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Registered here so that the result of userInfoViewModel.logout(), triggered later from
        // the dialog, reaches the observer.
        observeLogout()
    }

    override fun initViewProperty() {
        binding.listener = this
        // Evaluated once at setup: the logout row is shown only if a user is logged in at that
        // moment.
        binding.viewLogout.visibility = if (LoginHelper.isLoggedIn()) View.VISIBLE else View.GONE
    }

    //退出登录
    override fun logout() {
        // This click is counted even if the dialog is later cancelled; the request is sent only
        // from onConfirm.
        Tracker.personalAccountLogoutButtonClickCount()
        LoginOutDialog(this, object : OKDialog.Callback {
            override fun onConfirm() {
                Tracker.personalAccountLogoutConfirmButtonClickCount()
                userInfoViewModel.logout()
            }

            override fun onCancel() {

            }

        }).show()
    }

    fun observeLogout() {
        userInfoViewModel.loginoutData.observe(this) {
            // A code of -1 only shows the message; local login state is kept and the screen stays
            // open.
            if (it.code == -1) {
                showToast(it.message)
                return@observe
            } else {
                // Any other result shows the success string or the returned message, and in both
                // cases local login state is cleared below, so isSuccess false with code 500 still
                // signs the user out locally.
                showToast(if (it.isSuccess) getStringRes(R.string.sign_out_successfully) else it.message)
            }

            LoginHelper.logout(this)

            val delay: Long = 500
            // finish() runs 500 ms after the local logout rather than immediately.
            TaskUtils.instance.postDelayed2({
                finish()
            }, delay)
        }
    }

    override fun thirdPartSDK() {
        WebActivity.jump(this, "https://portal.example/protocol/third/party")
    }

    override fun privacyPolicy() {
        WebActivity.jump(this, "https://portal.example/protocol/privacy")
    }

    override fun about0ke() {
        AboutActivity.launch(this)
    }


    override fun accountSecurity() {
        AccountSecurityActivity.jump(this)
    }

    override fun notificationSetting() {
        val notificationUtils = NotificationUtils.instance
        notificationUtils.openNotificationSettings(this)

    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the label reflects a change made in the system notification
        // screen opened by notificationSetting().
        updateNotificationText()
    }

    override fun systemPermission() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:" URI selects this app's own details page in system settings.
        val uri = Uri.parse("package:" + packageName)
        intent.data = uri
        startActivity(intent)
    }

    //跟新通知文本
    fun updateNotificationText() {
        if (NotificationUtils.instance.isNotificationEnabled()){
            binding.notificationText.text = getStringRes(R.string.turned_on)
        } else {
            binding.notificationText.text = getStringRes(R.string.go_open)
        }
    }
}

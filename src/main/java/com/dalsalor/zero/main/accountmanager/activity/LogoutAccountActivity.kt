/*
 * Runs the account-deletion confirmation screen. The user is checked with an SMS code when a phone
 * is bound, or with the password otherwise, and must confirm in a dialog before the request is
 * sent. Three view models split the work: SmsViewModel sends the code, CountdownViewModel drives
 * the resend timer once a send succeeds, and LogoutAccountViewModel posts the deletion. The phone
 * value set in onCreate decides both which input is shown and which request submitLogout makes, so
 * the two must stay in step.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.account.viewmodel.SmsViewModel
import app.databinding.ActivityLogoutAccountBinding
import app.login.viewmodel.CountdownViewModel
import app.util.AppContextHolder
import app.util.LoginHelper
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.account.LogoutAccountBean
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.dialog.LogoutAccountDialog
import com.dalsalor.zero.main.accountmanager.viewmodel.LogoutAccountViewModel
import android.app.Activity

class LogoutAccountActivity : BaseBindingActivity<ActivityLogoutAccountBinding>() {
    /**
     * Set only when a phone is bound. Its emptiness later selects the code-based request in
     * submitLogout, so it also acts as the mode flag.
     */
    var phone: String? = null

    val verifyViewModel: CountdownViewModel by viewModels()

    val codeViewModel: SmsViewModel by viewModels()

    val logoutViewModel: LogoutAccountViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)

        if (LoginHelper.isPhoneBound()) {
            phone = LoginHelper.getMobile()
            binding.tvTip.text = getString(
                R.string.verify_bind_phone_text,
                LoginHelper.getUserData().showPhoneState()
            )
            binding.llyCode.visibility = View.VISIBLE
            // Only the visible field is watched, so the logout button's enabled state tracks just
            // that input.
            watchInput(binding.code)
        } else {
            binding.tvTip.text = getString(
                R.string.current_username,
                LoginHelper.getUserData().username
            )
            binding.llyPassword.visibility = View.VISIBLE
            watchInput(binding.password)
        }
        binding.btnLogout.setOnClickListener {
            // The deletion is sent only from the dialog's confirm callback, never directly from
            // the button.
            LogoutAccountDialog(this) { submitLogout() }.show()
        }
        binding.tvSendCode.setOnClickListener {
            // Ignores taps while the timer runs, as a second check besides the unclickable state
            // set in resend.
            if (verifyViewModel.isCounting) {
                return@setOnClickListener
            }
            codeViewModel.requestCode(phone.orEmpty(), 10)
        }

        // Both observers are registered once here, with the activity as lifecycle owner.
        observeCountdown()
        observeSendResult()
    }

    fun watchInput(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every keystroke: typing one character enables the button, and
                // clearing the field disables it again.
                binding.btnLogout.isEnabled = StringUtils.isNotEmpty(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun createBinding(): ActivityLogoutAccountBinding {
        return ActivityLogoutAccountBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun initViewProperty() {
    }

    fun observeCountdown() {
        // Each remaining-seconds value repaints the send label. Only 0 switches it back to a
        // tappable resend state.
        verifyViewModel.secondsLeft.observe(this) { remaining ->
            resend(remaining, remaining == 0L)
        }
    }

    fun observeSendResult() {
        codeViewModel.codeLiveData.observe(this) {
            // The countdown starts only after the server accepts the send, so a failed request
            // leaves the label tappable for an immediate retry.
            if (it.isSuccess()) {
                verifyViewModel.startCountdown()
                showToast(getString(R.string.sent_successfully))
            } else {
                showToast(it.message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun resend(time: Long, isClick: Boolean) {
        if (isClick) {
            // 没有点击过，或者已经倒计时结束
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.app_text))
            binding.tvSendCode.isClickable = true
            binding.tvSendCode.setText(R.string.reacquire)
        } else {
            // 已经点击过了
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.app_text))
            binding.tvSendCode.text = "${time}s"
            binding.tvSendCode.isClickable = false
        }
    }

    fun submitLogout() {
        showLoadingDialog()
        // Uses the same test as the mode chosen in onCreate. A non-empty phone sends the SMS code,
        // while a null or empty phone sends the password.
        val result = if (StringUtils.isNotEmpty(phone)) {
            logoutViewModel.postLogoutAccount(code = binding.code.text.toString())
        } else {
            logoutViewModel.postLogoutAccount(binding.password.text.toString())
        }
        result.observe(this, object : Observer<BaseDataModel<LogoutAccountBean>> {
            override fun onChanged(t: BaseDataModel<LogoutAccountBean>) {
                hideLoadingDialog()
                // Detaches after the first value so this one-off response is handled once, with
                // the loading dialog hidden first in every case.
                result.removeObserver(this)

                // 0 means deleted: show the success screen with the returned logoff time, close
                // the account screens and log out. 2 opens the failure screen and closes them but
                // keeps the session. Any other code stays here and shows the server message.
                when (t.code) {
                    0 -> {
                        // 注销成功
                        AccountCancelResultActivity.jumpSuccess(
                            this@LogoutAccountActivity,
                            t.data.logoffTime
                        )
                        finishAccountActivities(true)
                    }

                    2 -> {
                        AccountCancelResultActivity.jumpFailed(this@LogoutAccountActivity)
                        finishAccountActivities(false)
                    }

                    else -> {
                        showToast(t.message)
                    }
                }
            }
        })
    }

    fun finishAccountActivities(isLogout: Boolean) {
        val activityStack: List<Activity> = AppContextHolder.getsActivityList()
        // Iterates over a copy so the loop is not disturbed if the holder's list changes while
        // activities finish. Every instance of both screens, this one included, is closed.
        for (i in activityStack.toList()) {
            if (i is LogoutAccountActivity || i is AccountSecurityActivity) {
                i.finish()
            }
        }

        if (isLogout) {
            // Runs only on the success path, after the screens are finished.
            LoginHelper.logout(this)
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // Callers that are not logged in get no activity started.
            if (!LoginHelper.checkLogin(context)) return
            context.startActivity(Intent(context, LogoutAccountActivity::class.java))
        }
    }

}

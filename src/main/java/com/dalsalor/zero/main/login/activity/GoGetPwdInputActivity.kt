/*
 * Runs a two-step password reset screen. A tap on the code button checks the phone field and asks
 * SmsViewModel for a MODIFY_PASSWORD code; a tap on confirm sends phone, username, password and
 * code to PasswordResetViewModel. Results come back only through the LiveData observers registered
 * in onCreate, so each request method just starts the work and its paired handler updates the UI.
 * The code button's clickability is the shared state: it is turned off on request, back on after a
 * failed send or when the countdown reaches zero, and kept off while it ticks.
 */
package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.account.viewmodel.SmsViewModel
import app.databinding.ActivityGoGetpwdLayoutBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.login.viewmodel.CountdownViewModel
import app.login.viewmodel.PasswordResetViewModel
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.enums.SMSCode

/**
 * Forgotten login password: a code is sent to the bound phone, then the account's new password is
 * set with that code.
 */
class GoGetPwdInputActivity : BaseBindingActivity<ActivityGoGetpwdLayoutBinding>() {

    private val smsViewModel: SmsViewModel by viewModels()
    private val countdownViewModel: CountdownViewModel by viewModels()
    private val resetViewModel: PasswordResetViewModel by viewModels()

    override fun createBinding(): ActivityGoGetpwdLayoutBinding {
        return ActivityGoGetpwdLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViewProperty() {
        binding.confirm.addListenerEditTextView(binding.phone, binding.code, binding.username, binding.password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.getCode.setOnClick {
            requestCode()
        }
        binding.confirm.setOnClick {
            resetPassword()
        }
        // The request methods never read results directly; everything arrives here, bound to this
        // activity's lifecycle.
        smsViewModel.codeLiveData.observe(this, ::onCodeResult)
        countdownViewModel.secondsLeft.observe(this, ::onCountdownTick)
        resetViewModel.resetResult.observe(this, ::onResetResult)
    }

    private fun getPhone(): String = binding.phone.text.toString().trim()

    private fun requestCode() {
        val phone = getPhone()
        if (phone.isEmpty()) {
            showToast(R.string.phone_number_cannot_be_empty.getStringRes())
            return
        }
        // Turned off before the request so repeated taps cannot send several codes; onCodeResult
        // or the countdown turns it back on.
        binding.getCode.isClickable = false
        smsViewModel.requestCode(phone, SMSCode.MODIFY_PASSWORD.type)
    }

    private fun onCodeResult(model: BaseModel) {
        if (model.isSuccess) {
            showToast(R.string.sent_successfully.getStringRes())
            // The button stays off here; from the first tick onCountdownTick owns its state.
            countdownViewModel.startCountdown()
        } else {
            binding.getCode.isClickable = true
            showToast(model.message)
        }
    }

    private fun onCountdownTick(seconds: Long) {
        // Zero ends the countdown and lets the user ask for a new code; any other value, e.g. 42,
        // is shown through the reacquire_second format and keeps the button off.
        if (seconds == 0L) {
            binding.getCode.isClickable = true
            binding.getCode.setText(R.string.reacquire)
        } else {
            binding.getCode.isClickable = false
            binding.getCode.text = getString(R.string.reacquire_second, seconds)
        }
    }

    private fun resetPassword() {
        // The loading dialog is closed in onResetResult, which runs on success and on failure
        // alike.
        showLoadingDialog()
        resetViewModel.resetPassword(
            getPhone(),
            binding.username.text.toString().trim(),
            binding.password.text.toString().trim(),
            binding.code.text.toString().trim()
        )
    }

    private fun onResetResult(model: BaseModel) {
        hideLoadingDialog()
        if (model.isSuccess) {
            showToast(R.string.successfully_modified.getStringRes())
            finish()
        } else {
            showToast(model.message)
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Activity) {
            context.startActivity(Intent(context, GoGetPwdInputActivity::class.java))
        }
    }
}

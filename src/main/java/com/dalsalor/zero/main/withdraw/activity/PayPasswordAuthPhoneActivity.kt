/*
 * Verifies the logged-in user's phone with an SMS or voice code before the pay password is reset.
 * Three view models drive the screen. The SMS one sends text or voice codes, the countdown one
 * ticks after a successful text send and toggles the send button, and the verify one checks the
 * typed code. Observers registered in onCreate route each LiveData result into a handler that
 * either shows a toast or moves on. A successful check hands the returned athToken to
 * SetPayPasswordActivity and closes this screen.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.databinding.ActivityPayPasswordVerifyPhoneBinding
import app.account.viewmodel.SmsViewModel
import app.login.viewmodel.CountdownViewModel
import app.profit.viewmodel.PayPasswordCodeViewModel
import app.util.LoginHelper
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.CheckPayPasswordMSGBean
import com.dalsalor.zero.dialog.VoiceSMSDialog
import com.dalsalor.zero.enums.SMSCode

/**
 * 支付密码验证手机号页面
 */
class PayPasswordAuthPhoneActivity : BaseBindingActivity<ActivityPayPasswordVerifyPhoneBinding>() {

    /**
     * Serves both text and voice code requests, but reports them on separate streams: codeLiveData
     * for text and resultLiveData for voice.
     */
    private val smsViewModel by viewModels<SmsViewModel>()

    /**
     * Its isCounting flag blocks repeat sends, and its secondsLeft value drives the send button
     * label.
     */
    private val countdownViewModel by viewModels<CountdownViewModel>()

    private val verifyViewModel by viewModels<PayPasswordCodeViewModel>()

    /**
     * 创建ViewBinding
     */
    override fun createBinding(): ActivityPayPasswordVerifyPhoneBinding {
        return ActivityPayPasswordVerifyPhoneBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the hint with the user's phone in the form returned by showPhoneState.
        binding.phoneHint.text = getFormattedString(
            R.string.verify_bind_phone_text,
            LoginHelper.getUserData().showPhoneState()
        )

        binding.ok.setOnClick {
            // The trim predicate it <= ' ' strips leading and trailing spaces and control
            // characters, so " 1234\n" is sent as "1234". The phone comes from LoginHelper, not
            // from user input.
            verifyViewModel.requestPayPasswordCode(
                SMSCode.RESET_PAY_PASSWORD.type,
                LoginHelper.getPhone(),
                binding.code.text.toString().trim { it <= ' ' }
            )
        }

        binding.send.setOnClick {
            // Ignores taps while a countdown runs, so a second text code cannot be requested
            // before it ends.
            if (countdownViewModel.isCounting) {
                return@setOnClick
            }

            smsViewModel.requestCode(
                LoginHelper.getPhone(),
                type = SMSCode.RESET_PAY_PASSWORD.type
            )
        }

        binding.voice.setOnClick {
            showVoiceSmsDialog()
        }

        // Each observer is bound to this activity's lifecycle, so its callbacks stop once the
        // activity is destroyed.
        observeCountdown()
        observeSendState()
        observeVoiceCallState()
        observeVerifyState()
    }

    /**
     * 观察语音验证码发送状态
     */
    private fun observeVoiceCallState() {
        smsViewModel.resultLiveData.observe(this) {
            handleVoiceCallResult(it)
        }
    }

    /**
     * 显示语音验证码弹框
     */
    private fun showVoiceSmsDialog() {
        VoiceSMSDialog(this) {
            // Runs when the dialog calls back, and sends the voice request with the same phone and
            // reset type as the text code.
            sendVoiceCode(it)
        }.show()
    }

    /**
     * 发送语音验证码
     */
    private fun sendVoiceCode(context: View) {
        smsViewModel.requestVoiceCode(
            LoginHelper.getPhone(),
            type = SMSCode.RESET_PAY_PASSWORD.type
        )
    }

    /**
     * 观察验证码发送后，验证的结果
     */
    private fun observeVerifyState() {
        verifyViewModel.codeResult.observe(this) {
            handleVerifyResult(it)
        }
    }

    /**
     * 观察倒计时
     */
    private fun observeCountdown() {
        countdownViewModel.secondsLeft.observe(this) {
            onCountdownTick(it)
        }
    }

    /**
     * 倒计时计数
     */
    private fun onCountdownTick(seconds: Long) {
        // Zero marks the end of the countdown. At 0 the button is enabled again; any other value
        // shows the time left.
        resend(seconds, seconds == 0L)
    }

    /**
     * 观察验证码发送状态
     */
    private fun observeSendState() {
        smsViewModel.codeLiveData.observe(this) {
            handleSendResult(it)
        }
    }

    /**
     * 处理验证码发送的UI刷新
     */
    private fun handleSendResult(baseModel: BaseModel) {
        // The countdown starts only on a successful send. A failure shows the server message and
        // leaves the button usable.
        if (baseModel.isSuccess) {
            countdownViewModel.startCountdown()
            showToast(getStringRes(R.string.sent_successfully))
        } else {
            showToast(baseModel.message)
        }
    }

    /**
     * 处理语音验证码发送的UI刷新
     */
    private fun handleVoiceCallResult(baseModel: BaseModel) {
        if (baseModel.isSuccess) {
            // A voice call starts no countdown, so the text send button stays as it was.
            showToast(getStringRes(R.string.calling_please_wait))
        } else {
            showToast(baseModel.message)
        }
    }

    /**
     * 处理验证码验证的UI刷新
     */
    private fun handleVerifyResult(bean: BaseDataModel<CheckPayPasswordMSGBean>) {
        // Both success and non-null data are checked first, which is what lets the data!! below
        // pass.
        if (bean.isSuccess && bean.data != null) {
            SetPayPasswordActivity.jump(this, bean.data!!.athToken)
            // Finishing keeps this screen off the back stack, so leaving the set page does not
            // return here.
            finish()
        } else {
            showToast(bean.message)
        }
    }

    /**
     * Sets the send button for one countdown value. With isReCounting true it becomes clickable
     * and shows the reacquire text. Otherwise, for example at seconds 42, it shows "42s" and
     * rejects clicks.
     */
    @SuppressLint("SetTextI18n")
    fun resend(seconds: Long, isReCounting: Boolean) {
        if (isReCounting) {
            binding.send.setTextColor(ContextCompat.getColor(this, R.color.app_text))
            binding.send.isClickable = true
            binding.send.text = getStringRes(R.string.reacquire)
        } else {
            binding.send.setTextColor(ContextCompat.getColor(this, R.color.app_text))
            binding.send.text = "${seconds}s"
            binding.send.isClickable = false
        }
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            // Returns without opening the screen when checkLogin reports false.
            if (!LoginHelper.checkLogin(activity)) {
                return
            }
            val intent = Intent(activity, PayPasswordAuthPhoneActivity::class.java)
            activity.startActivity(intent)
        }
    }
}

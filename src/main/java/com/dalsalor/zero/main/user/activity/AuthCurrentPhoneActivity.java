/*
 * Checks the user's bound phone before a phone change or a password change. The SMSCode extra set
 * by jump picks the title and, after verification, the next screen. The send button asks
 * SmsViewModel for an SMS code; success starts CountdownViewModel's countdown, and each countdown
 * value locks or re-enables the button through resend. The verify button sends the typed code to
 * PasswordResetViewModel, and a successful check passes the returned verification value to
 * BindPhoneActivity or SetNewPWDActivity before this screen finishes.
 */
package com.dalsalor.zero.main.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.bean.userinfo.CheckBean;
import com.dalsalor.zero.bean.userinfo.CheckType;
import com.dalsalor.zero.dialog.VoiceSMSDialog;
import com.dalsalor.zero.enums.SMSCode;

import app.databinding.AuthCurrentPhoneBinding;
import app.account.viewmodel.SmsViewModel;
import app.login.viewmodel.CountdownViewModel;
import user.viewmodel.PasswordResetViewModel;
import app.util.LoginHelper;

public class AuthCurrentPhoneActivity extends BaseActivity {
    /**
     * Bound mobile number read in onCreate; every SMS, voice and verify request uses it, never a
     * typed number.
     */
    public String phone;
    public AuthCurrentPhoneBinding binding;
    public CountdownViewModel smsViewModel;
    public SmsViewModel voiceViewModel;
    public PasswordResetViewModel verifyViewModel;
    /**
     * Must be present: a switch on a null enum throws NullPointerException, and jump only puts the
     * extra for CheckType.phone or CheckType.pwd.
     */
    public SMSCode codeType;

    @Override
    public void initViewProperty() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = AuthCurrentPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        smsViewModel = new ViewModelProvider(this).get(CountdownViewModel.class);
        voiceViewModel = new ViewModelProvider(this).get(SmsViewModel.class);
        verifyViewModel = new ViewModelProvider(this).get(PasswordResetViewModel.class);

        //接收传值  发送验证码的类型
        codeType = (SMSCode) getIntent().getSerializableExtra("type");

        switch (codeType) {
            case MODIFY_PHONE:
                binding.titleBar.setTitleText(getString(R.string.replace_bound_mobile_phone));
                break;
            case MODIFY_PASSWORD:
                binding.titleBar.setTitleText(getString(R.string.modify_login_password));
                break;
        }

        // Without a bound phone there is nothing to verify, so the screen shows a toast and
        // finishes before any listener or observer is set.
        if (LoginHelper.isPhoneBound()) {     //是否绑定手机号
            phone = LoginHelper.getMobile();
            binding.phoneText.setText(getString(R.string.verify_bind_phone_text, LoginHelper.getUserData().showPhoneState()));
        } else {
            showToast(getString(R.string.mobile_phone_number_not_obtained));
            finish();
            return;
        }

        //验证
        binding.verifyButton.setOnClickListener(this::onVerifyClick);
        //发送
        binding.sendCodeButton.setOnClickListener(this::onSendClick);
        //语音接听
        binding.voiceButton.setOnClickListener(this::onVoiceClick);

        //观察倒计时
        observeCountdown();

        //观察短信
        observeSms();

        //观察语音验证码
        observeCall();

        //检查验证码
        observeVerify();
    }

    private void onVerifyClick(View v) {
        verifyCodeEvent();
    }

    private void onSendClick(View v) {
        sendCodeEvent();
    }

    private void onVoiceClick(View v) {
        //语音接听
        showVoiceDialog();
    }

    public final void observeVerify() {
        verifyViewModel.getCheckLiveData().observe(this, this::onCheckResult);
    }

    /**
     * On success the verification value from the check is the proof that the next screen sends
     * along; a failure only shows the server message and keeps the screen open for another try.
     */
    private void onCheckResult(CheckBean checkBean) {
        if (checkBean.isSuccess()) {
            String value = checkBean.getVerification();
            navigateNext(value);
        } else {
            showToast(checkBean.getMessage());
        }
    }

    /**
     * MODIFY_PHONE opens BindPhoneActivity with its type written as a string; MODIFY_PASSWORD
     * opens SetNewPWDActivity with requireOriginal false, so that screen hides the old password
     * field and sends the value instead. This screen finishes in both cases.
     */
    public final void navigateNext(String value) {
        switch (codeType) {
            case MODIFY_PHONE:
                // 绑定新手机号
                BindPhoneActivity.jump(this, String.valueOf(SMSCode.MODIFY_PHONE.getType()), value);
                break;

            case MODIFY_PASSWORD:
                // 设置新密码
                SetNewPWDActivity.jump(this, false, value);
                break;
        }
        finish();
    }

    /**
     * The color is the same in both states and only text and clickability change, e.g. second 42
     * with allowClick false shows "42s" and ignores taps.
     */
    @SuppressLint("SetTextI18n")
    public void resend(long second, boolean allowClick) {
        if (allowClick) {
            //发送按钮变成可以点击的状态
            binding.sendCodeButton.setTextColor(ContextCompat.getColor(this, R.color.app_text));
            binding.sendCodeButton.setClickable(true);
            binding.sendCodeButton.setText(R.string.reacquire);
        } else {
            //在读秒的时候不可点击
            binding.sendCodeButton.setTextColor(ContextCompat.getColor(this, R.color.app_text));
            binding.sendCodeButton.setText(second + "s");
            binding.sendCodeButton.setClickable(false);
        }
    }

    public final void observeCall() {
        voiceViewModel.getResultLiveData().observe(this, this::onCallResult);
    }

    private void onCallResult(BaseModel response) {
        if (response.isSuccess()) {
            showToast(getString(R.string.calling_please_wait));
        } else {
            showToast(response.getMessage());
        }
    }

    public final void observeSms() {
        voiceViewModel.getCodeLiveData().observe(this, this::onSmsSent);
    }

    /**
     * The countdown starts only after the server accepts the SMS request, so a failed send leaves
     * the button usable.
     */
    private void onSmsSent(BaseModel response) {
        if (response.isSuccess()) {
            smsViewModel.startCountdown();
            showToast(getString(R.string.sent_successfully));
        } else {
            showToast(response.getMessage());
        }
    }

    public final void observeCountdown() {
        smsViewModel.getSecondsLeft().observe(this, this::onCountdownTick);
    }

    /**
     * A value of 0 is the only one that unlocks the send button.
     */
    private void onCountdownTick(Long leftSeconds) {
        resend(leftSeconds, leftSeconds == 0);
    }

    public void showVoiceDialog() {
        VoiceSMSDialog voiceDialog = new VoiceSMSDialog(this, this::onVoiceCallConfirm);
        voiceDialog.show();
    }

    private void sendCodeEvent() {
        // Ignores taps during a countdown, so no second SMS request goes out before it ends.
        if (smsViewModel.isCounting()) {
            return;
        }
        voiceViewModel.requestCode(phone, codeType.getType());
    }

    /**
     * Voice codes are not tied to the countdown and are requested each time the dialog is
     * confirmed.
     */
    private void onVoiceCallConfirm(View view) {
        voiceViewModel.requestVoiceCode(phone, codeType.getType());
    }

    private void verifyCodeEvent() {
        String code = binding.codeInput.getText().toString().trim();
        verifyViewModel.resetPassword(codeType.getType(), phone, code);
    }

    /**
     * 页面跳转
     *
     * @param activity 当前页面
     * @param type     验证类型：修改手机号或修改密码
     */
    public static void jump(Activity activity, CheckType type) {

        // When checkLogin fails nothing is started.
        if (!LoginHelper.checkLogin(activity)) {
            return;
        }

        Intent intent = new Intent(activity, AuthCurrentPhoneActivity.class);

        if (type == CheckType.phone) {
            intent.putExtra("type", SMSCode.MODIFY_PHONE);
        } else if (type == CheckType.pwd) {
            intent.putExtra("type", SMSCode.MODIFY_PASSWORD);
        }

        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }
}

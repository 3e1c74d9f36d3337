/*
 * Binds a typed phone number, or replaces the bound one, using an SMS or voice code sent to that
 * number. The "type" and "verification" extras from jump give the code type for every request and
 * the proof from an earlier check. The send and voice buttons go through SmsViewModel, with
 * CountdownViewModel driving the send button via resend. The bind button checks both inputs and
 * calls MobileBindViewModel, and on success onBindSuccess refreshes the account, posts a
 * "change_phone" event and finishes.
 */
package com.dalsalor.zero.main.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.dialog.VoiceSMSDialog;
import com.dalsalor.zero.enums.SMSCode;

import app.databinding.BindPhoneBinding;
import app.common.core.account.AccountRepository;
import app.account.viewmodel.SmsViewModel;
import app.login.viewmodel.CountdownViewModel;
import user.viewmodel.MobileBindViewModel;
import app.util.LoginHelper;
import app.util.NumberUtils;
import app.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    public BindPhoneBinding binding;
    public CountdownViewModel smsViewModel;
    public SmsViewModel codeViewModel;
    public MobileBindViewModel bindViewModel;
    /**
     * Code type kept as a string from the intent; it is parsed with NumberUtils for code requests
     * and compared as text for the title and the success message, and it must not be null since
     * onCreate calls equals on it.
     */
    public String codeType;

    public final void observeBind() {
        bindViewModel.getResultLiveData().observe(this, this::onBindResult);
    }

    public final void observeCountdown() {
        smsViewModel.getSecondsLeft().observe(this, this::onCountdownTick);
    }

    public final void observeSms() {
        codeViewModel.getCodeLiveData().observe(this, this::onSmsSent);
    }

    public final void observeCall() {
        codeViewModel.getResultLiveData().observe(this, this::onCallResult);
    }

    private void onBindResult(BaseDataModel response) {
        if (response.isSuccess()) {
            onBindSuccess();
        } else {
            showToast(response.getMessage());
        }
    }

    private void onCountdownTick(Long leftSeconds) {
        resend(leftSeconds, leftSeconds == 0);
    }

    private void onSmsSent(BaseModel response) {
        if (response.isSuccess()) {
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button usable.
            smsViewModel.startCountdown();
            ToastUtils.show(this, getString(R.string.sent_successfully));
        } else {
            showToast(response.getMessage());
        }
    }

    private void onCallResult(BaseModel response) {
        if (response.isSuccess()) {
            showToast(getString(R.string.calling_please_wait));
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void initViewProperty() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = BindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        smsViewModel = new ViewModelProvider(this).get(CountdownViewModel.class);
        codeViewModel = new ViewModelProvider(this).get(SmsViewModel.class);
        bindViewModel = new ViewModelProvider(this).get(MobileBindViewModel.class);

        Intent intent = getIntent();
        codeType = intent.getStringExtra("type");
        // Null when the caller did not supply it; the bind listener captures it and passes it to
        // bindMobile as it is.
        String verification = intent.getStringExtra("verification");
        binding.bindButton.setOnClickListener(view -> onBindClick(verification, view));

        binding.sendCodeButton.setOnClickListener(this::onSendClick);

        binding.voiceButton.setOnClickListener(this::onVoiceBtnClick);

        // Only the type "6" switches tip, hint and title to the replace-number wording; other
        // types keep the layout's text.
        if (codeType.equals("6")) {
            binding.tipText.setText(R.string.log_in_with_new_phone_number_next_time);
            binding.phoneInput.setHint(R.string.please_enter_new_phone_number);
            binding.titleBar.setTitleText(R.string.replace_bound_mobile_phone);
        }

        observeCountdown();
        observeSms();
        observeCall();
        observeBind();
    }

    /**
     * Both fields are trimmed and must be non-empty; the first empty one shows its toast and
     * stops, so with both empty only the phone message appears.
     */
    private void onBindClick(String verification, View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getString(R.string.phone_number_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, getString(R.string.verification_code_must_be_filled));
            return;
        }

        bindViewModel.bindMobile(codeType, phone, code, verification);
    }

    private void onSendClick(View v) {
        sendCodeEvent();
    }

    private void onVoiceBtnClick(View v) {
        //语音接听
        showVoiceDialog();
    }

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

    public void showVoiceDialog() {
        VoiceSMSDialog voiceDialog = new VoiceSMSDialog(this, this::onVoiceDialogConfirm);
        voiceDialog.show();
    }

    /**
     * Takes whatever number is in the input field when the dialog is confirmed.
     */
    private void onVoiceDialogConfirm(View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        codeViewModel.requestVoiceCode(phone, NumberUtils.INSTANCE.parseInt(codeType));
    }

    /**
     * 页面跳转
     *
     * @param activity 当前页面
     * @param type     验证码类型
     */
    public static void jump(Activity activity, String type, String verification) {

        // When checkLogin fails nothing is started.
        if (!LoginHelper.checkLogin(activity)) {
            return;
        }

        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("verification", verification);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    /**
     * The toast depends on whether codeType equals MODIFY_PHONE's type written as a string; any
     * other value gets the first-binding message.
     */
    public final void onBindSuccess() {
        AccountRepository.refreshUserInfo();

        // Posts the payload "123" under the tag "change_phone" on the default EventBus, for
        // subscribers of that tag.
        EventBus.getDefault().post("123", "change_phone");

        if (TextUtils.equals(codeType, String.valueOf(SMSCode.MODIFY_PHONE.getType()))) {
            ToastUtils.show(this, getString(R.string.successfully_modified));
        } else {
            ToastUtils.show(this, getString(R.string.bind_successfully));
        }

        finish();
    }

    /**
     * Same countdown guard as the verify screen, but here the number is read from the input field
     * at tap time.
     */
    private void sendCodeEvent() {
        if (smsViewModel.isCounting()) {
            return;
        }

        String phone = binding.phoneInput.getText().toString().trim();

        codeViewModel.requestCode(phone, NumberUtils.INSTANCE.parseInt(codeType));
    }

}

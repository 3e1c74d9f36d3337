/*
 * Drives phone-number login by SMS or voice code. The activity wires its views to four view
 * models, reacts to the phone field and to button clicks, and observes LiveData for the outcome of
 * each request. A code request needs the protocol view selected and an 11-character phone. Once a
 * send succeeds, the countdown view model ticks the get-code button text and the code input
 * appears. Entering the full code calls loginWithMobile. A successful result saves login data and
 * loads user info, and that result closes the screen. The sdkJump flag from the launching intent
 * is passed on to the account screen and to the tracking calls.
 */
package com.dalsalor.zero.main.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.login.LoginData;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.custom.PhoneCodeView;
import com.dalsalor.zero.dialog.VoiceSMSDialog;
import com.dalsalor.zero.enums.SMSCode;
import com.dalsalor.zero.main.common.viewmodel.UserViewModel;
import com.dalsalor.zero.main.web.WebActivity;

import app.client.core.databinding.ActivityPhoneLoginBinding;
import app.account.viewmodel.SmsViewModel;
import app.login.onekey.OneKeyLoginHelper;
import app.login.viewmodel.CountdownViewModel;
import app.login.viewmodel.MobileLoginViewModel;
import app.util.LoginHelper;
import app.util.MemoryUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

public class PhoneLoginActivity extends BaseActivity {

  /**
   * Intent extra key for the boolean that onCreate reads into sdkJump; it defaults to false when
   * absent.
   */
  public static final String SDK_JUMP = "sdkjump";
  public MobileLoginViewModel loginViewModel;

  public UserViewModel userViewModel;

  public boolean sdkJump;

  public CountdownViewModel countdownViewModel;

  public SmsViewModel verificationViewModel;

  public ActivityPhoneLoginBinding binding;

  public static void jump(Activity activity, boolean b) {
    Intent intent2 = new Intent(activity, PhoneLoginActivity.class);
    intent2.putExtra(SDK_JUMP, b);
    activity.startActivity(intent2);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initViewProperty() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setForbidStartActivityAnimation(true);

    binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Each view model is scoped to this activity, so the observers registered at the end of
    // onCreate receive the results of the requests made from this screen.
    loginViewModel = new ViewModelProvider(this).get(MobileLoginViewModel.class);
    userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    countdownViewModel = new ViewModelProvider(this).get(CountdownViewModel.class);
    verificationViewModel = new ViewModelProvider(this).get(SmsViewModel.class);

    sdkJump = getIntent().getBooleanExtra(SDK_JUMP, false);

    initProtocol();

    binding.accountLoginButton.setOnClickListener(this::onAccountLoginClick);
    binding.quickLoginButton.setOnClickListener(this::onQuickLoginClick);
    binding.phoneEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with 11 characters the get-code button is enabled and the clear button shown.
        // With 10, the clear button stays but get-code is disabled. An empty field hides the clear
        // button and disables get-code. The length counts the raw input, while requests use the
        // trimmed getPhone().
        String phone = s.toString();
        if (TextUtils.isEmpty(phone)) {
          setGetCodeEnabled(false);
          setClearButtonVisible(false);
          return;
        }
        setGetCodeEnabled(s.toString().length() == 11);
        setClearButtonVisible(s.toString().length() > 0);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    binding.clearPhoneButton.setOnClickListener(this::onClearPhoneClick);
    binding.getCodeButton.setOnClickListener(this::onGetCodeClick);
    // Starts the button disabled because the field starts empty.
    setGetCodeEnabled(false);
    binding.voiceCodeButton.setOnClickListener(this::onVoiceCodeClick);
    binding.phoneCodeView.setOnInputListener(new PhoneCodeView.OnInputListener() {
      @Override
      public void onClear() {

      }

      @Override
      public void onInput(String code) {
        // The loading dialog stays up until handleGetCodeResult hides it on failure, or
        // handleLoginResult hides it after user info loads.
        showLoadingDialog();
        loginViewModel.loginWithMobile(getPhone(), code);
      }
    });
    GGSMD.loginVerificationCodePageViewCount();

    // The quick-login button is made visible only on a non-emulator with enough memory; otherwise
    // it keeps the visibility set in the layout.
    if (!LoginHelper.isEmulator(this) && MemoryUtils.INSTANCE.hasEnoughMemory(this)) {
      binding.quickLoginButton.setVisibility(View.VISIBLE);
    }

    observeCountdown();

    observeSendCode();
    observeCallCode();
    observeGetCode();
    observeLogin();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Releases the one-key login helper each time this screen comes to the foreground.
    OneKeyLoginHelper.releaseAuthHelper();
  }

  /**
   * Restores the checkbox from the saved preference. Toggling it later only changes the view's
   * selected state; nothing here writes the preference back.
   */
  public final void initProtocol() {
    boolean isChecked = SpUtils.getBoolean(this, "key_login_protocol_accepted");
    binding.protocolCheck.setSelected(isChecked);
    binding.protocolCheck.setOnClickListener(this::onProtocolCheckClick);
    binding.serviceProtocolText.setOnClickListener(this::onServiceProtocolClick);
    binding.privacyProtocolText.setOnClickListener(this::onPrivacyProtocolClick);
  }

  /**
   * The selected state of the protocol view stands for acceptance. onGetCodeClick and
   * onVoiceCodeClick both stop with a toast when this returns true.
   */
  public final boolean isProtocolUnchecked() {
    return !binding.protocolCheck.isSelected();
  }

  private void onProtocolCheckClick(View view) {
    boolean isSelected = binding.protocolCheck.isSelected();
    binding.protocolCheck.setSelected(!isSelected);
  }

  private void onServiceProtocolClick(View view) {
    WebActivity.jump(this, "https://docs.portal.example/protocol/services");
  }

  private void onPrivacyProtocolClick(View view) {
    WebActivity.jump(this, "https://docs.portal.example/protocol/privacy");
  }

  /**
   * Finishes after launching, so going back from the account screen does not return here.
   */
  private void onAccountLoginClick(View view) {
    AccountLoginActivity.jump(this, sdkJump);
    finish();
  }

  private void onQuickLoginClick(View view) {
    PhoneAuthActivity.jump(this);
    GGSMD.loginVerificationCodeQuickButtonClickCount("否", "0氪");
    finish();
  }

  private void onClearPhoneClick(View view) {
    binding.phoneEdit.setText("");
  }

  /**
   * While a countdown runs, the button is left to resend(), so text changes cannot re-enable it
   * mid-countdown.
   */
  public void setGetCodeEnabled(boolean enabled) {
    if (countdownViewModel.isCounting()) {
      return;
    }

    binding.getCodeButton.setTextColor(ContextCompat.getColor(this,
        enabled ? R.color.app_text : R.color.color_E0E0E0));
    binding.getCodeButton.setClickable(enabled);
    binding.getCodeButton.setText(R.string.get_verification_code);
  }

  public void setClearButtonVisible(boolean visible) {
    binding.clearPhoneButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Set after the first code request is sent; from then on, clicks also log the retry event.
   */
  public boolean codeSent = false;

  /**
   * Cached on the first click, so repeated clicks shrink from the same base width instead of
   * compounding.
   */
  private int codeButtonContainerWidth = 0;

  private void onGetCodeClick(View view) {

    if (codeSent) {
      GGSMD.loginVerificationCodeRetryButtonClickCount();
    }

    if (isProtocolUnchecked()) {
      ToastUtils.show(this, getString(R.string.please_accept_service_and_privacy_protocol));
      return;
    }

    // Resize the loading icon and shrink the code button container
    ViewGroup.LayoutParams layoutParams = binding.loadingIcon.getLayoutParams();
    // 40 dp becomes 40 × screen density in pixels, e.g. 120 px at density 3.
    layoutParams.width = (int) dpToPx(this, 40);
    layoutParams.height = (int) dpToPx(this, 40);
    binding.loadingIcon.setLayoutParams(layoutParams);

    ViewGroup.LayoutParams getCodeBtnParams = binding.codeButtonContainer.getLayoutParams();

    // The new width is 80% of the width measured before the first shrink, so later clicks keep
    // the same width. If the container has not been laid out yet, getWidth() is 0.
    if (codeButtonContainerWidth == 0) {
      codeButtonContainerWidth = binding.codeButtonContainer.getWidth();
    }
    // Example: a measured width of 200 px gives 160 px on every click.
    getCodeBtnParams.width = (int) (codeButtonContainerWidth * 0.8);
    binding.codeButtonContainer.setLayoutParams(getCodeBtnParams);

    String phone = getPhone();
    // The length is checked again because resend() makes the button clickable when the countdown
    // ends, whatever the field holds. The layout change above happens even when no request is
    // sent.
    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
      verificationViewModel.requestCodeWithParams(phone, SMSCode.PHONE_LOGIN.getType());
      codeSent = true;
    }
  }

  /**
   * Scales dp by the display metrics of the context's resources; callers cast the float result to
   * int, which drops the fraction.
   */
  public static float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /**
   * The click is logged before the protocol check, so it counts even when the dialog is not shown.
   */
  private void onVoiceCodeClick(View view) {
    GGSMD.loginVerificationCodeVoiceCodeButtonClickCount();

    if (isProtocolUnchecked()) {
      ToastUtils.show(this, getString(R.string.please_accept_service_and_privacy_protocol));
      return;
    }
    showVoiceDialog();
  }

  /**
   * Each emitted seconds-left value updates the button; a value of 0 makes it clickable again with
   * the reacquire text.
   */
  private void onCountdownTick(Long aLong) {
    resend(aLong, aLong == 0);
  }

  /**
   * Handles the result of loginWithMobile. On success, the loading dialog stays open because
   * handleLoginResult closes it after loadUserInfo answers. On failure, code 1005 opens the
   * bind-game screen with the returned data, and codes 101 and 102 show an error message. Any
   * other code shows a toast, and its tracking call runs only when data is present.
   */
  private void handleGetCodeResult(BaseDataModel<LoginData> baseDataModel) {
    if (baseDataModel.isSuccess()) {
      LoginHelper.saveLoginData(this, baseDataModel.getData());
      userViewModel.loadUserInfo();


      // The third tracking argument is 1 when getIsRegiest() is not 1, and 2 when it is.
      GGSMD.loginVerificationCodeGetCodeButtonClickCount(1, 1
          , baseDataModel.getData().getIsRegiest() != 1 ? 1 : 2, sdkJump);
    } else {
      hideLoadingDialog();

      if (baseDataModel.getCode() == 1005) {
        navigateToBindGame(baseDataModel.getData());
        return;
      }
      if (baseDataModel.getCode() == 101) {
        showErrorMsg(baseDataModel.getMessage());
        GGSMD.loginVerificationCodeGetCodeButtonClickCount(1, 2, 3, sdkJump);
      } else if (baseDataModel.getCode() == 102) {
        showErrorMsg(baseDataModel.getMessage());
        GGSMD.loginVerificationCodeGetCodeButtonClickCount(1, 2, 4, sdkJump);
      } else {
        showToast(baseDataModel.getMessage());

        if (baseDataModel.getData() != null) {
          // In this branch the mapping is 4 when getIsRegiest() is 1, and 3 otherwise.
          GGSMD.loginVerificationCodeGetCodeButtonClickCount(1, 1
              , baseDataModel.getData().getIsRegiest() == 1 ? 4 : 3, sdkJump);
        }

      }
    }
  }

  public final void observeCountdown() {
    countdownViewModel.getSecondsLeft().observe(this, this::onCountdownTick);
  }

  public final void observeGetCode() {
    loginViewModel.getLoginResult().observe(this, this::handleGetCodeResult);
  }

  public final void observeLogin() {
    userViewModel.getUserLiveData().observe(this, this::handleLoginResult);
  }

  public final void observeSendCode() {
    verificationViewModel.getCodeLiveData().observe(this, this::handleSendCodeResult);
  }

  public final void observeCallCode() {
    verificationViewModel.getResultLiveData().observe(this, this::handleVoiceCallResult);
  }

  /**
   * Runs only after the send request reports success. It starts the shared countdown that drives
   * the get-code button through onCountdownTick, and shows the voice-code button and the code
   * input.
   */
  public void onSmsSent() {
    showToast(getString(R.string.sent_successfully));

    countdownViewModel.startCountdown();
    binding.voiceCodeButton.setVisibility(View.VISIBLE);
    binding.phoneCodeView.setVisibility(View.VISIBLE);
    binding.phoneCodeView.startCountdown();
  }

  private void handleSendCodeResult(BaseModel baseDataModel) {
    if (baseDataModel.isSuccess()) {
      onSmsSent();
    } else {
      showToast(baseDataModel.getMessage());
    }
  }

  private void handleVoiceCallResult(BaseModel baseDataModel) {
    if (baseDataModel.isSuccess()) {
      showToast(getString(R.string.calling_please_wait));
    } else {
      showToast(baseDataModel.getMessage());
    }
  }

  /**
   * Final login step, reached through loadUserInfo after a successful mobile login. Success hands
   * the user data to LoginHelper and closes the screen; failure leaves the screen open with a
   * toast.
   */
  private void handleLoginResult(BaseDataModel<UserData> baseDataModel) {
    hideLoadingDialog();
    if (!baseDataModel.isSuccess()) {
      showToast(baseDataModel.getMessage());
      return;
    }
    LoginHelper.onLoginSuccess(PhoneLoginActivity.this, baseDataModel.getData());
    showToast(getString(R.string.login_successful));

    finish();
  }

  public void showVoiceDialog() {
    // The dialog is given onVoiceSmsClick as its click listener.
    VoiceSMSDialog voiceSMSDialog = new VoiceSMSDialog(this, this::onVoiceSmsClick);
    voiceSMSDialog.show();
  }

  private void onVoiceSmsClick(View view) {
    // The sent toast appears before the request returns; handleVoiceCallResult then shows the
    // outcome.
    showToast(getString(R.string.sent));
    verificationViewModel.requestVoiceCode(getPhone(), SMSCode.PHONE_LOGIN.getType());
  }

  /**
   * Trimmed so leading or trailing spaces are not sent in requests.
   */
  public String getPhone() {
    return binding.phoneEdit.getText().toString().trim();
  }

  @SuppressLint("SetTextI18n")
  public void resend(long countDownTime, boolean clickable) {
    if (clickable) {
      binding.getCodeButton.setTextColor(ContextCompat.getColor(this, R.color.app_text));
      binding.getCodeButton.setClickable(true);
      binding.getCodeButton.setText(R.string.reacquire);
    } else {
      binding.getCodeButton.setTextColor(ContextCompat.getColor(this, R.color.color_8a8a8f));
      binding.getCodeButton.setText(getString(R.string.reacquire_second, countDownTime));
      binding.getCodeButton.setClickable(false);
    }
  }

  /**
   * Finishes so this screen does not stay beneath the bind-game screen.
   */
  public final void navigateToBindGame(LoginData loginData){
    BindGameAccountActivity.Companion.launch(this,loginData);
    finish();
  }

}

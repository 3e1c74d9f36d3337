/*
 * Hands a calling game an SDK token for the current login. InitHelper is started in onCreate with
 * an SdkLoginAction. checkSdkStatus reads the game id and, when LoginHelper's check passes, calls
 * proceedLogin, which requests the token through SdkTokenViewModel. Each result set here uses
 * RESULT_OK with a CODE extra: 1 plus a MESSAGE for a missing game id, missing user data or a back
 * press, and 0 with the token and yy token when the token arrives.
 */
package com.dalsalor.zero.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.login.LoginData;
import com.dalsalor.zero.bean.sdklogin.TokenData;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.utils.InitHelper;
import com.dalsalor.zero.utils.TaskUtils;

import app.client.core.databinding.ActivitySdkLoginBinding;
import app.login.action.SdkLoginAction;
import app.login.viewmodel.SdkTokenViewModel;
import app.startup.viewmodel.DeviceViewModel;
import app.util.LoginHelper;

import kotlin.Unit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SdkLoginActivity extends BaseActivity {

  /**
   * Result extra keys: CODE is 0 on success and 1 on failure, MESSAGE explains it, DATA holds the
   * SDK token and YY_TOKEN the stored yy token.
   */
  public static final String CODE = "code";
  public static final String MESSAGE = "message";
  public static final String DATA = "data";
  public static final String GAME_ID = "gameid";
  public static final String YY_TOKEN = "yytoken";
  public SdkTokenViewModel sdkViewModel;

  public DeviceViewModel gameViewModel;

  public int gameId;

  public InitHelper initHelper;

  public ActivitySdkLoginBinding binding;

  @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
  private void loginSuccess(UserData userData) {
    TaskUtils.instance.runDelayed(() -> {
      proceedLogin();
    }, 1000L);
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

    binding = ActivitySdkLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    sdkViewModel = new ViewModelProvider(this).get(SdkTokenViewModel.class);
    gameViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
    observeToken();

    initHelper = new InitHelper(this, gameViewModel, new SdkLoginAction(this));

    initHelper.start();


  }

  @Override
  public void onDestroy() {
    // Disposes the helper's subscription before the activity is torn down.
    initHelper.disposeSubscription();
    super.onDestroy();
  }

  private Unit startCheck() {
    checkSdkStatus();
    return null;
  }

  public Unit performStartCheck() {
    startCheck();
    return null;
  }

  public final void checkSdkStatus() {
    // A missing extra gives 0, which proceedLogin treats as a missing game id.
    gameId = getIntent().getIntExtra(GAME_ID, 0);
    // When the check fails, nothing more happens here; loginSuccess is the other route into
    // proceedLogin.
    if (!LoginHelper.checkLoginAndJump(this, true)) {
      GGSMD.sdk_middle_status(false);
      return;
    }
    GGSMD.sdk_middle_status(true);
    proceedLogin();
  }

  public final void proceedLogin() {
    // The game id is checked before login state, so a zero id ends with game_id_is_zero even for a
    // logged-in user.
    if (gameId == 0) {
      finishGameIdMissing();
      return;
    }
    if (LoginHelper.isLoggedIn()) {
      submitLogin();
    } else {
      finishUserDataMissing();
    }
  }

  public final void finishGameIdMissing() {
    Intent intent = new Intent();
    intent.putExtra(CODE, 1);
    intent.putExtra(MESSAGE, getString(R.string.game_id_is_zero));
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void finishUserDataMissing() {
    Intent intent = new Intent();
    intent.putExtra(CODE, 1);
    intent.putExtra(MESSAGE, getString(R.string.user_data_is_null));
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void submitLogin() {
    LoginData loginData = LoginHelper.getLoginData();
    String token = loginData.getToken();
    String yyToken = loginData.getYyToken();
    // The game id is sent as its decimal string, e.g. 1234 becomes "1234".
    sdkViewModel.fetchSdkToken(gameId + "", token, yyToken);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back sets the cancel result and finishes, then still passes the key to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onLoginCancelled();
    }
    return super.onKeyDown(keyCode, event);
  }

  public final void onLoginCancelled() {
    Intent intent2 = new Intent();
    intent2.putExtra(CODE, 1);
    intent2.putExtra(MESSAGE, getString(R.string.user_canceled));
    setResult(RESULT_OK, intent2);
    finish();
  }

  public final void observeToken() {
    sdkViewModel.getTokenResult().observe(this, this::handleTokenResult);
  }

  private void handleTokenResult(BaseDataModel<TokenData> baseDataModel) {
    // On failure only a toast is shown, and the activity stays open with no result set. A success
    // with null data also sets nothing.
    if (!baseDataModel.isSuccess()) {
      showToast(baseDataModel.getMessage());
      return;
    }

    if (baseDataModel.getData() != null) {
      Intent intent2 = new Intent();
      intent2.putExtra(CODE, 0);
      intent2.putExtra(MESSAGE, "success");
      intent2.putExtra(DATA, baseDataModel.getData().getToken());
      intent2.putExtra(YY_TOKEN, LoginHelper.getYyToken());

      setResult(RESULT_OK, intent2);
      finish();
    }
  }
}

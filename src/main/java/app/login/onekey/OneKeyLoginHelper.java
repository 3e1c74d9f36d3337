/*
 * Runs one-tap phone-number login through the gateway auth SDK. startOneKeyLogin stores the SDK
 * helper in the static authHelper, checks the environment, applies the UI from buildAuthUIConfig
 * and requests a token. A token result is exchanged with the server by loginWithOneKey, and
 * fetchMemberInfo then completes the login. Unparsable or failed results send the user to
 * PhoneLoginActivity and finish the host activity. buildAuthUIConfig, the click listener and
 * quitAuthPage all read authHelper, so it must be set first. quitAuthPage closes the page and
 * clears it. Each attempt has its own requestMap, keyed by endpoint path, which tracks in-flight
 * requests.
 */
package app.login.onekey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.main.login.activity.BindGameAccountActivity;
import com.dalsalor.zero.main.login.activity.PhoneLoginActivity;
import com.dalsalor.zero.utils.GsonUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import app.util.LoginHelper;
import app.util.SpUtils;
import app.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一键登录
 */
public class OneKeyLoginHelper {
    /**
     * Set by startOneKeyLogin and nulled by releaseAuthHelper; the annotation silences the lint
     * warning about a static field holding context.
     */
    @SuppressLint("StaticFieldLeak")
    public static PhoneNumberAuthHelper authHelper;

    /**
     * Delegates to quitAuthPage, so it does nothing once authHelper is already null.
     */
    public static void dismissAuthPage() {
        quitAuthPage();
    }

    /**
     * Removes the token listener from the helper before dropping the static reference.
     */
    public static void releaseAuthHelper() {
        if (authHelper != null) {
            authHelper.setAuthListener(null);
            authHelper = null;
        }
    }

    /**
     * Requires authHelper to be non-null, because it reads the current carrier name from it.
     */
    public static com.mobile.auth.gatewayauth.AuthUIConfig buildAuthUIConfig(Activity activity) {
        // The stored protocol-accepted flag sets the initial checkbox state through
        // setPrivacyState.
        boolean privacyCheck = SpUtils.getBoolean3(activity, "key_login_protocol_accepted");
        Resources resources = activity.getResources();
        final int textWhite = ContextCompat.getColor(activity, R.color.white);

        // The value chosen below fills the placeholder of the login_service_provider slogan
        // string.
        String simCarrier;

        String currentCarrierName = authHelper.getCurrentCarrierName();
        if ("".equals(currentCarrierName)) {
            simCarrier = "";
        } else if ("CUCC".equals(currentCarrierName)) {
            simCarrier = "";
        } else {
            simCarrier = "";
        }

        int black = ContextCompat.getColor(activity, R.color.app_black_color);
        // Vertical offsets stack the elements from the top: logo at 100, number at 322, slogan at
        // 358, login button at 390, switch-account text at 460. The privacy text is placed 26 from
        // the bottom.
        return new com.mobile.auth.gatewayauth.AuthUIConfig.Builder()
                .setNumberSize(24)
                .setScreenOrientation(1)
                .setNumberColor(Color.parseColor(""))
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setWebNavColor(Color.WHITE)
                .setNavReturnImgPath("icon_back") //返回按钮图标
                .setSloganText(resources.getString(R.string.login_service_provider, simCarrier))
                .setSloganTextColor(Color.parseColor("")) //slogan文字颜色
                .setSloganTextSize(10) //slogan文字大小
                .setLogoImgPath("ic_user_skin")
                .setNavReturnImgHeight(15)
                .setNavReturnImgWidth(15)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER)
                .setLogBtnText(resources.getString(R.string.one_key_login_of_local_number)) //登录文字
                .setLogBtnTextSize(15) //设置登录按钮文字大小
                .setLogBtnHeight(40)  //设置登录按钮高度
                .setLogBtnTextColor(textWhite) //设置登录按钮文字颜色
                .setStatusBarUIFlag(1) //修改状态栏UI模式
                .setAuthPageActIn("in_activity","out_activity") //弹出
                .setAuthPageActOut("in_activity","out_activity") //消失
                .setSwitchAccText(resources.getString(R.string.other_account))
                .setSwitchAccTextColor(ContextCompat.getColor(activity, R.color.app_text)) //切换到其他方式登录大小，颜色
                .setSwitchAccTextSize(15)
                .setLogBtnBackgroundPath("btn_round_yellow_normal1") //登录按钮背景
                .setVendorPrivacyPrefix("") //运营商协议前缀文字
                .setVendorPrivacySuffix("") //运营商协议后缀文字
                .setLogoOffsetY(100)
                .setNumFieldOffsetY(322)
                .setSloganOffsetY(358)
                .setLogBtnOffsetY(390)
                .setSwitchOffsetY(460)
                .setAppPrivacyOne(resources.getString(R.string.service_agreement), "https://portal.example/protocol/services")
                .setAppPrivacyTwo(resources.getString(R.string.privacy_agreement), "https://portal.example/protocol/privacy")
                .setAppPrivacyColor(Color.parseColor(""), black)
                .setCheckboxHidden(false)
                .setStatusBarHidden(false)
                .setCheckBoxHeight(16)
                .setCheckBoxWidth(16)//未选中路径
                .setUncheckedImgPath("ic_protocol_uncheck")//选中路径
                .setCheckedImgPath("ic_protocol_checked")
                .setPrivacyState(privacyCheck)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY_B(26)
                .setPrivacyBefore(resources.getString(R.string.agree))
                .setLogBtnToastHidden(true)
                .create();
    }

    public static PhoneNumberAuthHelper startOneKeyLogin(final Activity hostActivity, final boolean isFormPhoneLogin) {
        // Start of the attempt; the token callback subtracts it to get the elapsed milliseconds it
        // reports to analytics.
        final long startTime = System.currentTimeMillis();

        // Shared by the login request and fetchMemberInfo, so each endpoint key has at most one
        // live subscription within this attempt.
        final Map<String, Disposable> requestMap = new HashMap<>();

        TokenResultListener tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {

                long spendTime = System.currentTimeMillis() - startTime;
                // A null parse result takes the same fallback as a failure: open phone login,
                // finish the host activity and close the auth page.
                final TokenRet tokenRet = GsonUtils.Companion.fromJson2(s, TokenRet.class);

                if (tokenRet == null) {
                    PhoneLoginActivity.jump(hostActivity, isFormPhoneLogin);
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    dismissAuthPage();

                    return;
                }

                String onTokenSuccessCode = tokenRet.getCode();
                // The first matching branch exchanges the SDK token for an app login through
                // accessToken.
                if ("".equals(onTokenSuccessCode)) {
                    String token = tokenRet.getToken();
                    Map<String, Object> map = new HashMap<>();
                    map.put("accessToken", token);
                    // Disposes an earlier login request from this attempt that is still running
                    // before a new one is started.
                    Disposable d = requestMap.get("user/applogin/mobile/new");
                    if (d != null && !d.isDisposed()) {
                        d.dispose();
                    }
                    // The request runs on the io scheduler, and its result is handled on the main
                    // thread.
                    d = BTApp.getInstances().getHttpServer()
                            .loginWithOneKey(BasePresenter.setPostParams_encode(map))
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(loginDataBaseDataModel -> {
                                // Clears the entry once a response arrives, so later checks find
                                // no live request.
                                requestMap.put("user/applogin/mobile/new", null);
                                // Code 0 saves the login data and then calls fetchMemberInfo,
                                // which decides final success. Analytics gets 2 when isRegiest is
                                // 1 (for example a newly registered user) and 1 otherwise.
                                if (loginDataBaseDataModel.getCode() == 0) {
                                    //获取token成功--刷新Token
                                    LoginHelper.saveLoginData(BTApp.getInstances(),
                                            loginDataBaseDataModel.getData());

                                    fetchMemberInfo(requestMap);

                                    GGSMD.loginAuthenticationButtonClickCount(
                                            1, 1,
                                            loginDataBaseDataModel.getData().getIsRegiest() == 1 ? 2 : 1, isFormPhoneLogin);
                                } else if (loginDataBaseDataModel.getCode() == 1005) {
                                    // Code 1005 opens account binding with the returned data and
                                    // closes the auth page without clearing the session.
                                    BindGameAccountActivity.Companion.launch(hostActivity, loginDataBaseDataModel.getData());
                                    dismissAuthPage();

                                } else if (loginDataBaseDataModel.getCode() == 101) {

                                    // Codes 101 and 102 both clear the session, show the server
                                    // message and close the page. They differ only in the
                                    // analytics third argument, 3 or 4.
                                    GGSMD.loginAuthenticationButtonClickCount(
                                            1, 2,
                                            3, isFormPhoneLogin);
                                    LoginHelper.clearUserSession(hostActivity);
                                    // Appending "" turns a null message into the text "null"
                                    // rather than passing null.
                                    ToastUtils.show(BTApp.getInstances(), loginDataBaseDataModel.getMessage() + "");
                                    dismissAuthPage();
                                } else if (loginDataBaseDataModel.getCode() == 102) {

                                    GGSMD.loginAuthenticationButtonClickCount(
                                            1, 2,
                                            4, isFormPhoneLogin);
                                    LoginHelper.clearUserSession(hostActivity);
                                    ToastUtils.show(BTApp.getInstances(), loginDataBaseDataModel.getMessage() + "");
                                    dismissAuthPage();
                                } else {
                                    /**
                                     * 已注册无法登陆/没注册无法登陆
                                     *
                                     * **/
                                    GGSMD.loginAuthenticationButtonClickCount(
                                            1, 1,
                                            loginDataBaseDataModel.getData().getIsRegiest() == 1 ? 4 : 3, isFormPhoneLogin);
                                    // Any other code, after analytics records 4 when registered
                                    // and 3 otherwise, clears the session, shows the message and
                                    // closes the page.
                                    LoginHelper.clearUserSession(hostActivity);
                                    ToastUtils.show(BTApp.getInstances(), loginDataBaseDataModel.getMessage() + "");
                                    dismissAuthPage();
                                }
                            }, throwable -> {
                                // A network error clears the entry and the session and closes the
                                // page without showing a message.
                                requestMap.put("user/applogin/mobile/new", null);
                                LoginHelper.clearUserSession(hostActivity);
                                dismissAuthPage();

                            });
                    // Stored so that a later token callback in this attempt can cancel the
                    // request.
                    requestMap.put("user/applogin/mobile/new", d);

                } else if ("".equals(onTokenSuccessCode)) {

                    GGSMD.loginAuthenticationPageViewCount();
                    GGSMD.loginAuthenticationSpendTimeCount(spendTime);
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Handles a null parse result the same way as onTokenSuccess does.
                final TokenRet tokenRet = GsonUtils.Companion.fromJson2(s, TokenRet.class);

                if (tokenRet == null) {
                    PhoneLoginActivity.jump(hostActivity, isFormPhoneLogin);
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    dismissAuthPage();

                    return;
                }

                String onTokenFailedCode = tokenRet.getCode();
                // Codes matching neither branch below take no action, so the auth page stays open.
                if ("".equals(onTokenFailedCode)) {
                    //其他方式登录
                    PhoneLoginActivity.jump(hostActivity, isFormPhoneLogin);
                    GGSMD.loginOtherAccountButtonClickCount();
                    // The auth page and host activity are closed 1000 ms after the phone login
                    // screen is launched.
                    TaskUtils.instance.postDelayed2(() -> {
                        dismissAuthPage();
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }, 1000L);

                } else if ("".equals(onTokenFailedCode)) {//拉取授权页超时
                    // On timeout it falls back immediately: phone login, finish the host and close
                    // the auth page.
                    GGSMD.loginAuthenticationTimeoutCount("", "");
                    PhoneLoginActivity.jump(hostActivity, isFormPhoneLogin);
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    dismissAuthPage();
                }
            }
        };

        // Assigned to the static field so that buildAuthUIConfig, the click listener and
        // quitAuthPage act on this helper.
        authHelper = PhoneNumberAuthHelper.getInstance(hostActivity, tokenListener);
        authHelper.setAuthSDKInfo("");
        authHelper.setAuthListener(tokenListener);
        // When the environment check fails, the helper is released and null is returned, so
        // callers must handle a null result.
        if (!authHelper.checkEnvAvailable()) {//当前终端环境不支持本机认证
            authHelper.hideLoginLoading();
            GGSMD.loginAuthenticationTimeoutCount("", "");
            PhoneLoginActivity.jump(hostActivity, isFormPhoneLogin);
            if (hostActivity != null) {
                hostActivity.finish();
            }
            releaseAuthHelper();
            return null;
        }

        // 设置一键登录监听事件
        authHelper.setUIClickListener((code, context, jsonString) -> {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // A missing isChecked key throws, and the catch below only prints the error.
                boolean isCheck = jsonObject.getBoolean("isChecked");
                if ("".equals(code)) {
                    // Shows a toast naming the carrier only when the matching click code arrives
                    // with the privacy box unchecked.
                    if (!isCheck) {
                        String currentCarrierName = authHelper.getCurrentCarrierName();
                        String string = "";
                        if ("".equals(currentCarrierName)) {
                            string = "";
                        } else if ("CUCC".equals(currentCarrierName)) {
                            string = "";
                        }
                        ToastUtils.show(hostActivity, String.format("", string));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Clears any custom XML and view registrations before the UI config is applied.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.setAuthUIConfig(buildAuthUIConfig(hostActivity));
        // Requests the token with a 5000 ms timeout; the result arrives through tokenListener.
        authHelper.getLoginToken(hostActivity, 5000);


        return authHelper;
    }

    /**
     * Second step after a successful token login, sharing the caller's requestMap. Code 0 calls
     * onLoginSuccess and shows the success toast. Any other code clears the session and shows the
     * server message.
     */
    public static void fetchMemberInfo(final Map<String, Disposable> requestMap) {
        Map<String, Object> map = new HashMap<>();
        Disposable d = requestMap.get("user/memberInfo");
        // Disposes an earlier member-info request from this attempt that is still running before
        // starting a new one.
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
        d = BTApp.getInstances().getHttpServer()
                .getMemberInfo(BasePresenter.setPostParams(map))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userDataBaseDataModel -> {
                    // Clears this request's entry once a response arrives.
                    requestMap.put("user/memberInfo", null);
                    if (userDataBaseDataModel.getCode() == 0) {//获取用户信息成功--最终登录成功
                        LoginHelper.onLoginSuccess(BTApp.getInstances(), userDataBaseDataModel.getData());
                        ToastUtils.show(BTApp.getInstances(), BTApp.getContext().getString(R.string.login_successful));


                    } else {
                        //获取用户接口失败--》登录失败--》清除本地token相关
                        LoginHelper.clearUserSession(BTApp.getContext());
                        ToastUtils.show(BTApp.getInstances(), "" + userDataBaseDataModel.getMessage());

                    }
                    // Runs on both outcomes, so the auth page closes whether or not member info
                    // was obtained.
                    quitAuthPage();
                }, throwable -> {
                    requestMap.put("user/applogin/mobile/new", null);
                    //获取用户接口失败--》登录失败--》清除本地token相关
                    LoginHelper.clearUserSession(BTApp.getContext());
                    quitAuthPage();
                });
        // Stored under its own key, separate from the login request.
        requestMap.put("user/memberInfo", d);
    }

    /**
     * Closes the login page and releases the helper; does nothing when authHelper is null.
     */
    public static void quitAuthPage() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
            releaseAuthHelper();
        }
    }
}

/*
 * Runs a carrier one-key phone login: startOneKeyLogin sets up the shared static authHelper,
 * checks that the network environment supports it, installs the UI from buildAuthUiConfig and asks
 * for a token with a 5000 ms timeout. The token listener sends the token to the server login
 * endpoint, and on success requestMemberInfo loads the member data and closes the page. Most
 * failure paths open PhoneLoginActivity as a fallback and close the auth page. quitLoginPage
 * closes the page and calls releaseAuthHelper, which detaches the listener and nulls the static
 * field. In-flight requests sit in a map keyed by endpoint path, so a repeat call cancels the one
 * before it.
 */
package app.login.onekey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.login.LoginData;
import com.dalsalor.zero.main.login.activity.BindGameAccountActivity;
import com.dalsalor.zero.main.login.activity.PhoneLoginActivity;
import com.dalsalor.zero.utils.GsonUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import app.util.LoginHelper;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginHelper2 {

    /**
     * Shared by every method here: startOneKeyLogin sets it and releaseAuthHelper sets it back to
     * null. buildAuthUiConfig reads it without a null check, so it must only run while a login is
     * being set up.
     */
    @SuppressLint("StaticFieldLeak")
    public static PhoneNumberAuthHelper authHelper;

    /**
     * 关闭登录蒙层
     */
    public static void dismissLoginPage() {
        // Delegates to quitLoginPage, so dismissing also releases the helper and a later call does
        // nothing.
        quitLoginPage();
    }

    /**
     * 释放
     */
    public static void releaseAuthHelper() {
        // The null check lets this run any number of times. The token listener, which holds the
        // Activity, is detached before the static reference is dropped.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
            authHelper = null;
        }
    }

    /**
     * Needs authHelper to be set, since it reads the current carrier name. Builds a portrait
     * bottom dialog 300 high with no checkbox or logo. Vertical offsets place the number at 20,
     * the slogan at 60, the login button at 90 and the switch-account text at 145, with the
     * privacy text 26 from the bottom.
     */
    public static AuthUIConfig buildAuthUiConfig(Activity activity) {
        Resources resources = activity.getResources();

        String carrierName;
        if ("".equals(authHelper.getCurrentCarrierName())) {
            carrierName = "";
        } else if ("CUCC".equals(authHelper.getCurrentCarrierName())) {
            carrierName = "";
        } else {
            carrierName = "";
        }

        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()

                .setAppPrivacyOne(resources.getString(R.string.service_agreement), "https://legal.example/protocol/services")
                .setAppPrivacyTwo(resources.getString(R.string.privacy_agreement), "https://legal.example/protocol/privacy")
                .setAppPrivacyColor(Color.parseColor(""), ContextCompat.getColor(activity, R.color.app_text))
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setStatusBarHidden(false)
                .setNumberSize(24)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setNumberColor(Color.parseColor(""))
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setNavTextColor(ContextCompat.getColor(activity, R.color.color_141C20))
                .setNavText(resources.getString(R.string.mobile_phone_quick_login))
                .setWebNavColor(Color.WHITE)
                .setNavReturnImgPath("icon_close")
                .setSloganText(resources.getString(R.string.login_service_provider, carrierName))
                .setSloganTextColor(Color.parseColor(""))
                .setSloganTextSize(10)
                .setNavReturnImgHeight(15)
                .setNavReturnImgWidth(15)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER)
                .setLogBtnText(resources.getString(R.string.one_key_login_of_local_number))
                .setLogBtnTextSize(15)
                .setLogBtnHeight(40)
                .setLogBtnTextColor(ContextCompat.getColor(activity, R.color.color_35280B))
                .setLogBtnBackgroundPath("btn_round_qs")
                .setStatusBarUIFlag(1)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setSwitchAccText(resources.getString(R.string.other_account))
                .setSwitchAccTextColor(ContextCompat.getColor(activity, R.color.app_text))
                .setSwitchAccTextSize(15)
                .setLogBtnBackgroundPath("btn_round_yellow_normal1")
                .setVendorPrivacyPrefix("")
                .setVendorPrivacySuffix("")
                .setLogoHidden(true)
                .setNumFieldOffsetY(20)
                .setSloganOffsetY(60)
                .setLogBtnOffsetY(90)
                .setSwitchOffsetY(145)
                .setPrivacyOffsetY_B(26)
                .setPrivacyBefore(resources.getString(R.string.sign_in_means_consent))
                .setDialogHeight(300)
                .setDialogBottom(true);
        return builder.create();
    }

    /**
     * Fetches member info on an IO thread and handles the reply on the main thread. Code 0 stores
     * the data through LoginHelper.onLoginSuccess and shows a success toast. Any other code clears
     * the session and shows the server message. Both paths, and the error path, close the auth
     * page.
     */
    public static void requestMemberInfo(Map<String, Disposable> disposables) {

        Disposable reqMemberInfo = disposables.get("user/memberInfo");

        // Cancels an unfinished earlier member-info request, so its callback cannot run after this
        // new one starts.
        if (reqMemberInfo != null && !reqMemberInfo.isDisposed()) {
            reqMemberInfo.dispose();
        }

        reqMemberInfo = BTApp.getInstances()
                .getHttpServer()
                .getMemberInfo(BasePresenter.setPostParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                               // The request is done, so the key is cleared and the next call
                               // finds nothing to cancel.
                               disposables.put("user/memberInfo", null);
                               if (model.getCode() == 0) {
                                   LoginHelper.onLoginSuccess(BTApp.getInstances(), model.getData());
                                   ToastUtils.show(BTApp.getInstances(), BTApp.getContext().getString(R.string.login_successful));
                               } else {
                                   LoginHelper.clearUserSession(BTApp.getContext());
                                   ToastUtils.show(BTApp.getInstances(), "" + model.getMessage());
                               }
                               quitLoginPage();
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                disposables.put("user/applogin/mobile/new", null);
                                // saveLoginData ran before this request, so clearing the session
                                // here leaves no half-finished login behind.
                                LoginHelper.clearUserSession(BTApp.getContext());
                                quitLoginPage();
                            }
                        });
        // Stored under its endpoint key so that a later call can cancel it.
        disposables.put("user/memberInfo", reqMemberInfo);
    }

    /**
     * 开启一键登录
     */
    public static PhoneNumberAuthHelper startOneKeyLogin(Activity activity) {
        // Start time for the spend-time statistic. If the success callback arrives 1500 ms after
        // this point, diff is 1500.
        long time1 = System.currentTimeMillis();

        // Local to one startOneKeyLogin call and shared by the listener's callbacks and
        // requestMemberInfo. Keys are endpoint paths and values are the running requests.
        Map<String, Disposable> disposables = new HashMap<>();

        TokenResultListener tokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {

                Disposable cAppLoginDisposable = null;

                long time2 = System.currentTimeMillis();
                long diff = time2 - time1;

                // If the callback JSON cannot be parsed, the user falls back to the phone login
                // screen and the auth page closes.
                TokenRet tokenRet = GsonUtils.Companion.fromJson2(s, TokenRet.class);
                if (tokenRet == null) {
                    PhoneLoginActivity.jump(activity, false);
                    dismissLoginPage();
                    return;
                }

                String resultCode = tokenRet.getCode();
                // On this code, the token is sent as accessToken to loginByMobile, with params
                // encoded by setPostParams_encode.
                if ("".equals(resultCode)) {

                    String token = tokenRet.getToken();

                    Map<String, Object> params = new HashMap<>();
                    params.put("accessToken", token);

                    // A repeated token callback disposes the earlier login request first, so only
                    // one stays in flight.
                    cAppLoginDisposable = disposables.get("user/applogin/mobile/new");

                    if (cAppLoginDisposable != null && !cAppLoginDisposable.isDisposed()) {
                        cAppLoginDisposable.dispose();
                    }

                    cAppLoginDisposable = BTApp.getInstances()
                            .getHttpServer()
                            .loginByMobile(BasePresenter.setPostParams_encode(params))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(new Consumer<BaseDataModel<LoginData>>() {
                                           @Override
                                           public void accept(BaseDataModel<LoginData> model) {
                                               disposables.put("user/applogin/mobile/new", null);
                                               // Code 0 saves the login data and chains to
                                               // requestMemberInfo. Code 1005 opens the
                                               // game-account binding screen. Codes 101, 102 and
                                               // any other code clear the session, show the server
                                               // message and close the page, each with its own
                                               // statistic.
                                               if (model.getCode() == 0) {
                                                   LoginHelper.saveLoginData(BTApp.getInstances(), model.getData());
                                                   // The page is not closed here; requestMemberInfo
                                                   // closes it once the member info returns.
                                                   requestMemberInfo(disposables);
                                                   // The third statistic argument is 2 when isRegiest
                                                   // is 1 and 1 otherwise, so for example isRegiest 0
                                                   // gives 1.
                                                   GGSMD.loginAuthenticationButtonClickCount(
                                                           1,
                                                           1,
                                                           model.getData().getIsRegiest() != 1 ? 1 : 2,
                                                           false
                                                   );
                                               } else if (model.getCode() == 1005) {
                                                   BindGameAccountActivity.Companion.launch(activity, model.getData());
                                                   dismissLoginPage();
                                               } else if (model.getCode() == 101) {
                                                   GGSMD.loginAuthenticationButtonClickCount(1, 2, 3, false);
                                                   LoginHelper.clearUserSession(activity);
                                                   ToastUtils.show(BTApp.getInstances(), "" + model.getMessage());
                                                   dismissLoginPage();
                                               } else if (model.getCode() == 102) {
                                                   GGSMD.loginAuthenticationButtonClickCount(1, 2, 4, false);
                                                   LoginHelper.clearUserSession(activity);
                                                   ToastUtils.show(BTApp.getInstances(), "" + model.getMessage());
                                                   dismissLoginPage();
                                               } else {
                                                   // Reverses the success mapping: isRegiest 1 gives 4,
                                                   // any other value gives 3.
                                                   GGSMD.loginAuthenticationButtonClickCount(1, 1, model.getData().getIsRegiest() == 1 ? 4 : 3, false);
                                                   LoginHelper.clearUserSession(activity);
                                                   ToastUtils.show(BTApp.getInstances(), "" + model.getMessage());
                                                   dismissLoginPage();
                                               }
                                           }
                                       },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            disposables.put("user/applogin/mobile/new", null);
                                            LoginHelper.clearUserSession(activity);
                                            dismissLoginPage();
                                        }
                                    });

                    // Kept under the login key so a repeat token callback can cancel it.
                    disposables.put("user/applogin/mobile/new", cAppLoginDisposable);
                } else if ("".equals(resultCode)) {
                    // This branch only records the page view and the elapsed diff; no login
                    // request is made.
                    GGSMD.loginAuthenticationPageViewCount();
                    GGSMD.loginAuthenticationSpendTimeCount(diff);
                }
            }

            @Override
            public void onTokenFailed(String error) {
                // Unparseable failure JSON takes the same fallback as an unparseable success.
                TokenRet tokenRet = GsonUtils.Companion.fromJson2(error, TokenRet.class);
                if (tokenRet == null) {
                    PhoneLoginActivity.jump(activity, false);
                    dismissLoginPage();
                    return;
                }

                String resultCode = tokenRet.getCode();

                if ("".equals(resultCode)) {
                    PhoneLoginActivity.jump(activity, false);
                    GGSMD.loginOtherAccountButtonClickCount();
                    // The phone login screen opens at once and the auth page closes 1000 ms later.
                    // quitLoginPage does nothing if the helper is already released by then.
                    TaskUtils.instance.postDelayed2(OneKeyLoginHelper2::dismissLoginPage, 1000);
                } else if ("".equals(resultCode)) {
                    GGSMD.loginAuthenticationTimeoutCount("", "");
                    PhoneLoginActivity.jump(activity, false);
                    dismissLoginPage();
                }
            }
        };

        String scripId = "";
        //初始化鉴权类
        authHelper = PhoneNumberAuthHelper.getInstance(activity, tokenResultListener);
        authHelper.setAuthSDKInfo(scripId);
        authHelper.setAuthListener(tokenResultListener);

        // If the environment check fails, loading is hidden, the event is recorded, the phone
        // login screen opens, the helper is released and null is returned, so callers must handle
        // a null result.
        boolean checkEnvAvailable = authHelper.checkEnvAvailable();
        if (!checkEnvAvailable) {
            authHelper.hideLoginLoading();
            GGSMD.loginAuthenticationTimeoutCount("", "");
            PhoneLoginActivity.jump(activity, false);
            releaseAuthHelper();
            return null;
        }

        // Removes custom XML and view configs registered earlier on this helper, so only the
        // config below applies.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        authHelper.setAuthUIConfig(buildAuthUiConfig(activity));
        // The result comes back asynchronously through tokenResultListener; 5000 is the timeout in
        // milliseconds.
        authHelper.getLoginToken(activity, 5000);

        return authHelper;
    }

    /**
     * Does nothing when authHelper is null, so the several callbacks that close the page can each
     * call it safely.
     */
    public static void quitLoginPage() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
            releaseAuthHelper();
        }
    }

}

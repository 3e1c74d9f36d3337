// Stand-in for the Aliyun one-key (number) login SDK com.mobile.auth.gatewayauth (a vendor-download AAR with
// no registry coordinates). One-key login asks the carrier, over mobile data, for the SIM's number; off-device
// there is no SIM or carrier gateway. So checkEnvAvailable() is false and getLoginToken reports failure
// (code 600008, no mobile network) through the listener, after which the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String authSdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context == null ? null : context.getApplicationContext());
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public String getCurrentCarrierName() {
        return "";
    }

    public void hideLoginLoading() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        final String ret = new TokenRet(CODE_ERROR_NO_MOBILE_NETWORK_FAIL, "no mobile network", null).toJsonString();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onTokenFailed(ret);
        });
    }

    public void quitLoginPage() {
    }
}

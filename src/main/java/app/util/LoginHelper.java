package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.EventBusTags;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.bean.login.LoginData;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.manager.GlobalDataManager;
import com.dalsalor.zero.manager.UUIDManager;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.PermissionUtils;
import com.meituan.android.walle.WalleChannelReader;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.common.core.account.AccountRepository;

/**
 * The app's login state and the identities sent with each request: the login gate, the stored
 * login and user data (kept by UserManager), the guest id, device ids and the install channel.
 */
public class LoginHelper {

    /** The login screen that checkLogin opens (one-key login, falling back to the SMS login). */
    private static final String LOGIN_ACTIVITY = "com.dalsalor.zero.main.login.activity.PhoneAuthActivity";

    /** The SMS login screen and its flag telling it that an outside game SDK asked for the login. */
    private static final String PHONE_LOGIN_ACTIVITY = "com.dalsalor.zero.main.login.activity.PhoneLoginActivity";
    private static final String SDK_JUMP = "sdkjump";

    private static Context appContext;

    private LoginHelper() {
    }

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getAppContext() {
        if (appContext == null) {
            appContext = BTApp.getContext();
        }
        return appContext;
    }

    // ---- login state ----

    public static boolean isLoggedIn() {
        return UserManager.Companion.getInstance().isLoggedIn();
    }

    /**
     * True when a user is logged in; otherwise the login screen is opened and false is returned.
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        openLogin(context, LOGIN_ACTIVITY, null);
        return false;
    }

    /**
     * As checkLogin, but opens the SMS login screen, passing on whether a game SDK asked for it.
     */
    public static boolean checkLoginAndJump(Activity activity, boolean sdkJump) {
        if (isLoggedIn()) {
            return true;
        }
        openLogin(activity, PHONE_LOGIN_ACTIVITY, sdkJump);
        return false;
    }

    private static void openLogin(Context context, String activityName, Boolean sdkJump) {
        Intent intent = new Intent();
        intent.setClassName(context, activityName);
        if (sdkJump != null) {
            intent.putExtra(SDK_JUMP, sdkJump);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static LoginData getLoginData() {
        return UserManager.Companion.getInstance().getLoginData();
    }

    public static UserData getUserData() {
        return UserManager.Companion.getInstance().getUserData();
    }

    /**
     * The logged-in user's id as the login answered it; "" when logged out.
     */
    public static String getUserId() {
        LoginData loginData = getLoginData();
        if (loginData == null || !isLoggedIn()) {
            return "";
        }
        return loginData.getUserid();
    }

    public static String getToken() {
        LoginData loginData = getLoginData();
        return loginData == null ? "" : loginData.getToken();
    }

    public static String getYyToken() {
        LoginData loginData = getLoginData();
        return loginData == null ? "" : loginData.getYyToken();
    }

    /**
     * The agent (package family) the logged-in account belongs to; "" when logged out.
     */
    public static String getAgent() {
        LoginData loginData = getLoginData();
        return loginData == null ? "" : loginData.getAgent();
    }

    /**
     * Stores the login answer; the user's info is loaded after it.
     */
    public static void saveLoginData(Context context, LoginData loginData) {
        UserManager.Companion.getInstance().saveLoginData(loginData);
    }

    public static void saveUserData(UserData userData) {
        UserManager.Companion.getInstance().saveUserData(userData);
    }

    /**
     * The user's info arrived after a login: it is stored, and the login state and the screens
     * waiting for the login result are told.
     */
    public static void onLoginSuccess(Context context, UserData userData) {
        saveUserData(userData);
        AccountRepository.loginStateLiveData().postValue(true);
        EventBus.getDefault().post(userData, EventBusTags.LOGIN_RESULT_DATA);
    }

    /**
     * Drops the stored login and user data (a failed or abandoned login).
     */
    public static void clearUserSession(Context context) {
        UserManager.Companion.getInstance().clearUserData();
    }

    /**
     * Signs the user out locally; the IM session closes when the user data is cleared.
     */
    public static void logout(Context context) {
        clearUserSession(context);
        AccountRepository.loginStateLiveData().postValue(false);
    }

    // ---- the user's account ----

    public static boolean isPhoneBound() {
        UserData userData = getUserData();
        return userData != null && userData.bindPhone();
    }

    public static String getMobile() {
        UserData userData = getUserData();
        return userData == null ? "" : userData.getMobile();
    }

    public static String getPhone() {
        return getMobile();
    }

    /**
     * Real-name verified (authentication 1).
     */
    public static boolean isAuth() {
        UserData userData = getUserData();
        return userData != null && userData.getAuthentication() == 1;
    }

    /**
     * Under 18 by the birth date in the verified 18-digit id card number; false when it is not
     * known.
     */
    public static boolean isUnderAge() {
        UserData userData = getUserData();
        if (userData == null) {
            return false;
        }
        String cardNo = userData.getCardNo();
        if (cardNo == null || cardNo.length() != 18) {
            return false;
        }
        try {
            int year = Integer.parseInt(cardNo.substring(6, 10));
            int month = Integer.parseInt(cardNo.substring(10, 12));
            int day = Integer.parseInt(cardNo.substring(12, 14));
            Calendar adult = Calendar.getInstance();
            adult.clear();
            adult.set(year + 18, month - 1, day);
            return Calendar.getInstance().before(adult);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- guest and device ----

    public static String getGuestId() {
        return UUIDManager.Companion.getInstance().getUuid();
    }

    public static String getImei(Context context) {
        return GlobalDataManager.getInstance().getImei();
    }

    /**
     * The Android id, sent as "androidId".
     */
    public static String getGlobalData() {
        return GlobalDataManager.getInstance().getAndroidId();
    }

    /**
     * The Wi-Fi interface's hardware address, "" when it cannot be read.
     */
    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) continue;
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) builder.append(':');
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isX86Cpu() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("x86")) return true;
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        return isX86Cpu()
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Key of a new download task of the game.
     */
    public static String createKey(int gameId) {
        return gameId + "_" + System.currentTimeMillis();
    }

    // ---- guest id shared with the sibling apps ----

    private static File foxBackupFile() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.example.fox/", "init_uuid");
    }

    public static boolean hasBackupFile() {
        return PermissionUtils.hasStoragePermission() && FileUtils.isFileExists(foxBackupFile());
    }

    /**
     * Copies the stored guest id into the shared backup file when that file holds none yet
     * (needs the storage permission).
     */
    public static void backupFoxData(Context context) {
        if (!PermissionUtils.hasStoragePermission()) return;
        String guestId = SpUtils.getString3(context, Constant.GUEST_ID);
        if (TextUtils.isEmpty(guestId)) return;
        if (TextUtils.isEmpty(UUIDManager.Companion.getInstance().readFoxUuid())) {
            UUIDManager.Companion.getInstance().writeFoxUuid(guestId);
        }
    }

    // ---- install channel ----

    /**
     * The channel JSON stored by the channel registration; when none is stored yet, the APK's
     * channel is stored as {"spreadChannel": channel}. Returns what is stored ("" for none).
     */
    public static String saveChannel2SP(Context context) {
        String channelInfo = SpUtils.getString(context, Constant.Chan_INFO, "");
        if (!TextUtils.isEmpty(channelInfo)) {
            return channelInfo;
        }
        String channel = WalleChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        try {
            channelInfo = new JSONObject().put("spreadChannel", channel).toString();
        } catch (JSONException e) {
            return "";
        }
        SpUtils.putString(context, Constant.Chan_INFO, channelInfo);
        SpUtils.putLong(context, Constant.CHAN_INFO_TIME, System.currentTimeMillis());
        return channelInfo;
    }

    /**
     * The stored channel JSON, sent as "expandJson"; "" when there is none.
     */
    public static String getChannelInfoJson() {
        return SpUtils.getString(getAppContext(), Constant.Chan_INFO, "");
    }

    /**
     * The stored channel JSON as an object; empty when none is stored or it does not parse.
     */
    public static JSONObject parseChannelJson() {
        String channelInfo = getChannelInfoJson();
        if (!TextUtils.isEmpty(channelInfo)) {
            try {
                return new JSONObject(channelInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    public static String getSpreadChannel() {
        return parseChannelJson().optString("spreadChannel", "");
    }

    /**
     * The install channel as stored, sent as "agent" with download reports.
     */
    public static String getChannle4SP() {
        return getSpreadChannel();
    }
}

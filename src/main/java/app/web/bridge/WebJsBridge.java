/*
 * Bridges a web page inside a BaseWebView to native app features through JavaScript-callable
 * methods. attach registers one instance under the name "0Yuan" (not a valid bare identifier, so
 * scripts need bracket access). Each entry method runs parseJson on its argument and then does one
 * of three things: it returns a JSONObject or string reply, it posts an EventBus event for screens
 * to handle, or it starts an activity. Some navigation calls first store the page's callHandler in
 * a callback field. A later EventBus event on the main thread sends that stored callback back
 * through webView.sendMessage once and then clears it. The instance stays registered on the
 * EventBus from construction until unregister2 is called.
 */
package app.web.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.ClipKit;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.qiyu.QiYuKit;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.EmptyBean;
import com.dalsalor.zero.bean.category.GameTagBean;
import com.dalsalor.zero.bean.login.VerificationEvent;
import com.dalsalor.zero.bean.userinfo.CheckType;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.bean.web.WebRightButtonEvent;
import com.dalsalor.zero.dialog.WebAnimationDialog;
import com.dalsalor.zero.main.category.fragment.ClassListFragment;
import com.dalsalor.zero.main.download.DownloadActivity;
import com.dalsalor.zero.main.game.activity.GameInfoActivity;
import com.dalsalor.zero.main.game.activity.GameTopicActivity;
import com.dalsalor.zero.main.game.activity.MessageReplayActivity;
import com.dalsalor.zero.main.gift.activity.GiftListActivity;
import com.dalsalor.zero.main.gift.activity.MyGiftListActivity;
import com.dalsalor.zero.main.home.activity.MainActivity;
import com.dalsalor.zero.main.home.fragment.WebFragment;
import com.dalsalor.zero.main.home.fragment.WelfareFragment;
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity;
import com.dalsalor.zero.main.message.activity.MessageActivity;
import com.dalsalor.zero.main.search.activity.SearchActivity;
import com.dalsalor.zero.main.user.activity.AuthCurrentPhoneActivity;
import com.dalsalor.zero.main.user.activity.BindPhoneActivity;
import com.dalsalor.zero.main.user.activity.MyVoucherActivity;
import com.dalsalor.zero.main.user.activity.SetNewPWDActivity;
import com.dalsalor.zero.main.user.activity.SubscribeInvestActivity;
import com.dalsalor.zero.main.user.activity.UserInfoActivity;
import com.dalsalor.zero.main.user.activity.VerifyIDActivity;
import com.dalsalor.zero.main.user.activity.VoucherListActivity;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.main.web.view.BaseWebView;
import com.dalsalor.zero.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.zero.main.welfare.activity.WelfareDetailActivity;
import com.dalsalor.zero.main.welfare.activity.WelfareListActivity;
import com.dalsalor.zero.main.withdraw.activity.WithdrawActivity;
import com.dalsalor.zero.manager.GlobalDataManager;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.GsonUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.bumptech.glide.Glide;

import app.common.core.account.AccountRepository;
import app.download.manager.DownloadCenter;
import app.download.handler.DirectDownloadHandler;
import app.download.handler.InstallHandler;
import app.login.onekey.OneKeyLoginHelper2;
import app.util.AppInstallChecker;
import app.util.FileUtils;
import app.util.LoginHelper;
import app.util.NetworkKit;
import app.util.NumberUtils;
import app.util.PackageUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import web.bridge.action.ActionFactory;
import web.bridge.action.BridgeAction;
import web.bridge.client.BridgeMarker;

import kotlin.Unit;

import app.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * H5通信
 * {@link #evaluateJs(String)}
 */
public class WebJsBridge implements BridgeMarker {
    /**
     * The fragments are held weakly, so get() can return null once they are gone. scrollWeb checks
     * for this; setObserveLifecycle relies on its catch block instead.
     */
    public WeakReference<WelfareFragment> welfareFragment;
    public WeakReference<WebFragment> webFragment;

    /**
     * Context for every toast, dialog and activity jump. evaluateJs reads isFinishing on it before
     * replying to the page.
     */
    public Activity activity;

    public BaseWebView webView;

    /**
     * When set, closeWebView defers to this listener instead of finishing the activity.
     */
    public CloseListener closeListener;

    /**
     * Each of these pending page callbacks starts empty and is cleared after one delivery.
     * loginCallback is overwritten by every login and redirectPage call, even with an empty
     * callHandler. The other fields copy loginCallback in particular redirectPage cases.
     */
    public String loginCallback = "";
    public String topicCallback = "";
    public String buyMoneyCardCallback = "";
    public String changePhoneCallback = "";
    public String realnameCallback = "";
    public String ttbRechargeCallback = "";

    /**
     * Creates the bridge and exposes it to the page in one step. The constructor's EventBus
     * registration then lasts until unregister2 is called.
     */
    public static WebJsBridge attach(BaseWebView webView, Activity activity) {
        WebJsBridge bridge = new WebJsBridge(activity, webView);
        webView.addJavascriptInterface(bridge, "0Yuan");
        return bridge;
    }

    /**
     * Registering here means every instance receives the tagged events below. A caller that builds
     * a bridge must call unregister2 later to drop it from the bus.
     */
    public WebJsBridge(Activity activity, BaseWebView webView) {
        this.activity = activity;
        this.webView = webView;
        EventBus.getDefault().register(this);
    }

    private void showToast(String msg) {
        ToastUtils.show(activity, "" + msg);
    }

    /**
     * Delivers the callback saved by the "jumpauthid" redirect once the "change_realname" event
     * arrives. Clearing the field stops a second event from firing the same callback again.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "change_realname")
    private void onReceived(String event){
        if (!TextUtils.isEmpty(realnameCallback)){
            webView.sendMessage(realnameCallback, null);
            realnameCallback = "";
        }
    }

    /**
     * Completes the "phonemanager" redirect: the stored callback is sent once per "change_phone"
     * event and then forgotten.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "change_phone")
    private void onReceivedChangePhone(String event){
        if (!TextUtils.isEmpty(changePhoneCallback)){
            webView.sendMessage(changePhoneCallback, null);
            changePhoneCallback = "";
        }
    }

    /**
     * Completes the "jump_buy_moneycard" redirect. Like the other handlers, it sends straight
     * through webView without the isFinishing check in evaluateJs.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "buymoneycardsucc")
    private void onReceivedBuyMoneyCard(String event){
        if (!TextUtils.isEmpty(buyMoneyCardCallback)){
            webView.sendMessage(buyMoneyCardCallback, null);
            buyMoneyCardCallback = "";
        }
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type that callback classes expect.
     */
    private Unit replyToWeb(String url){
        evaluateJs(url);
        return null;
    }

    /**
     * Skips empty callback names, so a page that passed no callback gets no message.
     */
    private Unit replyIfNotEmpty(String cb){
        if (StringUtils.isNotEmpty(cb))
            evaluateJs(cb);
        return null;
    }

    /**
     * 供回调类调用 {@link #replyToWeb(String)}
     */
    public Unit dispatchReply(String url) {
        // Public entry point for helper objects such as NativeResultCallback and
        // AnimationDialogCallback, which only hold the bridge and cannot reach the private reply
        // methods.
        replyToWeb(url);
        return null;
    }

    /**
     * 供回调类调用 {@link #replyIfNotEmpty(String)}
     */
    public Unit dispatchReplyIfNotEmpty(String cb) {
        replyIfNotEmpty(cb);
        return null;
    }

    /**
     * Must be called before the page uses setObserveLifecycle. Until then the field is null, and
     * that call ends in its catch block without doing anything.
     */
    public void setWelfareFragment(WelfareFragment welfareFragment) {
        this.welfareFragment = new WeakReference<>(welfareFragment);
    }

    /**
     * Enables scrollWeb forwarding. Without this call, scroll requests are ignored.
     */
    public void setWebFragment(WebFragment webFragment2222) {
        webFragment = new WeakReference<>(webFragment2222);
    }

    /**
     * Completes the "special" redirect. A topic-finished event sends the stored callback once and
     * then clears it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "gamecollecttopicfinish")
    private void onReceivedTopic(String event) {
        if (!TextUtils.isEmpty(topicCallback)) {
            webView.sendMessage(topicCallback, null);
            topicCallback = "";
        }
    }


    /**
     * The dialog receives an AnimationDialogCallback bound to this bridge and cb, so the dialog
     * can notify the page through the bridge when it finishes.
     */
    private void showAnimationDialog(String url, final String cb) {
        WebAnimationDialog webAnimationDialog = new WebAnimationDialog(activity, url, new AnimationDialogCallback(this, cb));
        webAnimationDialog.show();

    }

    /**
     * JavaScript interface calls arrive off the main thread, so dialog creation is posted to the
     * main thread instead of running directly.
     */
    public final void postAnimationDialog(String url, String cb) {
        TaskUtils.instance.post2Main(() -> showAnimationDialog(url, cb));
    }

    /**
     * Sends the callback stored by login or redirectPage only for a non-null login result. If the
     * page called login while already logged in, the callback stays stored and fires on the next
     * login result.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void onReceived(UserData userData) {

        if (userData != null && !TextUtils.isEmpty(loginCallback)) {
            webView.sendMessage(loginCallback, null);
            loginCallback = "";
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Empty")
    private void onReceivedEmpty(EmptyBean emptyBean) {

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ttb_recharge_change")
    private void onTtbRecharge(String event) {
        if (!TextUtils.isEmpty(ttbRechargeCallback)) {
            webView.sendMessage(ttbRechargeCallback, null);
            ttbRechargeCallback = "";
        }
    }

    /**
     * Removes this bridge from the EventBus. Afterwards the pending callback fields are never
     * delivered.
     */
    public void unregister2() {
        EventBus.getDefault().unregister(this);
    }


    @JavascriptInterface
    public void Toast(Object object) {
        // Bad or missing JSON shows nothing. The toast is moved to the UI thread because this
        // method runs on a WebView worker thread.
        JSONObject json = parseJson(object);
        if (json != null) {
            String txt = json.optString("text");
            activity.runOnUiThread(() -> showToast(txt));
        }
    }

    /**
     * 人机验证成功, 转发验证结果
     */
    @JavascriptInterface
    public void VerifyMachineSuccess(Object object) {
        // A null parse result throws at the first optInt and is swallowed by the catch, so no
        // verification event is posted. Missing keys become 0 or "".
        JSONObject json = parseJson(object);
        try {
            int ret = json.optInt("ret", 0);
            String ticket = json.optString("ticket", "");
            String appid = json.optString("appid", "");
            String bizState = json.optString("bizState", "");
            String randStr = json.optString("randstr", "");

            VerificationEvent event = new VerificationEvent(ret, ticket, appid, bizState, randStr);
            // Screens subscribed to "web_verification" receive the five fields wrapped in one
            // VerificationEvent.
            EventBus.getDefault().post(event, "web_verification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭WebView, java方法
     */
    @JavascriptInterface
    public void closeWebView(Object object) {
        // floatingBall defaults to false when absent. Invalid JSON does nothing, so the page stays
        // open.
        JSONObject json = parseJson(object);
        if (json != null) {
            boolean floatBall = json.optBoolean("floatingBall");
            if (closeListener != null) {
                closeListener.onClose(floatBall);
            } else if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Implemented by the hosting screen to decide how a close request is handled, for example
     * depending on the floating-ball flag.
     */
    public interface CloseListener {
        void onClose(boolean floatBall);
    }

    /**
     * 复制, java方法
     */
    @JavascriptInterface
    public Object copyToClipboard(Object object) {
        // Status starts at "1" and becomes "0" only after a non-empty copy. Empty content, or a
        // parse failure caught below, therefore replies {"status":"1"}.
        JSONObject res = new JSONObject();
        try {
            res.put("status", "1");
            JSONObject json = parseJson(object);
            String content = json.optString("content", "");

            if (StringUtils.isNotEmpty(content)) {
                ClipKit.copyToClipboard(BTApp.getContext(), content);
                res.put("status", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 调起下载, java方法
     */
    @JavascriptInterface
    public Object downloadGame(Object object) {
        // Reply status "2" means a required field is missing, "1" means already installed, and "0"
        // covers every other path. A parse failure returns an empty object.
        JSONObject res = new JSONObject();
        try {
            JSONObject json = parseJson(object);
            // The id arrives as a string and is converted. A result of 0 is treated as missing by
            // the check below.
            int gameId = NumberUtils.INSTANCE.parseInt(json.optString("gameId", ""));
            String url = json.optString("url", "");
            String icon = json.optString("icon", "");
            String md5 = json.optString("md5", "");
            String gameName = json.optString("gameName", "");
            String packageName = json.optString("packageName", "");

            // All six fields are required even when a stored entity already exists for this game,
            // because the check runs before the lookup.
            if (gameId == 0 || StringUtils.isEmpty(url) || StringUtils.isEmpty(icon) || StringUtils.isEmpty(md5) || StringUtils.isEmpty(gameName) || StringUtils.isEmpty(packageName)) {
                res.put("status", "2");
                return res;
            }

            res.put("status", "0");
            // An existing record wins over the page's fields, and a new record starts at status 0.
            // Branches: status 3 or an installed package replies "1". Status 2 with the file
            // present dispatches installation. Any status other than 1 dispatches a fresh
            // download, so status 2 with the file deleted is downloaded again. Status 1 only
            // replies "0".
            DownloadEntity entry = DownloadCenter.getInstance(BTApp.getContext()).getEntity(gameId);
            if (entry == null) {
                entry = new DownloadEntity();
                entry.setGameId(gameId);
                entry.setUrl(url);
                entry.setIcon(icon);
                entry.setMd5(md5);
                entry.setPackageName(packageName);
                entry.setGameName(gameName);
                entry.setStatus(0);
            }

            //已安装
            if (entry.getStatus() == 3 || DownloadCenter.isInstalled(BTApp.getContext(), packageName)) {
                res.put("status", "1");
            } else if (entry.getStatus() == 2 && FileUtils.exists(entry.getPath())) {
                //下载完成,启动安装
                new InstallHandler(BTApp.getContext()).dispatch(entry);
                res.put("status", "0");
            } else if (entry.getStatus() != 1) {
                //如果没有下载
                new DirectDownloadHandler(BTApp.getContext()).dispatch(entry);
                res.put("status", "0");
            } else
                res.put("status", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 设备信息, java方法
     */
    @JavascriptInterface
    public Object getDevice(Object object) {
        // Gathers device, app-version and identifier fields into one object. A JSONException stops
        // filling, and the fields added so far are still returned.
        JSONObject res = new JSONObject();
        try {

            // The channel info is added under "expandJson" as whatever value LoginHelper returns.
            res.put("expandJson", LoginHelper.getChannelInfoJson());
            res.put("os", 1);
            res.put("clientType", 1);
            res.put("androidId", LoginHelper.getGlobalData());
            res.put("versionName", BTApp.version);
            res.put("version", BTApp.versionCode);
            res.put("versionCode", BTApp.versionCode);
            res.put("mac", LoginHelper.getMacAddress(BTApp.getContext()));
            res.put("manufacturer", Build.MANUFACTURER);
            res.put("ua", BTApp.getUa());
            res.put("model", Build.MODEL);
            res.put("systemVersion", Build.VERSION.RELEASE);
            res.put("packageName", PackageUtils.getAppPackageName());
            res.put("networkType", NetworkKit.getNetworkType(BTApp.getContext()));
            res.put("oaid", GlobalDataManager.getInstance().getOaid());
            String guestId = LoginHelper.getGuestId();
            res.put("guestId", guestId);
            // The same guest id is written under both spellings so pages reading either key find
            // it.
            res.put("guestid", guestId);
            // The IMEI is read only when READ_PHONE_STATE is granted; otherwise an empty string is
            // sent.
            res.put("imei", ContextCompat.checkSelfPermission(LoginHelper.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? LoginHelper.getImei(LoginHelper.getAppContext()) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取用户信息, java方法
     */
    @JavascriptInterface
    public Object getUser(Object object) {
        // The reply type differs by state: a logged-out user gets the empty string, a logged-in
        // user gets a JSONObject.
        boolean isLogin = LoginHelper.isLoggedIn();

        if (!isLogin)
            return "";

        UserData userData = LoginHelper.getUserData();
        String token = LoginHelper.getToken();
        JSONObject res = new JSONObject();
        try {
            res.put("token", token);

            // The token is always included when logged in, but profile fields are added only when
            // cached user data exists. A logged-in user without cached data gets {"token":...}
            // alone.
            if (userData != null) {
                res.put("mobile", userData.getMobile());
                res.put("nickname", userData.getNickname());
                res.put("id", userData.getId());
                res.put("headImg", userData.getHeadImg());
                res.put("imei", ContextCompat.checkSelfPermission(LoginHelper.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? LoginHelper.getImei(LoginHelper.getAppContext()) : "");
                res.put("versionCode", BTApp.versionCode);
                res.put("versionName", BTApp.version);
                String guestId = LoginHelper.getGuestId();
                res.put("guestId", guestId);
                res.put("authentication", userData.getAuthentication());
                // The invest card status is stringified, so the page receives a string, not a
                // number.
                res.put("investCardUserStatus", String.valueOf(userData.getInvestCardUserStatus().getStatus()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * ggsmd 统计 java方法
     */
    @JavascriptInterface
    public void ggsmd(Object object) {
        // Forwards a statistics event from the page to GGSMD tracking.
        final JSONObject json = parseJson(object);

        if (json != null) {
            final String mdName = json.optString("md_name");
            final String eventName = json.optString("eventname");
            JSONObject jsonObject1 = json.optJSONObject("params");

            // A missing md_name only logs. Otherwise tracking runs on the main thread, and the
            // params object is passed only when present.
            if (TextUtils.isEmpty(mdName)) LogUtils.log(null, "ggsmd:_eventName is null");
            else TaskUtils.instance.post2Main(() -> {
                if (jsonObject1 != null)
                    GGSMD.track(eventName, jsonObject1, mdName);
                else
                    GGSMD.track(eventName, mdName);
            });
        }
    }

    @JavascriptInterface
    public void hideRightView(Object object) {
        JSONObject json = parseJson(object);
        if (json != null) {
            // A missing or non-boolean status becomes false, which is posted as is.
            boolean status = json.optBoolean("status");
            EventBus.getDefault().post(status, "profit_center_hide_right");
        }

    }

    /**
     * 是否安装游戏, java方法
     */
    @JavascriptInterface
    public Object isInstalled(Object object) {
        // Replies with a boolean status. A null parse result throws inside the try, and the reply
        // stays empty.
        JSONObject res = new JSONObject();
        try {
            JSONObject json = parseJson(object);
            String packageName = json.optString("packageName", "");
            res.put("status", DownloadCenter.isInstalled(BTApp.getContext(), packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 检测是否是模拟器
     */
    @JavascriptInterface
    public Object isSimulator(Object object) {
        // Answers the emulator check with a numeric device_type code.
        boolean isOk = LoginHelper.isEmulator(LoginHelper.getAppContext());
        JSONObject object1 = new JSONObject();
        try {
            //1表示模拟器, 2表示真机
            object1.put("device_type", isOk ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object1;
    }

    /**
     * 对参数签名, js方法
     */
    @JavascriptInterface
    public Object jm(Object object) {
        // Returns the signed form of the page's "param" object as a JSON string. Missing or
        // invalid input returns "" instead.
        JSONObject json = parseJson(object);
        if (json != null) {
            JSONObject encodeJson = json.optJSONObject("param");
            if (encodeJson != null) {
                // Only the nested "param" object is signed, not the whole argument.
                String encodeJsonStr = encodeJson.toString();
                DataSign dataSign = new DataSign();
                N.getInstance()
                        .init("YOUR_SIGN_KEY");
                // encodePost turns the serialized parameters into a PostEntry, which GsonUtils
                // serializes back for the page.
                PostEntry signData = dataSign.encodePost(encodeJsonStr);
                return "" + GsonUtils.Companion.toJson2(signData);
            }

        }
        return "";
    }

    /**
     * Shared reply path for the dispatch methods and dialog callbacks.
     */
    public void evaluateJs(String msg) {
        // Dropping the message while the activity is finishing avoids pushing script into a page
        // that is being torn down.
        if (!activity.isFinishing() && webView != null) {
            webView.sendMessage(msg, null);
        }
    }

    /**
     * Replaces any previous listener; passing null restores the default activity.finish()
     * behaviour.
     */
    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /**
     * 登录, java方法
     */
    @JavascriptInterface
    public Object login(Object object) {
        // Status "0" means one-key login was started, "1" means the user was already logged in.
        // Bad input throws at optString, and the empty reply is caught and returned.
        JSONObject res = new JSONObject();
        try {
            JSONObject json = parseJson(object);
            // Stored before the login check so the "login_result_data" handler can answer the page
            // once login completes.
            loginCallback = json.optString("callHandler");

            if (!LoginHelper.isLoggedIn()) {
                OneKeyLoginHelper2.startOneKeyLogin(activity);

                res.put("status", "0");
            } else {
                res.put("status", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 跳转页面, java方法
     */
    @JavascriptInterface
    public void redirectPage(Object object) {
        // Dispatches a named navigation request from the page. Unknown names fall to default and
        // do nothing. Each case reads what it needs from the "params" string.
        JSONObject json = parseJson(object);

        if (json != null) {
            // Every redirect overwrites loginCallback. Cases that wait for a result (phonemanager,
            // jumpauthid, jump_buy_moneycard, special) copy it into their own field so a later
            // redirect does not lose it.
            loginCallback = json.optString("callHandler");

            String name = json.optString("name");
            // optString returns a nested object's JSON text, so cases below can parse params back
            // with new JSONObject.
            String params = json.optString("params");

            switch (name) {
                case "home":
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.jump(activity);
                    }
                    // The event is posted whether or not a jump happened, so an already-open
                    // MainActivity also switches to home.
                    EventBus.getDefault().post("", "home");
                    break;
                case "category":
                    try {
                        // With no cached tags, posts 4 on "home_to_new_class" and opens
                        // MainActivity. Otherwise it jumps to the first cached tag.
                        List<GameTagBean> tags = ClassListFragment.tagList;
                        if (tags.isEmpty()) {
                            EventBus.getDefault().post(4, "home_to_new_class");
                            MainActivity.jump(activity);
                            return;
                        } else {
                            // This parse runs before the tag event is posted. A params value that
                            // is not JSON therefore ends in the catch, and neither the event nor
                            // the jump happens.
                            JSONObject json1 = new JSONObject(params);
                            int linkType = json1.optInt("linkType");
                            EventBus.getDefault().post(tags.get(0).getTagId(), "home_to_new_class_to_tag");
                            MainActivity.jump(activity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "login":
                    if (!LoginHelper.isLoggedIn()) {
                        PhoneAuthActivity.jump(activity);
                    }

                    break;
                case "userinfo":
                    UserInfoActivity.jump(activity);
                    break;
                case "jumpwxpay":
                    boolean result = AppInstallChecker.isWechatInstalled(activity);
                    if (result) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // params is used directly as the URI to view, only after the install check
                        // above succeeds.
                        Uri content_url = Uri.parse(params);
                        intent.setData(content_url);
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.show(activity, BTApp.getContext().getString(R.string.please_install_weChat_first));
                    }
                    break;
                case "downloadactivity":
                    DownloadActivity.jump(activity);
                    break;
                case "home_welfare":
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.jump(activity);
                    }
                    EventBus.getDefault().post("", "home_welfare");
                    break;
                case "myvoucher":
                    MyVoucherActivity.jump(activity);
                    break;
                case "phonemanager":
                    // The callback answers the page when the "change_phone" event arrives. A bound
                    // phone must be verified first; otherwise the bind screen opens.
                    changePhoneCallback = loginCallback;
                    if (LoginHelper.isPhoneBound()) {
                        //启动原手机验证
                        AuthCurrentPhoneActivity.jump(activity, CheckType.phone);
                    } else {
                        BindPhoneActivity.jump(activity, "2", null);
                    }
                    break;
                case "setpwdorsetnewpwd":
                    //重新设置密码
                    if (LoginHelper.isPhoneBound()) {
                        //启动原手机验证
                        AuthCurrentPhoneActivity.jump(activity, CheckType.pwd);
                    } else {
                        SetNewPWDActivity.jump(activity, true, "");
                    }
                    break;
                case "jumpauthid":
                    // Example: an already verified user gets status 2, an unverified user gets
                    // status 1, and the "change_realname" event later answers the page.
                    int status = LoginHelper.isAuth() ? 2 : 1;
                    //跳转实名认证的页面
                    VerifyIDActivity.jump(activity, status);
                    realnameCallback = loginCallback;
                    break;
                case "refreshuserinfo":
                    //刷新用户信息
                    AccountRepository.refreshUserInfo();
                    break;
                case "game":
                    try {
                        // gameId defaults to 0 when absent. With gameDownload true, the detail
                        // screen is opened with extra arguments.
                        JSONObject gameInfoJson = new JSONObject(params);
                        int gameId = gameInfoJson.optInt("gameId");
                        boolean downloadJump = gameInfoJson.optBoolean("gameDownload", false);
                        if (downloadJump)
                            GameInfoActivity.jump(activity, gameId, 101, null);
                        else
                            GameInfoActivity.jump(activity, gameId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "searchgame":
                    SearchActivity.Companion.start(activity);
                    break;
                case "messageactivity":
                    MessageActivity.Companion.start(activity);
                    break;
            /*代金券列表*/
                case "game_voucher_list":
                    try {
                        JSONObject gameVouncherJson = new JSONObject(params);
                        int gameidvou = gameVouncherJson.optInt("gameId");
                        String gameNamevou = gameVouncherJson.optString("gameName");
                        // Opens the list only with a positive id and a non-empty name; otherwise
                        // the request is silently ignored. The same guard applies to the welfare
                        // and gift lists below.
                        if (gameidvou > 0 && StringUtils.isNotEmpty(gameNamevou)) {
                            VoucherListActivity.jump(activity, gameidvou, gameNamevou);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            /*福利列表*/
                case "game_welfare_list":
                    try {
                        JSONObject gameVouncherJson = new JSONObject(params);
                        int gameidwl = gameVouncherJson.optInt("gameId");
                        String gameNamewl = gameVouncherJson.optString("gameName");
                        if (gameidwl > 0 && StringUtils.isNotEmpty(gameNamewl)) {
                            WelfareListActivity.jump(activity, gameidwl, gameNamewl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            /*福利详情*/
                case "welfare_detail":
                    try {
                        JSONObject gameVouncherJson = new JSONObject(params);
                        int welfareID = gameVouncherJson.optInt("welfareId");
                        int gameid = gameVouncherJson.optInt("gameId");
                        String gameName = gameVouncherJson.optString("gameName");
                        // Unlike the list cases, no guard is applied here, so missing fields are
                        // passed on as 0 or "".
                        WelfareDetailActivity.jump(activity, welfareID, gameName, gameid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            /*游戏礼包*/
                case "game_gift_list":
                    try {
                        JSONObject giftGameJson = new JSONObject(params);
                        int gameIdfw = giftGameJson.optInt("gameId");
                        String gameNamefw = giftGameJson.optString("gameName");
                        if (gameIdfw > 0 && StringUtils.isNotEmpty(gameNamefw)) {
                            GiftListActivity.jump(activity, gameIdfw, gameNamefw);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "mygiftlist":
                    MyGiftListActivity.jump(activity);
                    break;
                case "applywelfarelist":
                    ApplyWelfareListActivity.jump(activity);
                    break;
            /*评论详情*/
                case "game_comment_detail":
                    try {
                        JSONObject gameCommentJson = new JSONObject(params);
                        int resid = gameCommentJson.optInt("commentId");
                        int gameidfw = gameCommentJson.optInt("gameId");
                        String gameNamefw = gameCommentJson.optString("gameName");
                        // The game id is passed as a string, and missing ids become "0".
                        MessageReplayActivity.Companion.startWithGameName(activity, resid, gameNamefw, 1, String.valueOf(gameidfw));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "rwdt":
                    WebActivity.jump(activity, "http://web.example/mission/center");
                    break;
                case "jump_moneycard":
                    // The second argument tells the screen whether it was opened from a
                    // WebActivity.
                    SubscribeInvestActivity.Companion.launch(activity, activity instanceof WebActivity);
                    break;
                case "jump_buy_moneycard":
                    // The callback answers the page when the "buymoneycardsucc" event arrives
                    // after the purchase flow.
                    buyMoneyCardCallback = loginCallback;
                    SubscribeInvestActivity.Companion.launch(activity, activity instanceof WebActivity);
                    break;
                case "jumpqiyu":
                    QiYuKit.homeJump(activity, params);
                    break;
                case "withdraw":
                    //提现
                    if (LoginHelper.checkLogin(activity)) {
                        WithdrawActivity.jump(activity);
                    }
                    break;
                case "special":
                    try {
                        JSONObject recJson = new JSONObject(params);
                        int specialId = recJson.optInt("specialId");
                        // Assigned only after params parses, so invalid params leave the previous
                        // topicCallback in place. A missing specialId opens topic "0".
                        topicCallback = loginCallback;
                        GameTopicActivity.Companion.start(activity, String.valueOf(specialId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开新的网页, java方法
     */
    @JavascriptInterface
    public void openWebView(Object object) {
        // Opens any URL the page supplies; a missing url passes an empty string on to WebActivity.
        JSONObject json = parseJson(object);

        if (json != null) {
            String url = json.optString("url");
            WebActivity.jump(activity, url);
        }
    }

    /**
     * 解析为JSONObject, 失败返回null
     */
    public JSONObject parseJson(Object object) {
        // Both null input and unparseable text yield null, so callers must either null-check or
        // rely on a catch block.
        JSONObject json = null;

        if (object != null) {
            // toString() lets the method accept whatever object the WebView passes, since only its
            // text form is parsed.
            String jsonStr = object.toString();

            try {
                json = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;

    }

    /**
     * Gif 预加载, java方法
     */
    @JavascriptInterface
    public void preloadGif(Object object) {
        // Warms Glide with the GIF link so showGif can display it faster later. Empty links are
        // skipped.
        JSONObject json = parseJson(object);

        try {
            String res;

            res = json.optString("link", "");

            if (StringUtils.isNotEmpty(res)) {
                // Skipping the memory cache keeps the prefetch from crowding images already in
                // memory. submit() starts the load without a target view.
                Glide.with(BTApp.getContext()).load(res).skipMemoryCache(true).submit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置右上角按钮, java方法
     */
    @JavascriptInterface
    public void setRightButton(Object object) {
        // Missing fields default to "", so the page can clear the button by sending empty values.
        // Invalid JSON posts nothing.
        JSONObject json = parseJson(object);
        try {
            String name = json.optString("name", "");
            String callback = json.optString("callback", "");
            String color = json.optString("color", "");

            String icon = json.optString("icon", "");

            // The screen subscribed to "web_right_button" applies the button; this bridge only
            // forwards the event.
            WebRightButtonEvent event = new WebRightButtonEvent(color, name, callback, icon);

            EventBus.getDefault().post(event, "web_right_button");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为状态栏和导航栏设置深色样式, java方法
     */
    @JavascriptInterface
    public void setDarkStyle(Object object) {
        // Forwards colorRes as a string for the hosting screen to interpret. It becomes "" when
        // absent.
        JSONObject json = parseJson(object);
        if (json != null) {
            String colorRes = json.optString("colorRes");
            EventBus.getDefault().post(colorRes, "web_dark_style");
        }
    }

    /**
     * 为状态栏和导航栏设置浅色样式, java方法
     */
    @JavascriptInterface
    public void setLightStyle(Object object) {
        // Mirrors setDarkStyle with the "web_light_style" tag.
        JSONObject json = parseJson(object);
        if (json != null) {
            String colorRes = json.optString("colorRes");
            EventBus.getDefault().post(colorRes, "web_light_style");
        }
    }

    /**
     * 设置生命周期回调, java方法
     */
    @JavascriptInterface
    public void setObserveLifecycle(Object object) {
        // Passes the page's lifecycle callback name to the welfare fragment by way of setShareUrl.
        JSONObject json = parseJson(object);
        try {
            String callback = json.optString("callback", "");
            // Throws if setWelfareFragment was never called. The catch then ends the call with
            // nothing stored.
            WelfareFragment fragment = welfareFragment.get();
            if (fragment != null) {
                fragment.setShareUrl(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在主线程重置WebActivity的样式
     */
    @JavascriptInterface
    public void setResetStyle(Object object) {
        // Ignored in any other host activity. resetStyle touches views, so it is posted to the
        // main thread.
        if (activity instanceof WebActivity) {
            TaskUtils.instance.post2Main(new Runnable() {
                @Override
                public void run() {
                    ((WebActivity) activity).resetStyle();
                }
            });
        }
    }

    /**
     * 展示Gif动画弹窗, java方法
     */
    @JavascriptInterface
    public void showGif(Object object) {
        // Requires a non-empty link. The callback may be empty, in which case the dialog's
        // completion is not reported to the page.
        JSONObject json = parseJson(object);
        try {
            String link = json.optString("link", "");
            String callback = json.optString("callback", "");
            if (StringUtils.isNotEmpty(link)) {
                // Goes through the main-thread post because this method runs on a WebView worker
                // thread.
                postAnimationDialog(link, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 启动游戏, java方法
     */
    @JavascriptInterface
    public Object startGame(Object object) {
        // Status reports only whether the package is installed; launch failures are not reflected
        // in it.
        JSONObject res = new JSONObject();
        try {
            JSONObject json = parseJson(object);
            String packageName = json.optString("packageName", "");
            boolean isInstalled = DownloadCenter.isInstalled(BTApp.getContext(), packageName);
            res.put("status", isInstalled);
            // The launch is attempted only after the install check passes.
            if (isInstalled) PackageUtils.launchApp(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 滚动页面, java方法
     */
    @JavascriptInterface
    public void scrollWeb(Object object) {
        // Missing scrollY becomes 0. Invalid JSON throws at optInt and is caught.
        try {
            JSONObject json = parseJson(object);
            int scrollY = json.optInt("scrollY");
            // Forwarded only while a WebFragment was set and is still alive.
            if (webFragment != null && webFragment.get() != null)
                webFragment.get().onScroll(scrollY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic dispatch for actions chosen by the "type" field. Returns the action's own reply, or
     * null when no action matches or an exception occurs.
     */
    @JavascriptInterface
    public Object onNative(Object object){
        try {
            JSONObject json = parseJson(object);
            String type = json.optString("type","");
            // ActionFactory resolves the type string to an action, returning null for types it
            // does not handle.
            BridgeAction action = ActionFactory.createAction(activity,type);
            if (action != null){
                // The NativeResultCallback lets the action answer later through this bridge's
                // dispatch methods, as well as returning a value now.
                return action.handle(json,new NativeResultCallback(WebJsBridge.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新滑动属性
     */
    @JavascriptInterface
    public void updateScrollStatus(Object object) {
        try {
            JSONObject json = parseJson(object);
            // Defaults to true, so a call without "enable" re-enables scrolling.
            boolean status = json.optBoolean("enable", true);

            EventBus.getDefault().post(status, "web_scroll_status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户数据
     */
    @JavascriptInterface
    public void updateUserInfo(Object object) {
        // The argument is ignored; any call just triggers a user info fetch through UserManager.
        UserManager.Companion companion = UserManager.Companion;
        UserManager manager = companion.getInstance();
        manager.fetchUserInfo();
    }

}

/*
 * Builds request payloads. params adds a fixed set of device, app, channel and user fields to the
 * caller's map. The set* helpers turn that map into GET parameters, a JSON body, or a JSON body
 * passed through DataSign.encodePost. Subclasses bind their view in attachView and keep their
 * RxJava Disposables in subscriptionMap, so that detachView can dispose them. uploadImageBody
 * builds a multipart form from file paths.
 */
package com.dalsalor.zero.base;

import android.os.Build;
import android.text.TextUtils;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.manager.GlobalDataManager;
import com.dalsalor.zero.utils.GsonUtils;
import com.dalsalor.zero.utils.PermissionUtils;

import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.NetworkKit;
import app.util.PackageUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BasePresenter<V> {

    public abstract void attachView(V view);
    public Map<String, Disposable> subscriptionMap = new HashMap<>();

    /**
     * Presenter销毁
     */
    public void detachView() {
        // A null or empty map returns at once. Disposed entries stay in the map afterwards.
        if (subscriptionMap == null || subscriptionMap.size() == 0) return;
        Iterator<String> iterator = subscriptionMap.keySet().iterator();
        while (iterator.hasNext()) {
            Disposable subscription = subscriptionMap.get(iterator.next());
            // Skips null entries and ones already disposed, so disposal is not repeated.
            if (subscription == null || subscription.isDisposed()) continue;
            subscription.dispose();
        }
    }

    /**
     * 获取请求公参Map
     *
     * @return map, 返回公参
     */
    public static Map<String, Object> getParamsMap() {
        // A new empty map on each call, for the caller to fill before passing it to the set*
        // helpers.
        return new HashMap<>();
    }

    /**
     * 获取时间参数
     *
     * @return long 时间数字，毫秒数
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Writes into the map it is given and returns that same map, so any caller value under one of
     * these keys is overwritten. isEncode only decides whether expandJson is URL-encoded.
     */
    public static Map<String, Object> params(Map<String, Object> params, boolean isEncode) {
        long time = getTime();
        params.put("os", 1);
        params.put("clientType", 1);
        //接口请求客户端时间（时间戳）
        params.put("timestamp", time);
        //手机系统ID
        params.put("androidId", LoginHelper.getGlobalData());
        //应用版本名
        params.put("versionName", BTApp.version);
        //应用版本号
        params.put("version", BTApp.versionCode);
        params.put("versionCode", BTApp.versionCode);
        //Mac地址:
        params.put("mac", LoginHelper.getMacAddress(BTApp.getContext()));
        //设备厂商
        params.put("manufacturer", Build.MANUFACTURER);
        //useragent
        params.put("ua", BTApp.getUa());
        //设备型号
        params.put("model", Build.MODEL);
        //系统版本号
        params.put("systemVersion", Build.VERSION.RELEASE);
        //包名
        params.put("packageName", PackageUtils.getAppPackageName());
        params.put("networkType", NetworkKit.getNetworkType(BTApp.getContext()));
        if (isEncode) {
            try {
                // URL-encoded on the GET path, where the map becomes query values; POST bodies
                // carry the raw JSON string instead.
                params.put("expandJson", URLEncoder.encode(LoginHelper.getChannelInfoJson(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the expandJson key is left out of the map.
                e.printStackTrace();
            }
        } else {
            params.put("expandJson", LoginHelper.getChannelInfoJson());
        }
        // Filled by the BTApp.getOAID callback.
        params.put("oaid", GlobalDataManager.getInstance().getOaid());
        String guestId = LoginHelper.getGuestId();
        // The same guest id goes under both spellings of the key.
        params.put("guestId", guestId);
        params.put("guestid", guestId);
        // imei is present in both cases, with an empty string when the phone state permission is
        // missing.
        if (PermissionUtils.hasPhoneStatePermission()) {
            params.put("imei", LoginHelper.getImei(LoginHelper.getAppContext()));
        } else {
            params.put("imei", "");
        }
        // The user id keys are added only when LoginHelper has a non-empty user id.
        if (!TextUtils.isEmpty(LoginHelper.getUserId())) {
            params.put("userid", LoginHelper.getUserId());
            params.put("appUserId", LoginHelper.getUserId());
        }
        return params;
    }

    public static Map<String, Object> setGetParams(Map<String, Object> getParams) {
        // true selects the URL-encoded expandJson.
        Map<String, Object> params = params(getParams, true);

        // 网络日志显示判断
        if (LogUtils.isLoggable()) {
            LogUtils.log("", "Zero GetMap:" + params);
        }
        return params;
    }

    public static RequestBody setPostParams(Map<String, Object> postParams) {
        Map<String, Object> params = params(postParams, false);

        // 网络日志显示判断
        if (LogUtils.isLoggable()) {
            LogUtils.log("", "Zero PostBody:" + GsonUtils.Companion.toJson(params));
        }
        // The whole map, common fields included, is serialised to JSON as the body.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.Companion.toJson(params));
    }

    public static RequestBody setPostParams_encode(Map<String, Object> postParams) {
        Map<String, Object> params = params(postParams, false);
        // 加密请求体
        DataSign test;
        test = new  DataSign();
        // The signing helper is initialised on every call before encoding.
        N.getInstance().init("YOUR_ENCRYPTION_KEY");
        // The JSON of the full map goes into encodePost, and the JSON of the resulting PostEntry
        // becomes the request body.
        PostEntry postEntry = test.encodePost(GsonUtils.Companion.toJson(params));
        if (LogUtils.isLoggable()) {
            LogUtils.log("", "Zero PostBody:" + GsonUtils.Companion.toJson(postEntry));
        }
        return  RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.Companion.toJson(postEntry));
    }

    public static RequestBody uploadImageBody(List<String> list, int needForm) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < list.size(); i++) {
            String filePath = list.get(i);
            // Empty or null paths are skipped.
            if (TextUtils.isEmpty(filePath)) continue;
            try {
                // Each file goes under the field name files, with its URL-encoded path as the file
                // name. For example, "/a b.jpg" becomes "%2Fa+b.jpg".
                builder.addFormDataPart("files", URLEncoder.encode(filePath, "UTF-8"), RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // needForm 0 leaves out the type field; for example, 2 adds type "2".
        if (needForm != 0) builder.addFormDataPart("type", "" + needForm);
        return builder.build();
    }
}

/*
 * Starts the com.bytedance AppLog analytics SDK. init logs the package name and hands off to
 * initLogSdk, which acts only in the main process and initialises LoginHelper. When channel info
 * is present, it configures and starts AppLog and then may set a user unique ID.
 */
package com.dalsalor.common.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.manager.ChannelManager;

import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.StringUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

/**
 * @Description: 字节sdk
 */
public class ByeDanceSDK {

    /**
     * The init flag is passed unchanged to setUniqueId and decides whether a user unique ID is set
     * after AppLog starts.
     */
    @SuppressLint("LogNotTimber")
    public static void init(Application app, boolean init) {
        //当前的包名
        String packageName = app.getPackageName();
        if (StringUtils.isNotEmpty("295091")) {
            LogUtils.e("头条SDK", "初始化头条sdk,包名：" + packageName);
            initLogSdk(app, init);
        } else {
            Log.e("TAG", "其他包啥都不干");
        }
    }

    /**
     * 初始化字节的sdk
     */
    private static void initLogSdk(Application app, boolean init) {
        // Other processes return without touching LoginHelper or AppLog.
        if (BTApp.isMainProcess(app)) {
            //注意！请确保」在主进程」或者」应用每次启动时的第一个入口进程」调用 init
            LoginHelper.init(app);
            if (StringUtils.isNotEmpty(LoginHelper.getChannelInfoJson())) {
                LogUtils.e("头条SDK", "初始化头条sdk");
                //初始化字节sdk参数
                InitConfig config = new InitConfig("295091", "zero");
                //上报地址配置
                config.setUriConfig(0);
                //是否自动采集页面信息
                config.setAutoTrackEnabled(true);
                //初始化
                AppLog.init(app, config);
                setUniqueId(init, ChannelManager.Companion.getInstance().getSpreadChannel());
            }
        }

    }

    private static void printLog(String message, Throwable throwable) {
        android.util.Log.d("ByeDanceSDK", message, throwable);
    }

    /**
     * 设置userID
     */
    private static void setUniqueId(boolean init, String spreadChannel) {
        if (init) {
            // Joins the guest id and the spread channel with a plus sign, so guest id 1001 and
            // channel abc give 1001+abc.
            String uid = LoginHelper.getGuestId() + "+" + spreadChannel;
            LogUtils.d("setUserUniqueID", uid);
            AppLog.setUserUniqueID(uid);
        }
    }
}
